/*
 * Holds a socket's data as read from the server: its name, an int on/off flag, and voltage, power,
 * current and today's and this month's energy as text, plus its schema DP codes. Only onoff,
 * voltage, power and currentNew have setters. Those readings can be refreshed in place, while
 * name, the energy totals and dpd keep the values first parsed.
 */
package com.welbedex.shinephone.bean.smarthome;

/** A socket's data from the server (socketInfo). */
public class PaddleBean {

    private String name;
    /**
     * A plain int, so it reads 0 when the answer omits it.
     */
    private int onoff;
    private String voltage;
    private String power;
    private String currentNew;
    private String dayEle;
    private String monthEle;
    private SchemaDpdBean dpd;

    public String getName() {
        return name;
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getCurrentNew() {
        return currentNew;
    }

    public void setCurrentNew(String currentNew) {
        this.currentNew = currentNew;
    }

    public String getDayEle() {
        return dayEle;
    }

    public String getMonthEle() {
        return monthEle;
    }

    public SchemaDpdBean getDpd() {
        return dpd;
    }
}
