/*
 * Holds a list of air conditioner entries. Each entry mixes the values received (id, name, energy,
 * room) with three flags the client sets for its list view: login, selected and addItem. Each flag
 * defaults to false, so a freshly filled entry is not logged in, not selected and not an add item.
 */
package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/** The server's list of Wukong air conditioners (devList). */
public class AirConditionBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String devId;
        private String devType;
        private String name;
        /**
         * An int, so a missing on/off state reads as 0.
         */
        private int onOff;
        private String dayEle;
        /**
         * Energy figures stay as the strings received, so they are null when absent and need
         * parsing before any sum.
         */
        private String monthEle;
        private String roomName;
        private boolean login;
        /**
         * Selection lives on each entry, and nothing here keeps it to a single entry; a screen
         * must clear the others itself.
         */
        private boolean selected;
        private boolean addItem;

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public void setDevType(String devType) {
            this.devType = devType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnOff(int onOff) {
            this.onOff = onOff;
        }

        public String getDayEle() {
            return dayEle;
        }

        public String getMonthEle() {
            return monthEle;
        }

        public String getRoomName() {
            return roomName;
        }

        public boolean isLogin() {
            return login;
        }

        public void setLogin(boolean login) {
            this.login = login;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isAddItem() {
            return addItem;
        }

        public void setAddItem(boolean addItem) {
            this.addItem = addItem;
        }
    }
}
