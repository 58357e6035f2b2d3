/*
 * Holds the server's list of the user's devices: an int result code and a list of DataBean rows,
 * one per device. Each row carries the device's identity, its room, on/off and online flags,
 * readings kept as text, and its schema DP codes in a SchemaDpdBean. The outer class has only
 * getters, so its values come from parsing. The rows also have setters, so a caller can update one
 * row's state in place. Rows compare and hash by devId alone, so two rows for one device match
 * whatever their other fields hold.
 */
package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/** The user's smart-home devices (the room API's "devList"). */
public class HomeAllDeviceBean {
    /**
     * The server's result code. Nothing here checks it, so callers must test it before trusting
     * data.
     */
    private int code;
    /**
     * Nothing here sets this list, so it stays null unless the parsed answer supplies it; check it
     * before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One device: its type, state and figures, with the Tuya DP codes of its schema (dpd). */
    public static class DataBean {
        private String devId;
        private String devType;
        private String name;
        /**
         * The used, onoff and online flags are plain ints, so each reads 0 when the answer omits
         * it.
         */
        private int used;
        private int onoff;
        private int online;
        /**
         * The readings from here to monthEle are held as text, may be null, and must be parsed by
         * whoever compares or formats them.
         */
        private String roomTemp;
        private String setTemp;
        private String power;
        private String dayEle;
        private String monthEle;
        private String temperature;
        private String host;
        private String mode;
        private int road;
        private int roomId;
        private String roomName;
        /**
         * The DP codes of the device's schema; null when the answer carries none.
         */
        private SchemaDpdBean dpd;
        private String prefix;
        private String time;
        /**
         * Reads false unless set.
         */
        private boolean existNetwork;

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public String getDevType() {
            return devType;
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

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public int getOnoff() {
            return onoff;
        }

        public void setOnoff(int onoff) {
            this.onoff = onoff;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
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

        public String getMonthEle() {
            return monthEle;
        }

        public void setMonthEle(String monthEle) {
            this.monthEle = monthEle;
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

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isExistNetwork() {
            return existNetwork;
        }

        public void setExistNetwork(boolean existNetwork) {
            this.existNetwork = existNetwork;
        }

        /** Two rows are the same device when their ids match (the home page finds a row by a bean holding its id). */
        @Override
        public boolean equals(Object o) {
            // The check is instanceof, so a subclass instance can match too. Only devId is
            // compared: a row with devId "a" and onoff 0 equals a row with devId "a" and onoff 1.
            return o instanceof DataBean && devId != null && devId.equals(((DataBean) o).devId);
        }

        @Override
        public int hashCode() {
            // This reads devId only, like equals, so equal rows share a hash; every row whose
            // devId is null hashes to 0.
            return devId == null ? 0 : devId.hashCode();
        }
    }
}
