package com.welbedex.shinephone.bean.smarthome;

/** A room's id and name, handed (sticky) to the rename screen and posted back when renamed. */
public class HomeRoomEvent {
    private int roomId;
    private String name;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
