// Stand-in for the Tuya SDK's ISigMeshManager (not served by any registry).
package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.bean.SigMeshBean;

public interface ISigMeshManager {
    SigMeshBean getSigMeshBean(String meshId);
}
