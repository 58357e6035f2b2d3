package com.welbedex.shinephone.bean.eventbus;

/** A device's alias was changed: its detail screens show the new name. */
public class DeviceEditNameSucessMsg {
    private String name;

    public DeviceEditNameSucessMsg(String name) { this.name = name; }

    public String getName() { return name; }

    /** The serial number of the renamed device (installer screens). */
    private String sn;

    public String getSn() { return sn; }

    public void setSn(String sn) { this.sn = sn; }
}
