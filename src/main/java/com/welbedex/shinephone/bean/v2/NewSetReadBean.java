/*
 * Names one parameter to read: the device's serial number, the parameter id and a device-type
 * string, held in plain fields with getters and setters.
 */
package com.welbedex.shinephone.bean.v2;

/** A request to read one parameter from a device. */
public class NewSetReadBean {
    private String serialNum;
    private String paramId;
    private String devictTypeStr;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getDevictTypeStr() {
        return devictTypeStr;
    }

    public void setDevictTypeStr(String devictTypeStr) {
        this.devictTypeStr = devictTypeStr;
    }
}
