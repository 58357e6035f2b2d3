/*
 * Holds mesh sub-devices, groups and rooms in lists, plus per-node beans and online flags in maps,
 * all reachable through one shared instance from getInstance. The list setters replace a whole
 * list, while the add methods append and create the list on first use. Bean maps are keyed by node
 * id alone, but online flags are keyed by the mesh id and node id joined into one string, so each
 * status method must be given both parts.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.TuyaSigMeshBean;
import com.tuya.smart.sdk.bean.BlueMeshGroupBean;
import com.tuya.smart.sdk.bean.BlueMeshRoomBean;
import com.tuya.smart.sdk.bean.BlueMeshSubDevBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeshDeviceCache {

    private List<BlueMeshSubDevBean> subDevs;

    private List<BlueMeshGroupBean> groups;

    private List<BlueMeshRoomBean> rooms;

    public MeshDeviceCache() {
    }

    /**
     * Stores the given list itself; a later addSubDev appends to that same list.
     */
    public void setSubDevs(List<BlueMeshSubDevBean> blueMeshSubDevBean) {
        subDevs = blueMeshSubDevBean;
    }

    public void setGroups(List<BlueMeshGroupBean> blueMeshGroupBean) {
        groups = blueMeshGroupBean;
    }

    public void setRooms(List<BlueMeshRoomBean> blueMeshRoomBean) {
        rooms = blueMeshRoomBean;
    }


    /**
     * Returns null until setSubDevs or addSubDev has run.
     */
    public List<BlueMeshSubDevBean> getSubDevs() {
        return subDevs;
    }

    public void addSubDev(BlueMeshSubDevBean blueMeshSubDevBean) {
        if (subDevs == null) {
            subDevs = new ArrayList<>();
        }
        subDevs.add(blueMeshSubDevBean);

    }

    public List<BlueMeshGroupBean> getGroups() {
        return groups;
    }

    public void addGroup(BlueMeshGroupBean blueMeshGroupBean) {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        groups.add(blueMeshGroupBean);
    }

    public List<BlueMeshRoomBean> getRooms() {
        return rooms;
    }

    public void addRoom(BlueMeshRoomBean blueMeshRoomBean) {
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        rooms.add(blueMeshRoomBean);

    }


    /**
     * Eagerly built shared instance; the public constructor still allows separate caches to be
     * made.
     */
    private static final MeshDeviceCache INSTANCE = new MeshDeviceCache();

    public static MeshDeviceCache getInstance() {
        return INSTANCE;
    }

    /**
     * Initial capacity 15 only sizes the table; the maps still grow as entries are added.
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

    /**
     * Joins the ids with no separator, so mesh "m1" and node "01" give the key "m101".
     */
    public void setNodeOnline(String meshId,String nodeId) {
        nodeOnlineStatus.put(meshId+nodeId, true);
    }

    public void setNodeOffline(String meshId,String nodeId) {
        nodeOnlineStatus.put(meshId+nodeId, false);
    }

    /**
     * A pair never marked, or already removed, counts as offline.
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
        // Keys are collected first and removed afterward, because removing from the map while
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
