/*
 * Holds one grid tile as a plain mutable record: the label and icon id to show, the device type it
 * stands for, whether the user has such a device (exist), and today's energy. No field is checked.
 * The int and double fields read 0 and the boolean reads false until set.
 */
package com.welbedex.shinephone.bean.smarthome;

/** A tile of the smart-home device grid (a device type, or the "add" tile). */
public class HomeDevListBean {
    private String devName;
    private int iconId;
    private String devType;
    private boolean exist;
    private double eleDay;

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public double getEleDay() {
        return eleDay;
    }

    public void setEleDay(double eleDay) {
        this.eleDay = eleDay;
    }
}
