// Stand-in for the Tuya SDK's BlueMeshFactory (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshClient;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshConfig;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshOta;
import com.tuya.smart.android.blemesh.api.ITuyaSigMeshClient;
import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshOtaBuilder;
import com.tuya.smart.sdk.api.bluemesh.IBlueMeshManager;
import com.tuya.smart.sdk.api.bluemesh.IMeshStatusListener;
import com.tuya.smart.sdk.api.bluemesh.ISigMeshManager;

public interface BlueMeshFactory {
    ITuyaBlueMeshDevice newBlueMeshDevice(String meshId);

    ITuyaBlueMeshDevice newSigMeshDevice(String meshId);

    ITuyaBlueMeshGroup newBlueMeshGroup(long groupId);

    ITuyaBlueMeshGroup newSigMeshGroup(long groupId);

    ITuyaBlueMeshGroup newLocalGroup(String localId, String meshId, String vendorId);

    IBlueMeshManager getBlueMeshManager();

    ISigMeshManager getSigMeshManager();

    void destroyBlueMeshManager();

    IMeshStatusListener getMeshStatusListener();

    ITuyaBlueMeshClient getBlueMeshClient();

    ITuyaSigMeshClient getSigMeshClient();

    ITuyaBlueMeshConfig newBlueMeshConfig();

    ITuyaBlueMeshOta newBlueMeshOta(TuyaBlueMeshOtaBuilder builder);
}
