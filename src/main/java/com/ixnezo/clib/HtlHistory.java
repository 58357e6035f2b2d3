/*
 * Holds one lock history record, with type codes for info_type, and sorts newest first. equals and
 * hashCode use create_id, info_type, time_stamp and value but ignore is_valid. Two records that
 * differ only in that flag are therefore equal and hash alike, which matters when they are stored
 * in sets or maps.
 */
package com.ixnezo.clib;

import java.io.Serializable;

public class HtlHistory implements Serializable, Comparable<HtlHistory>{
    public static final byte  HTLLOCK_HISTORY_TYPE_LOCKONOFF = 0x01;
    public static final byte  HTLLOCK_HISTORY_TYPE_LOWAC= 0x02;
    public static final byte  HTLLOCK_HISTORY_TYPE_FORCELOCK= 0x03;
    public static final byte  HTLLOCK_HISTORY_TYPE_DOORISOPEN= 0x04;
    public static final byte  HTLLOCK_HISTORY_TYPE_ERRORINPUT= 0x05;
    public static final byte  HTLLOCK_HISTORY_TYPE_HIJACK= 0x06;
    public static final byte  HTLLOCK_HISTORY_TYPE_MANDLE= 0x07;
    private static final long serialVersionUID = 1L;
    public boolean is_valid;
    public int time_stamp;
    public byte value;
    public byte info_type;
    public short create_id;
    
    @Override
    public int compareTo(HtlHistory another) {
        // Sorts by time_stamp in descending order: comparing a record stamped 100 with one stamped
        // 200 gives 1, so the 200 record sorts first. Equal stamps give 0, so those records keep
        // no defined order between them.
        return this.time_stamp > another.time_stamp ? -1 : (this.time_stamp == another.time_stamp ? 0:1 );
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses exactly the fields that equals checks, so equal records get equal hashes.
        result = prime * result + create_id;
        result = prime * result + info_type;
        result = prime * result + time_stamp;
        result = prime * result + value;
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        HtlHistory other = (HtlHistory) obj;
        if (create_id != other.create_id)
            return false;
        if (info_type != other.info_type)
            return false;
        if (time_stamp != other.time_stamp)
            return false;
        if (value != other.value)
            return false;
        return true;
    }
    
    @Override
    public String toString() {
        return "HtlHistory [is_valid=" + is_valid + ", value=" + value
               + ", info_type=" + info_type + ", time_stamp=" + time_stamp
               + ", create_id=" + create_id + "]";
    }
}
