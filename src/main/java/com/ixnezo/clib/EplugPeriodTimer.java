/*
 * New instances start with onoff set to true; deletes and edits go to CLib with the caller's
 * handle, a delete using this timer's id.
 */
package com.ixnezo.clib;

public class EplugPeriodTimer extends PeriodTimer {
    public EplugPeriodTimer() {
        this.onoff = true;
    }

    public EplugPeriodTimer(EplugPeriodTimer t) {
        super(t);
    }

    public int del(int handle) {
        return CLib.ClEbPeriodTimerDel(handle, this.id);
    }

    public int modify(int handle) {
        return CLib.ClEbPeriodTimerSet(handle, this);
    }
}
