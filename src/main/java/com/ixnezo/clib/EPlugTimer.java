/*
 * Copies through DevTimer and passes deletes and edits to CLib with the caller's handle, a delete
 * using this timer's id.
 */
package com.ixnezo.clib;

public class EPlugTimer extends DevTimer {
    public EPlugTimer() {
    }

    public EPlugTimer(EPlugTimer t) {
        super(t);
    }

    public int del(int handle) {
        return CLib.ClEbTimerDel(handle, this.id);
    }

    public int modify(int handle) {
        return CLib.ClEbTimerSet(handle, this);
    }

    public DevTimer clone() {
        return new EPlugTimer(this);
    }
}
