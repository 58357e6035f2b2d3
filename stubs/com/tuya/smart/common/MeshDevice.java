// Stand-in for the Tuya SDK's MeshDevice (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;

public class MeshDevice implements ITuyaBlueMeshDevice {
    protected final String meshId;

    public MeshDevice(String meshId) {
        this.meshId = meshId;
    }
}
