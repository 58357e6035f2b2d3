/*
 * Carries the device id, its type and a change code, each set by its own setter.
 */
package com.welbedex.shinephone.bean.eventbus;

/** EventBus: a device was added (type 2) or deleted (type 1). */
public class DeviceAddOrDelMsg {

    private String devId;
    private String devType;
    /**
     * Defaults to 0 when setType is never called, a value that stands for neither added nor
     * deleted.
     */
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
