/*
 * Reports online and offline id lists for one mesh, tied to a single device id.
 */
package com.tuya.smart.common;

import java.util.List;

public class MeshSubDeviceStatusEvent {
    private final String meshId;

    private final List<String> online;

    private final List<String> offline;

    private final String devId;

    /**
     * Device id comes second in the arguments; the two lists are stored by reference, so edits
     * made after construction show through the getters.
     */
    public MeshSubDeviceStatusEvent(String meshId, String devId, List<String> online, List<String> offline) {
        this.meshId = meshId;
        this.online = online;
        this.offline = offline;
        this.devId = devId;
    }

    public String getMeshId() {
        return meshId;
    }

    public List<String> getOnline() {
        return online;
    }

    public List<String> getOffline() {
        return offline;
    }

    public String getDevId() {
        return devId;
    }
}
