package com.tuya.smart.common;

import com.tuya.smart.sdk.bean.BlueMeshGroupBean;
import com.tuya.smart.sdk.bean.BlueMeshRoomBean;
import com.tuya.smart.sdk.bean.BlueMeshSubDevBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Each list stays null until set or first added to, so the getters can return null.
 */
public class MeshDeviceCache {

    private List<BlueMeshSubDevBean> subDevs;

    private List<BlueMeshGroupBean> groups;

    private List<BlueMeshRoomBean> rooms;

    public MeshDeviceCache() {
    }

    /**
     * Keeps the caller's list by reference, so later adds write into it; passing null makes the
     * next add start a new list.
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


    public List<BlueMeshSubDevBean> getSubDevs() {
        return subDevs;
    }

    /**
     * No duplicate check; the same bean can be added twice.
     */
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


}
