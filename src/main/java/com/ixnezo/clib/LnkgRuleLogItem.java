/*
 * Records one linkage-rule log entry whose identity is its index alone. equals, hashCode and
 * compareTo all read only index, so sorted collections put the highest index first and hash sets
 * drop entries with a repeated index.
 */
package com.ixnezo.clib;

import java.io.Serializable;

public class LnkgRuleLogItem implements Serializable,Comparable<LnkgRuleLogItem>
{
    public int index;
    public int ruld_id;
    public int time_stamp;
    public boolean is_test;
    public boolean is_timer;
    public long[] paction_sn;
    public long[] pmonitor_sn;

    public LnkgRuleLogItem()
    {
    }

    @Override
    public int compareTo(LnkgRuleLogItem another) {
        // Sorts in descending order: index 7 against 3 returns -1, so 7 comes ahead of 3.
        return this.index>another.index?-1:index==another.index?0:1;
    }

    @Override
    public boolean equals(Object o) {
        if(this==o){
            return true;
        }else if(o instanceof LnkgRuleLogItem){
            LnkgRuleLogItem o1 = (LnkgRuleLogItem)o;
            return this.index==o1.index;
        }
        return false;
    }

    @Override
    public String toString() {
        // The two serial-number arrays are left out of the text.
        final StringBuilder sb = new StringBuilder("LnkgRuleLogItem{");
        sb.append("index=").append(index);
        sb.append(", is_test=").append(is_test);
        sb.append(", is_timer=").append(is_timer);
        sb.append(", ruld_id=").append(ruld_id);
        sb.append(", time_stamp=").append(time_stamp);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Equal indexes always give equal hashes, which matches equals; for example 5 and 205 both
        // hash to 5 and are then told apart by equals.
        return index%200;
    }
}
