// Stand-in for the Tuya SDK's SigMeshManagerHolder (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.bluemesh.ISigMeshManager;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.HashMap;
import java.util.Map;

public class SigMeshManagerHolder implements ISigMeshManager {
    private static final SigMeshManagerHolder INSTANCE = new SigMeshManagerHolder();
    private final Map<String, SigMeshBean> meshes = new HashMap<>();

    public static SigMeshManagerHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized SigMeshBean getSigMeshBean(String meshId) {
        return meshes.get(meshId);
    }
}
