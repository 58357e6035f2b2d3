package com.welbedex.shinephone.bean.v2;

import io.realm.RealmObject;

/** A device of a plant as the device list stores it: its plant, serial number and data time. */
public class Fragment1ListBean extends RealmObject {
    private String plantId;
    private String deviceSn;
    private String timeId;

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    @Override
    public String toString() {
        return "plantId:" + plantId + ",deviceSn:" + deviceSn + ",timeId:" + timeId;
    }
}
