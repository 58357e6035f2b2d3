/*
 * Holds a lamp timer with its color state; it can be copied, converted from an L5 timer and
 * deleted through one of two native calls. isCommTimer picks which delete call is used.
 * isSupportWc changes how the timer's display color is worked out.
 */
package com.ixnezo.clib;

import android.graphics.Color;

public class LedeLampTimerInfo extends AirplugTimer {
    /**颜色*/
    public int r;
    public int g;
    public int b;
    public int l;
    public int cold;
    public int modeId;
    public int action;

    public int cold_l;
    public boolean isSupportWc;

    public boolean isCommTimer;

    public int timerColor() {
        if(isWcMode()) {
            // In white mode the blue channel follows cold: cold 50 gives (int)(0.5 × 255) = 127,
            // so the color is rgb(255, 255, 127). Without white support the color is plain white.
            return isSupportWc ? Color.rgb(255, 255, (int)((cold/100f)*255)) : Color.WHITE;
        } else {
            return Color.rgb(r, g, b);
        }
    }

    public boolean isWhiteColor(){
        float[] hsv = new float[3];
        Color.colorToHSV(Color.rgb(r, g, b), hsv);
       // Saturation below 0.1 counts as white, so (250, 250, 240), with saturation 10/250 = 0.04,
       // passes.
       return hsv[1] < 0.1f;
    }

    public boolean isRgbMode() {
        return (LedeLampInfo.LAMP_ACTION_RGB == this.action);
    }

    public boolean isWcMode() {
        // Any action other than RGB counts as white mode here, not only 1 or 2.
        return !isRgbMode();
    }

    private void compat() {
        if(this.isSupportWc) {
            if(this.isWcMode()) {
                action = LedeLampInfo.LAMP_ACTION_WARM;
            }
        }
    }

    public LedeLampTimerInfo(){}

    public  LedeLampTimerInfo(LedeLampTimerInfo other) {
        super(other);
        this.r = other.r;
        this.g = other.g;
        this.b = other.b;
        this.l = other.l;
        this.cold = other.cold;
        this.cold_l = other.cold_l;
        this.modeId = other.modeId;
        this.action = other.action;

        this.isCommTimer = other.isCommTimer;
        this.isSupportWc = other.isSupportWc;
    }

    public LedeLampTimerInfo(LedeL5TimerInfo l5Timer){
        this.id = l5Timer.id;
        this.hour = l5Timer.hour;
        this.week = l5Timer.week;
        this.minute = l5Timer.min;
        this.onoff = l5Timer.power;
        this.enable = l5Timer.enable;
        this.r = l5Timer.R;
        this.g = l5Timer.G;
        this.b = l5Timer.B;
        this.l = l5Timer.L;
        this.cold = l5Timer.cold;
        this.modeId = l5Timer.mode_id;
        this.action = l5Timer.action;
        this.cold_l = l5Timer.cold_l;
        // Timers converted from the L5 form are marked as comm timers with white support, so del
        // uses ClRfTimerDel for them.
        this.isSupportWc = true;
        this.isCommTimer = true;
    }

    @Override
    public int del(int handle) {
        int ret = 0;
        if(isCommTimer) {
            ret = CLib.ClRfTimerDel(handle, (byte)id, 1);
        } else {
            ret = CLib.ClLEDECtrDeleteTimer(handle,id);
        }
        return ret;
    }

    @Override
    public DevTimer clone() {
        return new LedeLampTimerInfo(this);
    }
}
