// Stand-in for the Tuya SDK's ITuyaBlueMesh (not served by any registry).
package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaBlueMesh {
    DeviceBean getMeshSubDevBean(String devId);

    void onDestroy();
}
