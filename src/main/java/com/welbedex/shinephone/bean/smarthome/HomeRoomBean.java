package com.welbedex.shinephone.bean.smarthome;

/** A room of the user's home: id, name and cover image (cdn). */
public class HomeRoomBean {
    private int id;
    private String name;
    private String cdn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }
}
