// Stand-in for the Tuya SDK's SigMeshClientHolder (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.api.ITuyaSigMeshClient;

public class SigMeshClientHolder {
    private static final ITuyaSigMeshClient INSTANCE = new ITuyaSigMeshClient() {
    };

    public static ITuyaSigMeshClient getInstance() {
        return INSTANCE;
    }
}
