/*
 * Each of the four strings has its own setter. Nothing checks that an hour matches its time or
 * that the end comes after the start, so a period crossing midnight passes through as given.
 */
package com.welbedex.shinephone.bean.eventbus;

/** EventBus: the period picked on TimeSelectActivity, as "HH:mm" times and their hours. */
public class SelectTimeResultMsg {
    private String startTime;
    private String endTime;
    /**
     * Hours are strings too, so a caller must parse them before comparing.
     */
    private String startHour;
    private String endHour;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }
}
