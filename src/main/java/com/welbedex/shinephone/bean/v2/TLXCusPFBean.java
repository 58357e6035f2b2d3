package com.welbedex.shinephone.bean.v2;

/** One point of a custom PF curve: the load percentage (powerPer) and its power factor (powerPoint). */
public class TLXCusPFBean {
    private String title;
    private String powerPer;
    private String powerPoint;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPowerPer() {
        return powerPer;
    }

    public void setPowerPer(String powerPer) {
        this.powerPer = powerPer;
    }

    public String getPowerPoint() {
        return powerPoint;
    }

    public void setPowerPoint(String powerPoint) {
        this.powerPoint = powerPoint;
    }
}
