package com.welbedex.shinephone.bean.max;

/** One fault of an inverter's error history: its code and when it happened. */
public class MaxErrorBean {
    private int errCode;
    private String time;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
