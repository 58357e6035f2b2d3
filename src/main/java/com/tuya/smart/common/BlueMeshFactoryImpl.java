/*
 * Maps the SDK's mesh interfaces to concrete classes. The new* methods build a fresh object on
 * each call, and the get* methods hand back shared instances from getInstance. Devices and groups
 * pick legacy or SIG mesh by which method is called, while local groups and OTA pick it by looking
 * up the mesh or device.
 */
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
import com.tuya.smart.sdk.bean.DeviceBean;

public class BlueMeshFactoryImpl implements BlueMeshFactory {
    @Override
    public ITuyaBlueMeshDevice newBlueMeshDevice(String meshId) {
        return new MeshDevice(meshId);
    }

    @Override
    public ITuyaBlueMeshDevice newSigMeshDevice(String meshId) {
        return new BleMeshDevice(meshId);
    }

    @Override
    public ITuyaBlueMeshGroup newBlueMeshGroup(long groupId) {
        return new MeshGroup(groupId);
    }

    @Override
    public ITuyaBlueMeshGroup newSigMeshGroup(long groupId) {
        return new BleMeshGroup(groupId);
    }

    @Override
    public ITuyaBlueMeshGroup newLocalGroup(String localId, String meshId, String vendorId) {
        // A SIG local group is built only when SigMeshManagerHolder knows meshId, so an unknown id
        // falls back to LegacyMeshGroup.
        return SigMeshManagerHolder.getInstance().getSigMeshBean(meshId) != null
                ? new SigMeshLocalGroup(localId, meshId, vendorId) : new LegacyMeshGroup(localId, meshId, vendorId);
    }

    @Override
    public IBlueMeshManager getBlueMeshManager() {
        return BlueMeshManager.getInstance();
    }

    @Override
    public ISigMeshManager getSigMeshManager() {
        return SigMeshManagerHolder.getInstance();
    }

    @Override
    public void destroyBlueMeshManager() {
        // Destruction goes through the same getInstance object that getBlueMeshManager returns.
        BlueMeshManager.getInstance().onDestroy();
    }

    @Override
    public IMeshStatusListener getMeshStatusListener() {
        return MeshStatusListenerImpl.getInstance();
    }

    @Override
    public ITuyaBlueMeshClient getBlueMeshClient() {
        return BlueMeshClientHolder.getInstance();
    }

    @Override
    public ITuyaSigMeshClient getSigMeshClient() {
        return SigMeshClientHolder.getInstance();
    }

    @Override
    public ITuyaBlueMeshConfig newBlueMeshConfig() {
        return new BlueMeshConfig();
    }

    @Override
    public ITuyaBlueMeshOta newBlueMeshOta(TuyaBlueMeshOtaBuilder activatorBuilder) {
        String devId = activatorBuilder.getDevId();
        ITuyaBlueMeshOta iTuyaBlueMeshOta;
        // SigMeshOta is chosen only when DeviceService is registered, the device is cached and
        // isSigMesh is true. Otherwise, for example when devId is not in the cache, BlueMeshOta is
        // built.
        if (ServiceLocator.getService(DeviceService.class) != null) {
            DeviceBean devBean = ServiceLocator.getService(DeviceService.class).getDeviceCache().getDeviceBean(devId);
            iTuyaBlueMeshOta = devBean != null && devBean.isSigMesh()
                    ? new SigMeshOta(activatorBuilder) : new BlueMeshOta(activatorBuilder);
        } else {
            iTuyaBlueMeshOta = new BlueMeshOta(activatorBuilder);
        }
        return iTuyaBlueMeshOta;
    }
}
