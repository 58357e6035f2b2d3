/*
 * Period timer with extra cooking settings that deletes or saves itself through the native UDP
 * period-timer calls for a device handle.
 */
package com.ixnezo.clib;

public class QianpaPanPeriodTimer extends PeriodTimer {
    public int microswitch;
    public int cooking_mode;
    public int cook_time;
    public int warm_temp;
    public int cook_id;
    public int hot_degress;
    /**
     * Same value as PeriodTimer.PT_EXT_DT_QP_POT.
     */
    public final static int UDP_TIMER_TYPE_QIANPA_POT = 4;

    public QianpaPanPeriodTimer() {

    }

    @Override
    public int del(int handle) {
        // Deletes by this timer's id alone.
        return CLib.ClCommUdpPeriodTimerDel(handle,id);
    }

    @Override
    public int modify(int handle) {
        return CLib.ClCommUdpExtPeriodTimerSet(handle,this,this);
    }
}
