/*
 * Carries one data point report for a device in a mesh: mesh id, cid, device id, an int type and
 * the dps string.
 */
package com.tuya.smart.common;

public class MeshDpsEvent {
    private final String meshId;
    private final String cid;
    private final int type;
    private final String dps;
    private final String devId;

    /**
     * Argument order differs from field order: device id comes third, before type and dps.
     */
    public MeshDpsEvent(String meshId, String cid, String devId, int type, String dps) {
        this.meshId = meshId;
        this.cid = cid;
        this.type = type;
        this.dps = dps;
        this.devId = devId;
    }

    public String getMeshId() {
        return meshId;
    }

    public String getCid() {
        return cid;
    }

    public int getType() {
        return type;
    }

    public String getDps() {
        return dps;
    }

    public String getDevId() {
        return devId;
    }
}
