/*
 * Holds one device of a room. It is filled from the server's answer and changed through its
 * setters. It carries the serial number, name, type, an int on/off flag, readings as text, road,
 * its room, and the schema DP codes. equals and hashCode both read sn and nothing else, so a row's
 * identity stays fixed while its state fields change.
 */
package com.welbedex.shinephone.bean.smarthome;

/** A device in a room, with its state, figures and the DP codes of its schema (dpd). */
public class HomeRoomDeviceBean {
    private String sn;
    private String name;
    private String devType;
    /**
     * A plain int, so it reads 0 when the answer omits it.
     */
    private int onoff;
    /**
     * The readings from here to temperature are text, may be null, and must be parsed by whoever
     * uses them as numbers.
     */
    private String roomTemp;
    private String setTemp;
    private String power;
    private String dayEle;
    private String temperature;
    private String host;
    private String mode;
    private int road;
    private int roomId;
    private String roomName;
    /**
     * Null when the answer carries no schema codes.
     */
    private SchemaDpdBean dpd;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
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

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getDayEle() {
        return dayEle;
    }

    public void setDayEle(String dayEle) {
        this.dayEle = dayEle;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getRoad() {
        return road;
    }

    public void setRoad(int road) {
        this.road = road;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public SchemaDpdBean getDpd() {
        return dpd;
    }

    public void setDpd(SchemaDpdBean dpd) {
        this.dpd = dpd;
    }

    /** Two rows are the same device when their serial numbers match (the pages find a row by a bean holding its sn). */
    @Override
    public boolean equals(Object o) {
        // The check is instanceof, so a subclass instance can match too. Two beans with sn "A1"
        // are equal even if one has onoff 1 and the other 0.
        return o instanceof HomeRoomDeviceBean && sn != null && sn.equals(((HomeRoomDeviceBean) o).sn);
    }

    @Override
    public int hashCode() {
        // This reads sn only, as equals does, so equal beans share a hash; beans with a null sn
        // all hash to 0.
        return sn == null ? 0 : sn.hashCode();
    }
}
