package com.welbedex.shinephone.bean.max;

/** Values read from an inverter's registers over the local tool connection. */
public class MaxDataBean {
    private int deviceTypeCode;

    public int getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(int deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }
}
