// Stand-in for the Tuya SDK's TuyaBlueMeshApi (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMesh;
import com.tuya.smart.sdk.bean.DeviceBean;

public class TuyaBlueMeshApi implements ITuyaBlueMesh {
    private final String meshId;

    public TuyaBlueMeshApi(String meshId) {
        this.meshId = meshId;
    }

    @Override
    public DeviceBean getMeshSubDevBean(String devId) {
        DeviceBean bean = ServiceLocator.getService(DeviceService.class).getDeviceCache().getDeviceBean(devId);
        return bean != null && meshId.equals(bean.getMeshId()) ? bean : null;
    }

    @Override
    public void onDestroy() {
    }
}
