/*
 * Holds a sensor's guard state, battery value, version bytes, alarm info and history. The
 * constants mark 0 to 100 as the normal battery range and 101 to 105 as separate battery codes;
 * equality compares is_guard alone.
 */
package com.ixnezo.clib;

public class HmBodyInfo {
    public static final byte HM_CTRL_FREQ=2;
    public static final byte HM_CTRL_GRARD=1;
    public static final byte BATTARY_NORMAL_MIN = 0;
    public static final byte BATTARY_NORMAL_MAX = 100;
    public static final byte BATTARY_NORMAL_LOW = 15;
    public static final byte BATTARY_FULL = 102;
    public static final byte BATTARY_LOW = 103;
    public static final byte BATTARY_UNKOWN = 101;
    public static final byte BATTARY_CHARGING = 104;
    public static final byte BATTARY_CHARGE_FUL = 105;
    public boolean is_guard;
    public boolean is_low_battary_warn;
    public byte battary;
    public byte hw_ver;
    public byte soft_ver_mar;
    public byte soft_ver_min;
    public byte soft_ver_rev;
    public RFDoorAlarmInfo alarm_info;
    public int detectd_num;
    public RFDoorHistoryInfo [] his;
    public int last_guard_time;
    public CommDetectorAlarmTime alarm_time;
    public boolean is_break;
    public boolean is_support_new_history;

    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o != null && o instanceof HmBodyInfo) {
            HmBodyInfo c2 = (HmBodyInfo) o;
            if (this == c2 || this.is_guard == c2.is_guard) {
                equals = true;
            }
            else{
                equals = false;
            }
        }
        return equals;
    }
}
