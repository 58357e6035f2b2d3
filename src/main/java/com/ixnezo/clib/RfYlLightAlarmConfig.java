/*
 * Holds a light's alarm timing: mode, on time, off time and total ringing time, all in seconds,
 * with a one-line text form.
 */
package com.ixnezo.clib;

public class RfYlLightAlarmConfig {
    public static final byte ALARM_MODE_ALWAYS = 0;
    public static final byte ALARM_MODE_ONCE = 1;
    public static final byte ALARM_MODE_LOOP = 2;
    /**
     * Starts as ALARM_MODE_LOOP (2) until a caller changes it.
     */
    public byte alarm_mode = ALARM_MODE_LOOP; //闹铃模式, 0 一直响 1 响一次 2 循环一次
    public short on_time; //打开的时间 单位 s
    public int off_time; //关闭的时间 单位 s
    public int total_time; //总的响铃时间,单位 s

    @Override
    public String toString() {
        StringBuffer log = new StringBuffer();
        log.append("alarm_mode = " + alarm_mode);
        log.append(", on_time = " + on_time);
        log.append(", off_time = " + off_time);
        log.append(", total_time = " + total_time);
        return log.toString();
    }
}
