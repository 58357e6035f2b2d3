package com.welbedex.shinephone.bean.smarthome;

/** The energy (kWh) the PV linkages used in all, and what the other loads used. */
public class SmartEnergyBean {
    private String energy;
    private String otherEnergy;

    public String getEnergy() {
        return energy;
    }

    public String getOtherEnergy() {
        return otherEnergy;
    }
}
