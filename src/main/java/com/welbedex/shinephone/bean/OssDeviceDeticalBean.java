package com.welbedex.shinephone.bean;

/**
 * A cell of the installer's detail screens: type 0 and 3 are a name and its value, type 4 an
 * action with its icon (imgResId) and label (value2).
 */
public class OssDeviceDeticalBean {
    private final int type;
    private String name1;
    private String value1;
    private String value2;
    private int imgResId;

    public OssDeviceDeticalBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }
}
