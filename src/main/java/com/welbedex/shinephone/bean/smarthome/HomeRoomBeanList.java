package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/** The user's rooms (the room API's "roomList"). */
public class HomeRoomBeanList {
    private int code;
    private List<HomeRoomBean> data;

    public int getCode() {
        return code;
    }

    public List<HomeRoomBean> getData() {
        return data;
    }
}
