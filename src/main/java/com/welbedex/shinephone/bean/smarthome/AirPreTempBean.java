package com.welbedex.shinephone.bean.smarthome;

/** One hour of an air conditioner's preset: the hour (its key on the server), the time shown and the temperature. */
public class AirPreTempBean {
    private String hour;
    private String time;
    private String temp;

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }
}
