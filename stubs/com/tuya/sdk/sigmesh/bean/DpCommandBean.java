// Stand-in for the Tuya SDK's DpCommandBean (not served by any registry).
package com.tuya.sdk.sigmesh.bean;

public class DpCommandBean {
    private final int dpId;
    private final Object value;

    public DpCommandBean(int dpId, Object value) {
        this.dpId = dpId;
        this.value = value;
    }

    public int getDpId() { return dpId; }
    public Object getValue() { return value; }
}
