package com.welbedex.shinephone.bean.mix;

/** A Mix device's serial number. */
public class MixDetailBean {
    private String serialNum;

    public String getSerialNum() { return serialNum; }
    public void setSerialNum(String serialNum) { this.serialNum = serialNum; }
}
