/*
 * Carries the device's id and type and its switch state as an int, each set separately. If
 * setOnOff is never called, onOff reads as 0.
 */
package com.welbedex.shinephone.bean.eventbus;

/** EventBus: a device was switched on or off. */
public class MsgEditdeviceStatusBean {

    private String devId;
    private String devType;
    private int onOff;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }
}
