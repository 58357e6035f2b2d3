// Stand-in for the Tuya SDK's BlueMeshSearcher (not served by any registry).
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.sdk.bean.BlueMeshBean;

/** Search state of the mesh client; the radio scan itself is the device side. */
public class BlueMeshSearcher implements BlueMeshClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MeshClientStatusEnum status = MeshClientStatusEnum.IDLE;
    private String currentMeshId;
    private String currentNodeId;
    private BlueMeshManager2.SearchCallback callback;

    @Override
    public synchronized void startSearch(BlueMeshBean blueMeshBean, BlueMeshManager2.SearchCallback callback) {
        this.callback = callback;
        currentMeshId = blueMeshBean.getMeshId();
        status = MeshClientStatusEnum.SEARCHING;
    }

    @Override
    public void startSearchWithTimeout(BlueMeshBean blueMeshBean, long searchTime, BlueMeshManager2.SearchCallback callback) {
        startSearch(blueMeshBean, callback);
        handler.postDelayed(this::stopSearch, searchTime);
    }

    @Override
    public synchronized void stopSearch() {
        if (status == MeshClientStatusEnum.SEARCHING) status = MeshClientStatusEnum.IDLE;
    }

    @Override
    public synchronized void disconnect() {
        status = MeshClientStatusEnum.IDLE;
        currentNodeId = null;
        if (callback != null) callback.onMeshStatusChanged(currentMeshId, null);
    }

    @Override
    public synchronized void reset() {
        disconnect();
        currentMeshId = null;
        callback = null;
    }

    @Override
    public synchronized MeshClientStatusEnum getStatus() {
        return status;
    }

    public synchronized String getCurrentMeshId() {
        return currentMeshId;
    }

    public synchronized String getCurrentNodeId() {
        return currentNodeId;
    }
}
