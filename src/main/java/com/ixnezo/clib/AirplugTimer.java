/*
 * Routes deletion and modification of this timer to the two matching CLib native calls, reusing
 * DevTimer's fields and copy constructor.
 */
package com.ixnezo.clib;

public class AirplugTimer extends DevTimer {

    public AirplugTimer() {
        super();
    }

    public AirplugTimer(AirplugTimer timer) {
        super(timer);
    }

    @Override
    public int del(int handle) {
        return CLib.ClSaAirDeleteTimer(handle, (byte) id);
    }

    @Override
    public int modify(int handle) {
        return CLib.ClSaAirModifyTimer(handle, this);
    }

}
