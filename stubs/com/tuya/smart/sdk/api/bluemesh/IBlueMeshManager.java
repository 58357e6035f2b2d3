// Stand-in for the Tuya SDK's IBlueMeshManager (not served by any registry).
package com.tuya.smart.sdk.api.bluemesh;

public interface IBlueMeshManager {
    void onDestroy();
}
