package com.ixnezo.wukit.clibinterface;

/** The smart sleep setting of an air conditioner. */
public class ClibAirconSmartSleepParam {
    public boolean on;
}
