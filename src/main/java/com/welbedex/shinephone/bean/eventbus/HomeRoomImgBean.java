package com.welbedex.shinephone.bean.eventbus;

/** A room cover image chosen on another screen (its local path). */
public class HomeRoomImgBean {
    private String roomImgPath;

    public String getRoomImgPath() {
        return roomImgPath;
    }

    public void setRoomImgPath(String roomImgPath) {
        this.roomImgPath = roomImgPath;
    }
}
