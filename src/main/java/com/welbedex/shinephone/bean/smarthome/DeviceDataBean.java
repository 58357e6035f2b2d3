/*
 * One display row: label, value text, unit, icon resource id, text color and device type. The
 * value is always stored as text. The double overload converts a number through String.valueOf.
 */
package com.welbedex.shinephone.bean.smarthome;

/** One value row of a device panel (name, value, unit, icon). */
public class DeviceDataBean {

    private String itemName;
    private String data;
    private String unit;
    private int iconId;
    /**
     * An int color value; 0 when unset.
     */
    private int textColor;
    private String devType;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }
    /**
     * String.valueOf turns 3.0 into "3.0" and 0.1+0.2 into "0.30000000000000004", so a caller that
     * wants fixed decimals must format first and use the String setter.
     */
    public void setData(double data) {
        this.data = String.valueOf(data);
    }
}
