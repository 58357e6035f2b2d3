/*
 * Holds the device's id and type plus a room id, each written by a setter. Because roomId is an
 * int, an unset room reads as 0 rather than null.
 */
package com.welbedex.shinephone.bean.eventbus;

/** EventBus (sticky): the device that HomeRoomTransferActivity moves to another room. */
public class HomeRoomTransBean {

    private int roomId;
    private String devId;
    private String devType;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevType() {
        return devType;
    }
}
