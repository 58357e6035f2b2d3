/*
 * Carries the renamed device's id and its new name, each set through its own setter, and a field
 * not set stays null.
 */
package com.welbedex.shinephone.bean.eventbus;

/** EventBus: a device was renamed. */
public class DevEditNameBean {

    private String devId;
    private String name;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
