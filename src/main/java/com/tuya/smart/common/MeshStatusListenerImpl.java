/*
 * Answers mesh device status queries by reading two caches: local status from the node cache,
 * keyed by mesh and node id, and cloud status from the cloud cache, keyed by mesh and device id.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.bluemesh.IMeshStatusListener;

public class MeshStatusListenerImpl implements IMeshStatusListener {

    /**
     * The JVM builds the single instance only when getInstance first loads this holder, and only
     * once.
     */
    static class SingletonHolder {
        private final static MeshStatusListenerImpl INSTANCE = new MeshStatusListenerImpl();

        private SingletonHolder() {}
    }

    public static IMeshStatusListener getInstance() {
        return MeshStatusListenerImpl.SingletonHolder.INSTANCE;
    }

    @Override
    public boolean getMeshDeviceLocalStatus(String meshId, String nodeId) {
        return MeshDeviceCache.getInstance().isNodeOnline(meshId, nodeId);
    }

    @Override
    public boolean getMeshDeviceCloudStatus(String meshId, String devId) {
        return MeshCloudStatusCache.getInstance().getDeviceCloudStatus(meshId, devId);
    }
}
