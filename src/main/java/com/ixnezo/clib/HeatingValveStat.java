/*
 * Holds a heating valve's status and settings as public fields. Temperatures are shorts, while the
 * limit constants are floats from 4.5 to 30.5 in steps of 0.5, and HEATING_TEMP_OFF is -1. The
 * static limits are not final, so any code can change them.
 */
package com.ixnezo.clib;

public class HeatingValveStat {
    public short year;
    public byte month;
    public byte day;
    public byte hour;
    public byte minute;
    public byte error;
    public byte battery;
    public byte summer_winter;
    public static short HEATING_TEMP_OFF = (short) -1;
    public static float HEATING_TEMP_MIN = 4.5f;
    public static float HEATING_TEMP_MAX = 30.5f;
    public static float HEATING_TEMP_STUP = 0.5f;
    public static int HEATING_POWER_LOW = 1;
    public static int HEATING_POWER_FULL = 0;
    public boolean onoff;
    public boolean windowfun;
    public short current_temp;
    public short heat_temp;
    public short economy_temp;
    public boolean child_proof;
    public boolean against;
    public boolean frost;
    public boolean mode;
    public short manual_temp;
    public boolean windowopen;
    public boolean window;
}
