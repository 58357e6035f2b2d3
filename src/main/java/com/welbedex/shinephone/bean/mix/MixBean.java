/*
 * A mutable holder with one getter and setter per field. The setters store values without checks,
 * and the version strings stay null until set.
 */
package com.welbedex.shinephone.bean.mix;

/** A Mix device's type (0 Mix, 1 SPA), datalogger and versions, as its parameters screen shows them. */
public class MixBean {
    /**
     * An int that starts at 0, so a bean whose type was never set reads as a Mix, not an SPA.
     */
    private int deviceType;
    private String dataLogSn;
    private String fwVersion;
    private String innerVersion;
    private String modelText;

    public int getDeviceType() { return deviceType; }
    public void setDeviceType(int deviceType) { this.deviceType = deviceType; }
    public String getDataLogSn() { return dataLogSn; }
    public void setDataLogSn(String dataLogSn) { this.dataLogSn = dataLogSn; }
    public String getFwVersion() { return fwVersion; }
    public void setFwVersion(String fwVersion) { this.fwVersion = fwVersion; }
    public String getInnerVersion() { return innerVersion; }
    public void setInnerVersion(String innerVersion) { this.innerVersion = innerVersion; }
    public String getModelText() { return modelText; }
    public void setModelText(String modelText) { this.modelText = modelText; }
}
