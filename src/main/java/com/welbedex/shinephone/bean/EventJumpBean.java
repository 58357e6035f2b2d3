package com.welbedex.shinephone.bean;

/** Posted (sticky) to open a device's alarm list: the device, its type and inverter type, and alarms to show first. */
public class EventJumpBean {
    private String defaultJson;
    private String deviceSn;
    private String deviceType;
    private String invType;

    public String getDefaultJson() { return defaultJson; }
    public void setDefaultJson(String defaultJson) { this.defaultJson = defaultJson; }
    public String getDeviceSn() { return deviceSn; }
    public void setDeviceSn(String deviceSn) { this.deviceSn = deviceSn; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public String getInvType() { return invType; }
    public void setInvType(String invType) { this.invType = invType; }
}
