/*
 * Extends CommTimer with integer and decimal parts for the constant, start, end, maximum and
 * minimum temperatures. Two checks compare these parts with special values: -1 marks a simple
 * timer, and the integer and tenths parts of HeatingValveStat.HEATING_TEMP_MIN mark the off state.
 */
package com.ixnezo.clib;

public class CommTimerExtHv extends CommTimer {

    public static final byte SIMPLE_TEMP_VALUE = -1;   //简单定时器时的特殊值

    public static final int UT_TIMER_HT_ONOFF = 1;    //开关定时器
    public static final int UT_TIMER_HT_DURATION = 3;   //按计划定时器
    public static final int UT_TIMER_HT_CONST_TMP = 6;  //按温度定时器

    public byte tmp_int;    // UT_TIMER_HT_CONST_TMP 整数部分，关闭时为 HEATING_TEMP_MIN 的整数部分
    public byte tmp_dec;    // UT_TIMER_HT_CONST_TMP 小数部分
    public byte start_tmp_int;   //开始温度，简单定时器为-1
    public byte start_tmp_dec;
    public byte end_tmp_int;    // 结束温度，简单定时器为 HEATING_TEMP_MIN
    public byte end_tmp_dec;
    public byte max_tmp_int;   //最高温度
    public byte max_tmp_dec;
    public byte min_tmp_int;      //最低温度
    public byte min_tmp_dec;

    public CommTimerExtHv() {
        super();
    }

    // 复制构造函数，只拷贝温度数据
    public CommTimerExtHv(CommTimerExtHv heatTimer) {
        // Base timer fields such as type, hour and duration come from the implicit no-argument
        // CommTimer constructor, so they stay at their defaults.
        tmp_int = heatTimer.tmp_int;
        tmp_dec = heatTimer.tmp_dec;

        start_tmp_int = heatTimer.start_tmp_int;
        start_tmp_dec = heatTimer.start_tmp_dec;
        end_tmp_int = heatTimer.end_tmp_int;
        end_tmp_dec = heatTimer.end_tmp_dec;

        max_tmp_int = heatTimer.max_tmp_int;
        max_tmp_dec = heatTimer.max_tmp_dec;
        min_tmp_int = heatTimer.min_tmp_int;
        min_tmp_dec = heatTimer.min_tmp_dec;
    }

    //是否为简单定时器
    public boolean isSimpleTimer() {
        // True when both constant-temperature parts are -1. It is also true when both start parts
        // are -1 and the end equals HEATING_TEMP_MIN, split into its byte-cast integer part and
        // (HEATING_TEMP_MIN * 10) % 10. If that constant were 5.5, the end would have to be 5 and
        // 5.
        if ((tmp_int == SIMPLE_TEMP_VALUE && tmp_dec == SIMPLE_TEMP_VALUE)
                || (start_tmp_int == SIMPLE_TEMP_VALUE && start_tmp_dec == SIMPLE_TEMP_VALUE
                && end_tmp_int == (byte) HeatingValveStat.HEATING_TEMP_MIN && end_tmp_dec == (byte) ((HeatingValveStat.HEATING_TEMP_MIN * 10) % 10))) {
            return true;
        }
        return false;
    }

    //定时器是否为关闭状态
    public boolean isTimerOff() {
        // The timer counts as off when the constant temperature equals HEATING_TEMP_MIN, using the
        // same integer and tenths split as isSimpleTimer.
        return tmp_int == (byte) HeatingValveStat.HEATING_TEMP_MIN && tmp_dec == (byte) ((HeatingValveStat.HEATING_TEMP_MIN * 10) % 10);
    }

}
