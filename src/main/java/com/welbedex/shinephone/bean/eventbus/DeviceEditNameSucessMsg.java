package com.welbedex.shinephone.bean.eventbus;

/** A device's alias was changed: its detail screens show the new name. */
public class DeviceEditNameSucessMsg {
    private String name;

    public DeviceEditNameSucessMsg(String name) { this.name = name; }

    public String getName() { return name; }
}
