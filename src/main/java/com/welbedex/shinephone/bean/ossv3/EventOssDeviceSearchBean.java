package com.welbedex.shinephone.bean.ossv3;

/** The installer's device search (serial number text, plant id), posted sticky to the device list. */
public class EventOssDeviceSearchBean {
    private String content = "";
    private String plantId = "";

    public String getContent() {
        return content;
    }

    public String getPlantId() {
        return plantId;
    }
}
