// Stand-in for the Tuya SDK's BlueMeshOta (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshOta;
import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshOtaBuilder;

public class BlueMeshOta implements ITuyaBlueMeshOta {
    protected final TuyaBlueMeshOtaBuilder builder;

    public BlueMeshOta(TuyaBlueMeshOtaBuilder builder) {
        this.builder = builder;
    }
}
