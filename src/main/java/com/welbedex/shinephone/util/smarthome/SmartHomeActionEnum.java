/*
 * Defines the room commands of the smart-home room call as constants; getKey gives the request
 * field name shared by all of them, and getValue gives each constant's own command string.
 */
package com.welbedex.shinephone.util.smarthome;

/**
 * The "cmd" of a smart-home room call (postSmartHomeRoomAllInfo) and its value.
 */
public enum SmartHomeActionEnum {
    ROOMLIST("roomList"), ROOMINFO("roomInfo"), ROOMELE("roomEle"), UPDATEROOM("updateRoom"), DEVLIST("devList"),
    UPDAEdEVICE("updateDevice"), ADDMMETER("addAmmeter"), ACTIONRECORD("actionRecord"), EMPTYRECORD("emptyRecord");

    /**
     * The exact string that getValue returns, kept apart from the constant's name.
     */
    private final String value;

    SmartHomeActionEnum(String value) {
        this.value = value;
    }

    public String getKey() {
        return "cmd";
    }

    public String getValue() {
        return value;
    }
}
