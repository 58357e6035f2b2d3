package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.TuyaSigMeshBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide cache of mesh node beans and online flags, reached only through getInstance.
 */
public final class MeshDeviceCache {

    private static final MeshDeviceCache INSTANCE = new MeshDeviceCache();

    public static MeshDeviceCache getInstance() {
        return INSTANCE;
    }

    private MeshDeviceCache() {
    }

    /**
     * Blue mesh and sig mesh beans live in separate maps, so the same nodeId can hold one of each.
     */
    private HashMap<String, BlueMeshNodeBean> blueMeshBeans = new HashMap<>(15);

    private HashMap<String, Boolean> nodeOnlineStatus = new HashMap<>(15);

    private HashMap<String, TuyaSigMeshBean> sigMeshBeans = new HashMap<>(15);

    public void putBlueMeshBean(String nodeId, BlueMeshNodeBean blueMeshBean) {
        blueMeshBeans.put(nodeId, blueMeshBean);
    }


    public void removeBlueMeshBean(String nodeId) {
        blueMeshBeans.remove(nodeId);
    }

    public BlueMeshNodeBean getBlueMeshBean(String nodeId) {
        return blueMeshBeans.get(nodeId);
    }


    public void putSigMeshBean(String nodeId, TuyaSigMeshBean blueMeshBean) {
        sigMeshBeans.put(nodeId, blueMeshBean);
    }


    public void removeSigMeshBean(String nodeId) {
        sigMeshBeans.remove(nodeId);
    }

    public TuyaSigMeshBean getSigMeshBean(String nodeId) {
        return sigMeshBeans.get(nodeId);
    }

    public void setNodeOnline(String meshId,String nodeId) {
        nodeOnlineStatus.put(meshId+nodeId, true);
    }

    public void setNodeOffline(String meshId,String nodeId) {
        nodeOnlineStatus.put(meshId+nodeId, false);
    }

    /**
     * A node with no recorded status, including after removeNodeStatus or clearNodeStatus, reads
     * as offline.
     */
    public boolean isNodeOnline(String meshId,String nodeId) {
        String id = meshId+nodeId;
        Boolean o = nodeOnlineStatus.get(id);
        if (o == null) return false;
        return o;
    }

    public void removeNodeStatus(String meshId,String nodeId){
        nodeOnlineStatus.remove(meshId+nodeId);
    }

    public void clearNodeStatus(){
        nodeOnlineStatus.clear();
    }

    // Status keys are meshId + nodeId, so every key of a mesh starts with its meshId.
    public void removeNodeStatusByMesh(String meshId){
        // Keys are gathered first and removed afterwards because removing from the map while
        // iterating its entry set would throw ConcurrentModificationException.
        List<String> removeList = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : nodeOnlineStatus.entrySet()) {
            if (entry.getKey().startsWith(meshId)){
                removeList.add(entry.getKey());
            }
        }
        for (String key : removeList) {
            nodeOnlineStatus.remove(key);
        }
    }
}
