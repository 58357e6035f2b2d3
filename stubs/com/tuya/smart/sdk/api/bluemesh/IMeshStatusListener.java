// Stand-in for the Tuya SDK's IMeshStatusListener (not served by any registry).
package com.tuya.smart.sdk.api.bluemesh;

public interface IMeshStatusListener {
    boolean getMeshDeviceLocalStatus(String meshId, String nodeId);

    boolean getMeshDeviceCloudStatus(String meshId, String devId);
}
