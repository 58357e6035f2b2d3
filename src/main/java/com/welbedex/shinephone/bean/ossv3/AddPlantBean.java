package com.welbedex.shinephone.bean.ossv3;

/** The plant the installer added: its owner, name and id. */
public class AddPlantBean {
    private String userName, plantName;
    private int plantId;

    public String getUserName() { return userName; }
    public String getPlantName() { return plantName; }
    public int getPlantId() { return plantId; }
}
