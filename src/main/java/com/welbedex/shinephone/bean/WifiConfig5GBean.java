package com.welbedex.shinephone.bean;

/**
 * The datalogger whose Wi-Fi is being set up, handed (sticky) to the setup screens; DEVICE_SN is
 * its serial number, also the name of its hotspot.
 */
public class WifiConfig5GBean {
    public static String DEVICE_SN = "";

    private String wifiType;
    private int intType;
    private String jumpType;
    private String sn;

    public WifiConfig5GBean(String wifiType, int intType, String jumpType, String sn) {
        this.wifiType = wifiType;
        this.intType = intType;
        this.jumpType = jumpType;
        this.sn = sn;
    }

    public String getWifiType() {
        return wifiType;
    }

    public int getIntType() {
        return intType;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getSn() {
        return sn;
    }
}
