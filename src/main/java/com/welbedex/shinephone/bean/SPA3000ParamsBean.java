package com.welbedex.shinephone.bean;

/** An SPA3000 inverter, handed (sticky) to its parameters screen. */
public class SPA3000ParamsBean {
    private String serialNum;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }
}
