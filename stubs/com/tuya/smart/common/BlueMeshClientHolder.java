// Stand-in for the Tuya SDK's BlueMeshClientHolder (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshClient;

public class BlueMeshClientHolder {
    private static final ITuyaBlueMeshClient INSTANCE = new ITuyaBlueMeshClient() {
    };

    public static ITuyaBlueMeshClient getInstance() {
        return INSTANCE;
    }
}
