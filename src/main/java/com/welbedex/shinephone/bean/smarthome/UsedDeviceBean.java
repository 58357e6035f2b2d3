package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/** The user's frequently used smart-home devices (the room API's "devList" with used=1). */
public class UsedDeviceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One used device; item type -1 is the "custom" tile the list ends with. */
    public static class DataBean {
        private String devId;
        private String devType;
        private String name;
        private int itemType;

        public String getDevId() {
            return devId;
        }

        public String getDevType() {
            return devType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
