package com.ixnezo.wukit.clibinterface;

/** A device's smart functions: the smart sleep mode. */
public class ClibSmartInfo {
    public boolean smart_sleep_enable;
    public ClibAirconSmartSleepParam smart_sleep_info = new ClibAirconSmartSleepParam();
}
