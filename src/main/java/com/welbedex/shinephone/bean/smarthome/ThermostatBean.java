/*
 * Holds the state of one thermostat, read as a whole and then updated field by field through its
 * setters. Temperatures use mixed types: roomTemp and setTemp are text, while floorTemp is a
 * double. dpd gives the data point ids for the same functions.
 */
package com.welbedex.shinephone.bean.smarthome;

/** A thermostat's data from the server (thermostatInfo). */
public class ThermostatBean {

    private String name;
    /**
     * onOff and isLock are ints, so an absent value reads as 0.
     */
    private int onOff;
    private int isLock;
    private String mode;
    private String roomTemp;
    private String setTemp;
    /**
     * A double, so a floor temperature missing from the data reads as 0.0, not null.
     */
    private double floorTemp;
    private String power;
    private String totalEle;
    private String powerSet;
    private String tempDiff;
    private String tempUnit;
    /**
     * Null when the data has no dpd; check it before reading ids from it.
     */
    private SchemaDpdBean dpd;

    public String getName() {
        return name;
    }

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getRoomTemp() {
        return roomTemp;
    }

    public void setRoomTemp(String roomTemp) {
        this.roomTemp = roomTemp;
    }

    public String getSetTemp() {
        return setTemp;
    }

    public void setSetTemp(String setTemp) {
        this.setTemp = setTemp;
    }

    public double getFloorTemp() {
        return floorTemp;
    }

    public void setFloorTemp(double floorTemp) {
        this.floorTemp = floorTemp;
    }

    public String getPower() {
        return power;
    }

    public String getTotalEle() {
        return totalEle;
    }

    public void setPowerSet(String powerSet) {
        this.powerSet = powerSet;
    }

    public void setTempDiff(String tempDiff) {
        this.tempDiff = tempDiff;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public SchemaDpdBean getDpd() {
        return dpd;
    }
}
