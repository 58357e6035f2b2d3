// Stand-in for the Tuya SDK's BlueMeshManager (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.bluemesh.IBlueMeshManager;

public class BlueMeshManager implements IBlueMeshManager {
    private static final BlueMeshManager INSTANCE = new BlueMeshManager();

    public static BlueMeshManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void onDestroy() {
        BlueMeshManager2.getInstance().disconnect();
    }
}
