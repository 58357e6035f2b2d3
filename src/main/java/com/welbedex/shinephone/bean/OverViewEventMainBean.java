/*
 * Wraps a result code and one object that holds a page of alarm entries plus the owning plant's
 * name, type, location and address. All fields are read through getters, and the class assigns
 * none of them.
 */
package com.welbedex.shinephone.bean;

import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;

import java.util.List;

/** A page of a device's alarms, with the plant it belongs to. */
public class OverViewEventMainBean {
    private int result;
    private ObjBean obj;

    public int getResult() { return result; }
    public ObjBean getObj() { return obj; }

    public static class ObjBean {
        private int pageSize;
        /**
         * Reuses the alarm entry type nested in OVUserCenterDataBean, so changing that class
         * changes what this list holds.
         */
        private List<OVUserCenterDataBean.EventMessBeanListBean> eventList;
        /**
         * Coordinates are kept as strings (plant_lng, plant_lat), so a map caller must parse them
         * and handle null or text that is not a number.
         */
        private String plantName, deviceType, plantId, country, city, plant_lng, plant_lat, plantAddress;

        public int getPageSize() { return pageSize; }
        public List<OVUserCenterDataBean.EventMessBeanListBean> getEventList() { return eventList; }
        public String getPlantName() { return plantName; }
        public String getDeviceType() { return deviceType; }
        public String getPlantId() { return plantId; }
        public String getCountry() { return country; }
        public String getCity() { return city; }
        public String getPlant_lng() { return plant_lng; }
        public String getPlant_lat() { return plant_lat; }
        public String getPlantAddress() { return plantAddress; }
    }
}
