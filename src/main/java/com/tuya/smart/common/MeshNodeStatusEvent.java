/*
 * Reports, for one mesh, which nodes are online and which are offline as two id lists.
 */
package com.tuya.smart.common;

import java.util.List;

public class MeshNodeStatusEvent {
    private final String meshId;

    private final List<String> online;

    private final List<String> offline;


    /**
     * Both lists are kept by reference, not copied, so callers see later edits.
     */
    public MeshNodeStatusEvent(String meshId, List<String> online, List<String> offline) {
        this.meshId = meshId;
        this.online = online;
        this.offline = offline;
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
}
