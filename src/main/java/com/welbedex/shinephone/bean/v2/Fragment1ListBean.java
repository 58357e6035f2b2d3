/*
 * Holds one device row of a plant as both a list item and a stored Realm row. Fragment1V3 fills it
 * with Gson from the plant answer's deviceList, sets its plant id, stores it, and shows it through
 * the adapter. A tap later reads the serial number, alias, type, datalogger and status fields back
 * to open a detail screen. Fields with no setter here can be filled only by parsing or by Realm,
 * not by callers.
 */
package com.welbedex.shinephone.bean.v2;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.realm.RealmObject;

/**
 * A device of a plant as the device list stores and shows it: its plant, serial number and data
 * time, and the row's type (see Fragment1V2Adapter), status and values; a device under a datalogger
 * also its server type, datalogger and address, which its detail screen asks for.
 */
public class Fragment1ListBean extends RealmObject implements MultiItemEntity {
    /**
     * Set after parsing, overriding any value the entry carried. This lets the stored rows be
     * queried and deleted per plant.
     */
    private String plantId;
    private String deviceSn;
    private String timeId;
    /**
     * Serves as the adapter's row type and picks the detail screen in Fragment1V3.openDevice. For
     * example, 4 opens the mix screen, 19 the TLX-H one, and any unlisted value, 0 included, the
     * inverter one.
     */
    private int itemType;
    private String deviceAilas;
    private int deviceStatus;
    private String deviceStatusText;
    /**
     * Passed on as the "lost" extra when the row opens its detail screen.
     */
    private boolean lost;
    private String invType;
    private String iconimg;
    private String powerStr;
    private String eTodayStr;
    private String capacity;
    private String vbat;
    private String bdc1Soc;
    private String bdc2Soc;
    private String param1;
    private String value1;
    private String param2;
    private String value2;
    private String deviceType;
    private String datalogSn;
    private String address;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getDeviceAilas() {
        return deviceAilas;
    }

    public void setDeviceAilas(String deviceAilas) {
        this.deviceAilas = deviceAilas;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceStatusText() {
        return deviceStatusText;
    }

    public boolean isLost() {
        return lost;
    }

    public String getInvType() {
        return invType;
    }

    public String getIconimg() {
        return iconimg;
    }

    public String getPowerStr() {
        return powerStr;
    }

    public String geteTodayStr() {
        return eTodayStr;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getVbat() {
        return vbat;
    }

    public String getBdc1Soc() {
        return bdc1Soc;
    }

    public String getBdc2Soc() {
        return bdc2Soc;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getParam2() {
        return param2;
    }

    public String getValue2() {
        return value2;
    }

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

    public String getDeviceType() {
        return deviceType;
    }

    public String getDatalogSn() {
        return datalogSn;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Names only the keys that place a row (plant, serial number, time), none of its shown values.
     */
    @Override
    public String toString() {
        return "plantId:" + plantId + ",deviceSn:" + deviceSn + ",timeId:" + timeId;
    }
}
