/*
 * Maps each function name to the device's data point id as text, and most numeric functions have a
 * _scale field beside them. The class has getters only, so its values are filled by field name
 * from the data it is read from, and a ThermostatBean holds one as dpd. Names such as switch_1 to
 * switch_5 and current_scale are the keys exactly as they stand.
 */
package com.welbedex.shinephone.bean.smarthome;

/** The DP ids (and decimal scales) of a Tuya device's functions, by name, as the server gives them. */
public class SchemaDpdBean {

    /**
     * Every id is a String, so a missing one is null rather than 0; check it before using it as a
     * key.
     */
    private String onoff;
    private String current;
    /**
     * Scale for current. voltage, power, powerset, roomtemper, settemp and floortemper each have
     * one too; onoff, lock and the switches have none.
     */
    private String current_scale;
    private String voltage;
    private String voltage_scale;
    private String power;
    private String power_scale;
    private String power1;
    private String powerset;
    private String powerset_scale;
    private String roomtemper;
    private String roomtemper_scale;
    private String settemp;
    private String settemp_scale;
    private String floortemper;
    private String floortemper_scale;
    private String lock;
    private String controlmode;
    private String semchange;
    private String temperdiff;
    private String temperunitchange;
    private String timeholiday;
    /**
     * Five fixed slots, one per switch way; any way not present in the data stays null.
     */
    private String switch_1;
    private String switch_2;
    private String switch_3;
    private String switch_4;
    private String switch_5;

    public String getOnoff() {
        return onoff;
    }

    public String getCurrent() {
        return current;
    }

    public String getCurrent_scale() {
        return current_scale;
    }

    public String getVoltage() {
        return voltage;
    }

    public String getVoltage_scale() {
        return voltage_scale;
    }

    public String getPower() {
        return power;
    }

    public String getPower_scale() {
        return power_scale;
    }

    public String getPower1() {
        return power1;
    }

    public String getPowerset() {
        return powerset;
    }

    public String getPowerset_scale() {
        return powerset_scale;
    }

    public String getRoomtemper() {
        return roomtemper;
    }

    public String getRoomtemper_scale() {
        return roomtemper_scale;
    }

    public String getSettemp() {
        return settemp;
    }

    public String getSettemp_scale() {
        return settemp_scale;
    }

    public String getFloortemper() {
        return floortemper;
    }

    public String getFloortemper_scale() {
        return floortemper_scale;
    }

    public String getLock() {
        return lock;
    }

    public String getControlmode() {
        return controlmode;
    }

    public String getSemchange() {
        return semchange;
    }

    public String getTemperdiff() {
        return temperdiff;
    }

    public String getTemperunitchange() {
        return temperunitchange;
    }

    public String getTimeholiday() {
        return timeholiday;
    }

    public String getSwitch_1() {
        return switch_1;
    }

    public String getSwitch_2() {
        return switch_2;
    }

    public String getSwitch_3() {
        return switch_3;
    }

    public String getSwitch_4() {
        return switch_4;
    }

    public String getSwitch_5() {
        return switch_5;
    }
}
