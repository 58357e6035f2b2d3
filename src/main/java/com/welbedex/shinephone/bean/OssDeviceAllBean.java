package com.welbedex.shinephone.bean;

/** A device of the installer's (OSS) device list: its serial number and its device type zone. */
public class OssDeviceAllBean {
    private String serialNum;
    private int deviceTypeZone;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public int getDeviceTypeZone() {
        return deviceTypeZone;
    }

    public void setDeviceTypeZone(int deviceTypeZone) {
        this.deviceTypeZone = deviceTypeZone;
    }
}
