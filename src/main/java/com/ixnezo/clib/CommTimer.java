/*
 * Models a device timer as a start hour and minute, a duration in minutes, a week field and
 * optional extension data. The type-based constructor seeds the start from the current clock.
 * Timers sort by time of day only, and two helpers derive the end minute and whether the timer
 * runs past midnight.
 */
package com.ixnezo.clib;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

public class CommTimer implements Comparable<CommTimer>, Cloneable, Serializable{

	public static final int TYPE_ON = 1;
    public static final int TYPE_OFF = 2;
    public static final int TYPE_PERIOD_ONOFF = 3;
    public static final int TYPE_PERIOD_CONSTANT_TEMP = 4;   
    public static final int TYPE_PERIOD_TEMP_CURVE = 5;

    public static final byte UT_TYPE_ON  =1;
    public static final byte UT_TYPE_OFF = 2;
    public static final byte UT_TYPE_PERIOD_ONOFF = 3;
    public static final byte UT_TYPE_ADVANCE_TIMER = 4;
    public static final byte UT_TYPE_ON_ADVANCE_TIMER = 5; 

	public byte id;
	public boolean enable;
	public byte type;
	public byte hour;
	public byte min;
	public byte week;
	public short duration;
	public Object extInfo;

    public CommTimer(){}

    /**
     * TYPE_OFF starts one hour from now, stays disabled and has a duration of 0; for example, at
     * 23:40 it gets 00:40. TYPE_ON starts now and is enabled. Every other type starts now, is
     * enabled and lasts 60 minutes.
     */
    public CommTimer(int type){
    	this.type = (byte) type;
    	Calendar c = Calendar.getInstance(Locale.getDefault());
    	if (type == TYPE_OFF){
    		duration = 0;
    		c.add(Calendar.HOUR_OF_DAY, 1);
    		hour = (byte) c.get(Calendar.HOUR_OF_DAY);
    		min = (byte)c.get(Calendar.MINUTE);
    	} else if (type == TYPE_ON) {
    		duration = 0;
    		hour = (byte) c.get(Calendar.HOUR_OF_DAY);
    		min = (byte)c.get(Calendar.MINUTE);
    		enable = true;
    	} else{
    		hour = (byte) c.get(Calendar.HOUR_OF_DAY);
    		min = (byte)c.get(Calendar.MINUTE);
    		enable = true;
    		duration = 60;
    	}
    }

    /**
     * Only a CommTimerExtZykt extension is deep-copied; any other non-null extension leaves
     * extInfo null. When the source has no extension but is itself a CommTimerYmt, extInfo points
     * at that source object.
     */
    public CommTimer(CommTimer ct){
        id = ct.id;
        enable = ct.enable;
        type = ct.type;
        hour = ct.hour;
        min = ct.min;
        week = ct.week;
        duration = ct.duration;
        if(ct.extInfo != null){
	        if(ct.extInfo instanceof CommTimerExtZykt) {
	        	extInfo = new CommTimerExtZykt((CommTimerExtZykt)ct.extInfo);
	        }
        } else if(ct instanceof CommTimerYmt) {
        	extInfo = ct;
        }

    }

    /**
     * Compares minutes since midnight only, so timers on different weekdays with the same start
     * compare as equal.
     */
    @Override
    public int compareTo(CommTimer another) {
        int t1 = hour*60 + min;
        int t2 = another.hour*60 + another.min;
        return t1>t2? 1 : t1==t2 ? 0 : -1;
    }

    /**
     * For example, a start minute of 45 with a duration of 30 gives 75 % 60 = 15.
     */
    public int getOffMin() {
        return (min + duration)%60;
    }

    /**
     * For example, 23:30 with a duration of 60 gives 1410 + 60 = 1470, which is at least 1440, so
     * the result is true.
     */
    public boolean isCrossDay() {
        return hour*60+min+duration >= 60*24;
    }

}
