/*
 * Holds the moved device's id and the target room's id and name, all strings set separately. The
 * room id is text here, so a caller comparing it with a numeric id must convert it.
 */
package com.welbedex.shinephone.bean.eventbus;

/** EventBus: a device moved to another room. */
public class TransferDevMsg {

    private String devId;
    private String roomId;
    private String roomName;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
