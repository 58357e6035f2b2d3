/*
 * Builds a CommTimer from a lamp timer by copying its color, brightness, mode and schedule fields.
 */
package com.ixnezo.clib;

public class LedeL5TimerInfo extends CommTimer {

    public boolean power;
    public int R;
    public  int G;
    public  int B;
    public  int L;
    public int cold;
    public int cold_l;
    public int action;
    public int mode_id;


    public LedeL5TimerInfo(LedeLampTimerInfo timer){
        power = timer.onoff;
        R = timer.r;
        G = timer.g;
        B = timer.b;
        L = timer.l;
        cold = timer.cold;
        cold_l = timer.cold_l;
        action = timer.action;
        mode_id = timer.modeId;

        // id, hour, minute and week are narrowed to byte, so any value outside -128 to 127 wraps.
        this.id = (byte)timer.id;
        this.enable = timer.enable;
        this.hour = (byte)timer.hour;
        this.min = (byte)timer.minute;
        this.week = (byte)timer.week;
        // The type code depends only on power: 5 when on, 2 when off.
        this.type = power ? (byte)5 : (byte)2;
    }
}
