/*
 * Wraps the server's answer for one room: an int code and a DataBean. The DataBean holds the
 * number of devices online, the temperature and humidity as text, and the room's
 * HomeRoomDeviceBean rows. The outer class is read through getters only. The inner class has
 * setters, so a caller can refresh the room's figures and device list in place.
 */
package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/** A room's details and devices (the room API's "roomInfo"). */
public class HomeRoomDeviceBeanList {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /** The room: devices online, temperature and humidity ("-1" unknown), and its devices. */
    public static class DataBean {
        /**
         * A count held as an int; it reads 0 when the answer omits it.
         */
        private int online;
        private String temp;
        private String humidity;
        /**
         * Nothing here sets this list, so it stays null until it is parsed or setdList is called.
         */
        private List<HomeRoomDeviceBean> dList;

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public List<HomeRoomDeviceBean> getdList() {
            return dList;
        }

        public void setdList(List<HomeRoomDeviceBean> dList) {
            this.dList = dList;
        }

    }
}
