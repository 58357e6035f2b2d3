/*
 * Pairs a home id with a mesh id, set once in the constructor and only read afterward.
 */
package com.tuya.smart.common;

public class HomeMeshEvent {
    private long homeId;
    private String meshId;

    public HomeMeshEvent(long homeId, String meshId) {
        this.homeId = homeId;
        this.meshId = meshId;
    }

    public long getHomeId() {
        return homeId;
    }

    public String getMeshId() {
        return meshId;
    }
}
