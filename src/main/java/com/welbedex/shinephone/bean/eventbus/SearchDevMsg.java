package com.welbedex.shinephone.bean.eventbus;

/** EventBus: a charger was looked up on the server again; its name as the server now knows it. */
public class SearchDevMsg {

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
