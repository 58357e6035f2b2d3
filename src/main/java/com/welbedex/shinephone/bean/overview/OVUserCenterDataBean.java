/*
 * Holds the user center's figures as text, a plant count, an alarm count and a list of alarm
 * items. The outer class has getters only. The nested alarm item is the shared piece:
 * OssJkMainBean's errorList is a list of it. Unlike the outer class, it has setters for its plant
 * and location fields, so callers can fill or overwrite those after an item is built.
 */
package com.welbedex.shinephone.bean.overview;

/** The user center's data; its alarm items are shared with the event and installer screens. */
public class OVUserCenterDataBean {

    /**
     * All of these are strings, so they are null when absent and must be parsed before arithmetic.
     */
    private String todayValue, monthValue, totalValue, powerValue, powerValueStr, nominalPowerStr,
            monthProfitStr, totalProfitStr, formulaCo2Str, formulaCoalStr, treeStr;
    /**
     * alarmValue is a count held apart from eventMessBeanList, and nothing here ties it to the
     * list's size, so the two can differ.
     */
    private int plantNumber, alarmValue;
    /**
     * Null when absent rather than empty.
     */
    private java.util.List<EventMessBeanListBean> eventMessBeanList;

    public String getTodayValue() { return todayValue; }
    public String getMonthValue() { return monthValue; }
    public String getTotalValue() { return totalValue; }
    public String getPowerValue() { return powerValue; }
    public String getPowerValueStr() { return powerValueStr; }
    public String getNominalPowerStr() { return nominalPowerStr; }
    public String getMonthProfitStr() { return monthProfitStr; }
    public String getTotalProfitStr() { return totalProfitStr; }
    public String getFormulaCo2Str() { return formulaCo2Str; }
    public String getFormulaCoalStr() { return formulaCoalStr; }
    public String getTreeStr() { return treeStr; }
    public int getPlantNumber() { return plantNumber; }
    public int getAlarmValue() { return alarmValue; }
    public java.util.List<EventMessBeanListBean> getEventMessBeanList() { return eventMessBeanList; }

    /** An alarm (event) of a device. */
    public static class EventMessBeanListBean {
        /**
         * Everything here is a string, including plantId, the coordinates and deviceType, so
         * comparisons are text comparisons: "12" and "12.0" are not equal.
         */
        private String city, country, datalogSn, description, deviceAlias, deviceSerialNum, deviceType,
                event, eventCode, model, occurTime, plant, plantAddress, plantId, plantName,
                solution, type, plant_lat, plant_lng;
        /**
         * These two are ints and read 0 when absent, while deviceType and type are strings.
         */
        private int deviceTypeZone, type2;

        public String getCity() { return city; }
        public String getCountry() { return country; }
        public String getDatalogSn() { return datalogSn; }
        public String getDescription() { return description; }
        public String getDeviceAlias() { return deviceAlias; }
        public String getDeviceSerialNum() { return deviceSerialNum; }
        public String getDeviceType() { return deviceType; }
        public int getDeviceTypeZone() { return deviceTypeZone; }
        public int getType2() { return type2; }
        public String getPlant_lat() { return plant_lat; }
        public String getPlant_lng() { return plant_lng; }
        public String getEvent() { return event; }
        public String getEventCode() { return eventCode; }
        public String getModel() { return model; }
        public String getOccurTime() { return occurTime; }
        public String getPlant() { return plant; }
        public String getPlantAddress() { return plantAddress; }
        public String getPlantId() { return plantId; }
        public String getPlantName() { return plantName; }
        public String getSolution() { return solution; }
        public String getType() { return type; }
        /**
         * Setters exist only for the eight plant, device-type and location fields. The others
         * can't be changed once filled, so an item built by hand can carry only these eight.
         */
        public void setPlantName(String plantName) { this.plantName = plantName; }
        public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
        public void setPlantId(String plantId) { this.plantId = plantId; }
        public void setCountry(String country) { this.country = country; }
        public void setCity(String city) { this.city = city; }
        public void setPlant_lng(String plant_lng) { this.plant_lng = plant_lng; }
        public void setPlant_lat(String plant_lat) { this.plant_lat = plant_lat; }
        public void setPlantAddress(String plantAddress) { this.plantAddress = plantAddress; }
    }
}
