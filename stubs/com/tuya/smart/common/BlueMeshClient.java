// Stand-in for the Tuya SDK's BlueMeshClient (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.sdk.bean.BlueMeshBean;

public interface BlueMeshClient {
    void startSearch(BlueMeshBean blueMeshBean, BlueMeshManager2.SearchCallback callback);

    void startSearchWithTimeout(BlueMeshBean blueMeshBean, long searchTime, BlueMeshManager2.SearchCallback callback);

    void stopSearch();

    void disconnect();

    void reset();

    MeshClientStatusEnum getStatus();
}
