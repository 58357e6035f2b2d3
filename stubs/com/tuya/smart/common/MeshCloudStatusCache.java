// Stand-in for the Tuya SDK's MeshCloudStatusCache (not served by any registry).
package com.tuya.smart.common;

import java.util.HashMap;
import java.util.Map;

public class MeshCloudStatusCache {
    private static final MeshCloudStatusCache INSTANCE = new MeshCloudStatusCache();
    private final Map<String, Boolean> status = new HashMap<>();

    public static MeshCloudStatusCache getInstance() {
        return INSTANCE;
    }

    public synchronized boolean getDeviceCloudStatus(String meshId, String devId) {
        return Boolean.TRUE.equals(status.get(meshId + devId));
    }
}
