// Stand-in for the Tuya SDK's SigMeshOta (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshOtaBuilder;

public class SigMeshOta extends BlueMeshOta {
    public SigMeshOta(TuyaBlueMeshOtaBuilder builder) {
        super(builder);
    }
}
