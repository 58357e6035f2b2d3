package com.welbedex.shinephone.bean.smarthome;

/** The home's power flow now (W): PV, fed to and taken from the grid, the PV-linked loads and the other loads. */
public class LinkageStatusBean {
    private String linkPower;
    private String otherPower;
    private String pacToGrid;
    private String pactoUser;
    private String pvPower;

    public String getLinkPower() {
        return linkPower;
    }

    public String getOtherPower() {
        return otherPower;
    }

    public String getPacToGrid() {
        return pacToGrid;
    }

    public String getPactoUser() {
        return pactoUser;
    }

    public String getPvPower() {
        return pvPower;
    }
}
