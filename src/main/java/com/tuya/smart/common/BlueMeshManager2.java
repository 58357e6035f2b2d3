/*
 * A process-wide singleton that offers the BlueMeshClient operations and the current mesh and node
 * ids by forwarding each call unchanged to the one BlueMeshSearcher it owns, so every caller
 * shares that searcher's state.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.sdk.bean.BlueMeshBean;

public final class BlueMeshManager2 implements BlueMeshClient {
    /**
     * Created eagerly when the class loads, and the private constructor blocks any other instance,
     * so getInstance, visible only inside this package, always returns this object.
     */
    private static final BlueMeshManager2 INSTANCE = new BlueMeshManager2();
    private final BlueMeshSearcher searcher = new BlueMeshSearcher();

    static BlueMeshManager2 getInstance() {
        return INSTANCE;
    }

    private BlueMeshManager2() {
    }

    @Override
    public void startSearch(BlueMeshBean blueMeshBean,  SearchCallback callback) {
        searcher.startSearch(blueMeshBean, callback);
    }

    @Override
    public void startSearchWithTimeout(BlueMeshBean blueMeshBean, long searchTime, SearchCallback callback) {
        searcher.startSearchWithTimeout(blueMeshBean, searchTime, callback);
    }

    @Override
    public void stopSearch() {
        searcher.stopSearch();
    }

    @Override
    public void disconnect() {
        searcher.disconnect();
    }

    @Override
    public void reset() {
        searcher.reset();
    }

    @Override
    public MeshClientStatusEnum getStatus() {
        return searcher.getStatus();
    }

    public String getCurrentMeshId() {
        return searcher.getCurrentMeshId();
    }

    public String getCurrentNodeId() {
        return searcher.getCurrentNodeId();
    }

    /**
     * Callbacks given to the search methods go straight to the searcher without being wrapped
     * here.
     */
    public interface SearchCallback {
        void onDeviceFound(BlueMeshNodeBean node);

        void onMeshStatusChanged(String meshId, String nodeId);
    }
}
