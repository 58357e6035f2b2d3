// Stand-in for the Tuya SDK's MeshSessionCache (not served by any registry).
package com.tuya.smart.common;

import java.util.HashMap;
import java.util.Map;

public class MeshSessionCache {
    private static final MeshSessionCache INSTANCE = new MeshSessionCache();
    private final Map<String, String> sessions = new HashMap<>();

    public static MeshSessionCache getInstance() {
        return INSTANCE;
    }

    public synchronized void storeSession(String netKey, String meshId) {
        sessions.put(meshId, netKey);
    }
}
