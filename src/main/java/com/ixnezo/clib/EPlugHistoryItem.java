/*
 * Extends the common history item with a type code, an action, a condition and an on/off flag for
 * one plug history entry. checkValidData screens raw type codes against the recognised set, and
 * getItemUiData turns an entry into an ARGB color: entries whose type is below TYPE_ALARM_MIN are
 * colored by onoff, alarm entries by action.
 */
package com.ixnezo.clib;

public class EPlugHistoryItem extends CommDevHisItem {
    private static final int TYPE_TIMER = 11;
    private static final int TYPE_SYNC_CONTROLLER = 12;
    private static final int TYPE_SMART_CONSANT_TEMP = 13;
    private static final int TYPE_TEMP_CURVE = 14;
    private static final int TYPE_SMART_SLEEP = 15;
    private static final int TYPE_SMART_ONOFF = 16;
    private static final int TYPE_RECOVER_STATE = 17;
    private static final int TYPE_CLIENT = 18;
    private static final int TYPE_LINKAGE = 19;

    private static final int TYPE_CURRENT = 20;
    private static final int TYPE_CLOUD = 21;
    private static final int TYPE_HARDWARE = 22;
    private static final int TYPE_LAN_LINKAGE = 23;

    /**
     * Codes 11 to 23 are ordinary events and 51 to 54 and 61 to 67 are alarms; 50 only marks the
     * dividing line and checkValidData does not accept it.
     */
    public static final int TYPE_ALARM_MIN = 50;
    private static final int TYPE_ALARM_POWER_LOW = 51;
    private static final int TYPE_ALARM_VOLT_LOW = 52;
    private static final int TYPE_ALARM_HUMI_LOW = 53;
    private static final int TYPE_ALARM_TEMP_LOW = 54;
    private static final int TYPE_ALARM_POWER_HIGH = 61;
    private static final int TYPE_ALARM_VOLT_HIGH = 62;
    private static final int TYPE_ALARM_HUMI_HIGH = 63;
    private static final int TYPE_ALARM_TEMP_HIGH = 64;

    private static final int TYPE_ALARM_PROTECT_OVER_POWER = 65;
    private static final int TYPE_ALARM_DETECT_OVER_LOAD = 66;
    private static final int TYPE_ALARM_PROTECT_OVER_CURRENT = 67;

    public byte type;
    public byte action;
    public byte condition;
    public boolean onoff;

    /**
     * All listed cases fall through to one assignment, so only those codes return true; gaps such
     * as 24 to 50 and 55 to 60, and any negative value, return false.
     */
    public static boolean checkValidData(int type)
    {
        boolean ret = false;
        switch(type)
        {
            case TYPE_TIMER:
            case TYPE_SYNC_CONTROLLER:
            case TYPE_SMART_CONSANT_TEMP:
            case TYPE_TEMP_CURVE:
            case TYPE_SMART_SLEEP:
            case TYPE_SMART_ONOFF:
            case TYPE_RECOVER_STATE:
            case TYPE_CLIENT:
            case TYPE_LINKAGE:
            case TYPE_LAN_LINKAGE:
            case TYPE_CURRENT:
            case TYPE_CLOUD:
            case TYPE_HARDWARE:
            case TYPE_ALARM_POWER_LOW:
            case TYPE_ALARM_VOLT_LOW:
            case TYPE_ALARM_HUMI_LOW:
            case TYPE_ALARM_TEMP_LOW:
            case TYPE_ALARM_POWER_HIGH:
            case TYPE_ALARM_VOLT_HIGH:
            case TYPE_ALARM_HUMI_HIGH:
            case TYPE_ALARM_TEMP_HIGH:
            case TYPE_ALARM_PROTECT_OVER_POWER:
            case TYPE_ALARM_DETECT_OVER_LOAD:
            case TYPE_ALARM_PROTECT_OVER_CURRENT:
                ret = true;
        }
        return ret;
    }

    public static final byte ACTION_DISABLE = 0;
    public static final byte ACTION_ENABLE = 1;

    // Display color for this history item
    public int getItemUiData()
    {
        // type is a signed byte, so raw codes 128 to 255 read as negative and land in this
        // non-alarm branch.
        if(type < TYPE_ALARM_MIN)
        {
            return onoff?0xFFC480D0:0xFF27D7F7;
        }
        else
        {
            // An action other than ACTION_ENABLE or ACTION_DISABLE, e.g. 2, falls through to the
            // last color.
            if(action==ACTION_ENABLE)
            {
                return 0xFFFFDB96;
            }
            else if(action==ACTION_DISABLE)
            {
                return 0xFF2FFA6D;
            }
            else
            {
                return 0xFFff0000;
            }
        }
    }
}
