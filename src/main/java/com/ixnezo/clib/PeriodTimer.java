/*
 * Device period timer that adds a run duration, a linked scene id and an extension data type to
 * DevTimer. For an on timer, hour and minute hold the start time, and the end time is found by
 * adding duration minutes.
 */
package com.ixnezo.clib;

public class PeriodTimer extends DevTimer{
    public static final int CONFLICT_NONE = 0;//无冲突
    public static final int CONFLICT_SAME = 1;//定时器对相同外设在相同时间段有效
    public static final int CONFLICT_OVERLAP = 2;//定时器对相同外设在不同时间段但有交叉
    public static final int CONFLICT_SELFT = 3;//本身定时器时间段有交叉
    public static final int OFF_TIMER_DISABLE = 0xFFFF;//关定时器无效
    public static final int PT_EXT_DT_QPCP = 1;
    public static final int PT_EXT_DT_808 = 2;
    public static final int PT_EXT_DT_101_OEM = 3;
    public static final int PT_EXT_DT_QP_POT = 4;
    public static final int PT_EXT_DT_QP_PBJ = 5;
    public static final int PT_EXT_DT_HX_YSH = 6;

    public int duration; ///< 从开, 使用0xFFFF表示长方式 或者 关定时的 开启 时间 分钟
    public int scene_id;  // ///< 关联的情景模式ID, 无效则为0xFF 扫地机12小时定时器没有情景模式
    public int ext_data_type;
    public PeriodTimer(){}

    /**
     * 定时器是否可用，不可用则做新增处理
     */
    public boolean checkValid()
    {
        // A duration of zero or less, or the 0xFFFF OFF_TIMER_DISABLE marker, counts as unusable.
        return duration>0&&duration!=0xFFFF;
    }

    public PeriodTimer(PeriodTimer t){
        // Copies only the fields that copyData sets.
        copyData(t);
    }
    public void copyData(PeriodTimer t)
    {
        id = t.id;
        hour = t.hour;
        minute = t.minute;
        enable = t.enable;
        onoff = t.onoff;
        week = t.week;
        duration = t.duration;
    }

    /**
     * Example: an on timer at 23:50 with duration 30 gives (23 + 80/60) % 24 = 0, and getOffMin
     * gives 80 % 60 = 20, so it ends at 00:20; off timers return hour and minute unchanged.
     */
    public int getOffHour()
    {
        /*关定时器hour字段存的是关时间*/
        return onoff?(hour+(minute+duration)/60)%24:hour;
    }

    public int getOffMin()
    {
        /*关定时器hour字段存的是关时间*/
        return onoff?(minute+duration)%60:minute;
    }
}
