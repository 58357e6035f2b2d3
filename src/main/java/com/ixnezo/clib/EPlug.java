/*
 * Holds one plug device's state as public fields that callers read and write directly: power
 * state, temperature-controlled switching, LED and display settings, current and load thresholds,
 * electricity info, timers, the next scheduled off and on times, alarm settings and the
 * is_support_ capability flags. The class has no setters and checks no values, so keeping fields
 * consistent is left to the code that fills them. Equality depends on on_off alone.
 */
package com.ixnezo.clib;

public class EPlug {
    /**
     * This class never compares cur_threshold or any other field with these two limits; callers
     * must apply them.
     */
    public static final int THRESHOLD_MIN_POWER = 1;
    public static final int THRESHOLD_MAX_POWER = 14;

    public static final byte ALARM_ITEM_POWER = 0;
    public static final byte ALARM_ITEM_VOL = 1;
    public static final byte ALARM_ITEM_TEMP = 2;

    public static final byte EPLUG_LED_STAUT_OFF = 0x00;
    public static final byte EPLUG_LED_STAUT_ON = 0x01;
    public static final byte EPLUG_LED_STAUT_SMART = 0x02;
    public static final byte EPLUG_LED_STYLE_GREEN = 0x00;
    public static final byte EPLUG_LED_STYLE_RED = 0x01;
    public static final byte EPLUG_LED2_STAUT_ON = 0x01;
    public static final byte EPLUG_LED2_STAUT_SMART = 0x02;

    public static final byte EPLUG_POWER_OFF_KEEP = 1;
    public static final byte EPLUG_POWER_OFF_RECOVER = 2;

    /**
     * The event codes run from EBE_BEGIN to EBE_END, 1800 to 1899 inclusive; the four result codes
     * below sit inside that range as 1801 to 1804.
     */
    public static final short EBE_BEGIN = (short) 1800;
    public static final short EBE_END = (short) 1899;
    public static final short EBE_SET_WORK_OK = (short) 1801;
    public static final short EBE_SET_WORK_FAULT = (short) 1802;
    public static final short EBE_SET_TIMER_OK = (short) 1803;
    public static final short EBE_SET_TIMER_FAULT = (short) 1804;

    public boolean on_off;
    public boolean on_off_valid;
    public EPlugTempCtrl tempctrl_onoff;

    public byte lcd_show_mask;
    public byte led_onoff;
    public byte led_color_mode;
    public byte led2_onoff;

    public int cur_threshold;

    public CommElecInfo elec_info;

    public EPlugTimer[] timers;

    public boolean off_effect;
    public boolean on_effect;
    public int next_off_day;
    public int next_on_day;
    public int next_off_hour;
    public int next_on_hour;
    public int next_off_min;
    public int next_on_min;

    public int timer_count;

    public byte reboot_action_type;

    public EPlugAlarmConfig alarm_config;
    public EPlugAlarmCfgV2Item[] alarm_config_v2;
    public boolean is_support_cur_threshold;
    public boolean is_support_load_threshold;
    public int load_threshold;
    public boolean load_threshold_enable;
    public boolean cur_threshold_enable;
    public boolean is_support_msg_config;
    public AirPlugMsgConfig msg_config;
    public boolean is_support_lcd_show_mask;
    public boolean is_support_period_timer;
    public EplugPeriodTimer period_timers[];
    public boolean is_support_tempctrl_onoff;

    public boolean is_support_reboot_action;
    public boolean is_support_ctrl_led;
    public boolean is_support_ctrl_led2;
    public boolean is_support_alarm_config;
    public boolean is_support_alarm_config_v2;

    /**
     * Any two plugs with the same on_off compare equal, whatever their other fields hold, and a
     * null or non-EPlug argument gives false; the this == c2 test changes no result, since an
     * object always matches its own on_off.
     */
    public boolean equals(Object object) {
        boolean equals = false;
        if (object != null && object instanceof EPlug) {
            EPlug c2 = (EPlug) object;
            if (this == c2 || this.on_off == c2.on_off) {
                equals = true;
            }
            else{
                equals = false;
            }
        }
        return equals;
    }
}
