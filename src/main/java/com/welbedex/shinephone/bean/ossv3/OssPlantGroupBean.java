package com.welbedex.shinephone.bean.ossv3;

/** A plant group of the installer, as the group list answers it. */
public class OssPlantGroupBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
