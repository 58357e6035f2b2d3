/*
 * Converts a period timer between two forms and sends it to the device through CLib native calls.
 * One form is separate on and off clock times; the other is the start hour, minute, duration and
 * onoff flag inherited from PeriodTimer. On the first modify of an extended timer (ext_data_type
 * 2), resetTimeData derives the clock times from the inherited fields. trimTimeData then writes
 * the possibly edited times back into the inherited fields before the native set call. The isReset
 * and isTimerEffect flags carry state between these steps.
 */
package com.ixnezo.clib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AirplugPeriodTimer extends PeriodTimer {

    public boolean onOff;
    public byte mode;
    public byte temp;
    public byte fan_speed;
    public byte fan_dir;
    public byte key_id;

    /**
     * 24 and 60 are one past the valid hour and minute ranges, so they mark a time as not set;
     * biuldTimeString shows such a time as "--:--".
     */
    public static final int INVALID_HOUR = 24;
    public static final int INVALID_MINUTE = 60;
    public int onHour = INVALID_HOUR;
    public int onMinutes = INVALID_MINUTE;
    public int offHour = INVALID_HOUR;
    public int offMinutes = INVALID_MINUTE;

    /**
     * Set only by trimTimeData: true when at least one of the on or off times is set. modify sends
     * the timer only when it is true.
     */
    private boolean isTimerEffect = false;
    /**
     * Once true, modify no longer rebuilds the clock times from the inherited fields, so edits to
     * onHour and the other time fields survive later modify calls.
     */
    private boolean isReset = false;

    public AirplugPeriodTimer() {
        super();
    }


    /**
     * Copies everything except isTimerEffect, which starts false and is recomputed by trimTimeData
     * on the next modify.
     */
    public AirplugPeriodTimer(AirplugPeriodTimer apt){
        super();
        this.onOff = apt.onOff;
        this.mode = apt.mode;
        this.temp = apt.temp;
        this.fan_speed = apt.fan_speed;
        this.fan_dir = apt.fan_dir;
        this.key_id = apt.key_id;
        this.ext_data_type = apt.ext_data_type;
        this.copyData(apt);
        this.onHour = apt.onHour;
        this.onMinutes = apt.onMinutes;
        this.offHour = apt.offHour;
        this.offMinutes = apt.offMinutes;
        this.isReset = apt.isReset;
    }


    /**
     * A room_temp of 20 or less picks mode 4 and temp 22. A room_temp of 24 falls to the last
     * branch: mode 1, with the plug's temp narrowed to byte.
     */
    public void setTimerValues(AirPlug aPlug) {
        if (aPlug.room_temp <= 20) {
            mode = 4;
            temp = 22;
        } else if (aPlug.room_temp <= 20 && aPlug.room_temp > 26) {
            mode = 1;
            temp = 26;
        } else {
            mode = 1;
            temp = (byte) aPlug.temp;
        }
    }


    public void setSimpleTimerValues() {
        mode = -1;
        temp = -1;
    }


    /**
     * True when either mode or temp holds the -1 marker written by setSimpleTimerValues.
     */
    public boolean isSimpleTimer() {
        return !(mode != -1 && temp != -1);
    }

    public String getOnTime() {
        return biuldTimeString(onHour, onMinutes);
    }

    public String getOffTime() {
        return biuldTimeString(offHour, offMinutes);
    }

    /**
     * Formats today's date with its hour and minute replaced, using the default locale; for
     * example, 7 and 5 give "07:05". If either value is its invalid marker, the result is "--:--".
     */
    private String biuldTimeString(int h, int m) {
        String s;
        if (h != INVALID_HOUR && m != INVALID_MINUTE) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date date = new Date();
            date.setHours(h);
            date.setMinutes(m);
            s = sdf.format(date);
        } else
            s = "--:--";
        return s;
    }

    /**
     * Marks the timer as reset, then derives clock times from the inherited start and duration.
     * For a timer that is not simple, a temp outside 16 to 30 becomes 16.
     */
    public void resetTimeData() {
        isReset = true;
        if (!isSimpleTimer() && (temp < 16 || temp > 30))
            temp = 16;
        // With a duration of 65535 there is a single event at the start time. The on or off side
        // that the onoff flag does not select is marked invalid.
        if (duration == 65535) {
            onHour = hour;
            onMinutes = minute;
            offHour = hour;
            offMinutes = minute;
            if (onoff)
                offHour = INVALID_HOUR;
            else
                onHour = INVALID_HOUR;
        } else {
            onHour = hour;
            onMinutes = minute;
            // The end time wraps past midnight. For example, 22:50 with a duration of 90 gives (22
            // + 140 / 60) % 24 = 0 and 140 % 60 = 20, which is 00:20.
            offHour = (hour + (minute + duration) / 60) % 24;
            offMinutes = (minute + duration) % 60;
        }
    }


    // 将开/关时间转换为起始时间和持续时长，65535 表示只有单一的开或关
    private void trimTimeData() {
        // With no on time, the timer starts as an off-only event, so onoff is false.
        if (onHour == INVALID_HOUR || onMinutes == INVALID_MINUTE) {
            duration = 65535;
            isTimerEffect = false;
            onoff = false;
        } else {
            duration = 0;
            onoff = true;
            hour = onHour;
            minute = onMinutes;
            isTimerEffect = true;
        }
        if (offHour == INVALID_HOUR || offMinutes == INVALID_MINUTE) {
            if (isTimerEffect)
                duration = 65535;
        } else {
            isTimerEffect = true;
            // Only an off time is set, so that time becomes the single event's start.
            if (duration == 65535) {
                hour = offHour;
                minute = offMinutes;
            } else {
                // Both times are set, so duration is the number of minutes from on to off,
                // wrapping past midnight. For example, on at 23:00 (1380) and off at 01:30 (90)
                // gives -1290, plus 1440, which is 150.
                int onMinAbsolute = onHour * 60 + onMinutes;
                int offMinAbsolut = offHour * 60 + offMinutes;
                duration = offMinAbsolut - onMinAbsolute;
                if (duration < 0)
                    duration += 1440;
            }
        }
        // Fan speed and direction are set to -1 and key_id to 0. onOff is set to the opposite of
        // the inherited onoff.
        fan_speed = -1;
        fan_dir = -1;
        key_id = 0;
        onOff = !onoff;
    }

    @Override
    public int del(int handle) {
        int ret;
        // An ext_data_type of 2 selects the generic UDP delete call; any other value uses the air
        // delete call, which takes the value narrowed to byte.
        if (ext_data_type == 2) {
            ret = CLib.ClCommUdpPeriodTimerDel(handle, id);
        } else {
            ret = CLib.ClSaAirDelPeriodTimer(handle, (byte) id);
        }
        return ret;
    }

    @Override
    public int modify(int handle) {
        int ret;
        // Order matters here: resetTimeData has to fill the clock times before trimTimeData turns
        // them back into start and duration. If neither time is set, the method returns -5 without
        // calling native code.
        if (ext_data_type == 2) {
            if (!isReset)
                resetTimeData();
            trimTimeData();
            if (isTimerEffect)
                ret = CLib.ClCommUdpExtPeriodTimerSet(handle, this, this);
            else
                ret = -5;
        } else {
            ret = CLib.ClSaAirModifyPeriodTimer(handle, this);
        }
        return ret;
    }


}
