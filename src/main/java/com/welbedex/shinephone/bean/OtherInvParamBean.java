/*
 * Holds a device's identity and version details (serial, type codes, datalogger, address, power,
 * model and firmware versions) as one mutable bean passed between screens. Every field is a plain
 * accessor pair with no checks, so null and empty values pass through unchanged and readers must
 * handle them.
 */
package com.welbedex.shinephone.bean;

/** The device a detail screen hands on (sticky event) to the parameters screens. */
public class OtherInvParamBean {
    /**
     * type is an int code while deviceType, invType and inverterType are strings. The class gives
     * none of them a meaning, so keep the values the sender used.
     */
    private int type;
    private String deviceSn;
    private String deviceType;
    private String invType;
    /**
     * Serial of the datalogger linked to this device, kept apart from deviceSn.
     */
    private String datalogSn;
    private String address;
    /**
     * Nominal power kept as text as it was set; no unit or number format is applied here.
     */
    private String nominalPower;
    /**
     * Set and read independently of invType; neither value is derived from the other.
     */
    private String inverterType;
    private String fwVersion;
    private String innerVersion;
    private String modelText;
    private String communicationVersion;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getInvType() {
        return invType;
    }

    public void setInvType(String invType) {
        this.invType = invType;
    }

    public String getDatalogSn() {
        return datalogSn;
    }

    public void setDatalogSn(String datalogSn) {
        this.datalogSn = datalogSn;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNominalPower() {
        return nominalPower;
    }

    public void setNominalPower(String nominalPower) {
        this.nominalPower = nominalPower;
    }

    public String getInverterType() {
        return inverterType;
    }

    public void setInverterType(String inverterType) {
        this.inverterType = inverterType;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public String getInnerVersion() {
        return innerVersion;
    }

    public void setInnerVersion(String innerVersion) {
        this.innerVersion = innerVersion;
    }

    public String getModelText() {
        return modelText;
    }

    public void setModelText(String modelText) {
        this.modelText = modelText;
    }

    public String getCommunicationVersion() {
        return communicationVersion;
    }

    public void setCommunicationVersion(String communicationVersion) {
        this.communicationVersion = communicationVersion;
    }
}
