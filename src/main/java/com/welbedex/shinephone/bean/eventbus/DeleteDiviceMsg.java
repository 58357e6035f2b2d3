package com.welbedex.shinephone.bean.eventbus;

/** A device was deleted: its detail screens close. */
public class DeleteDiviceMsg {
    private String deviceId;

    public DeleteDiviceMsg() {
    }

    public DeleteDiviceMsg(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
