package com.welbedex.shinephone.bean.v2;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A plant-status filter (all, online, offline, fault) with its plant count; the checked one shows as item type 1. */
public class PlantStatusBean implements MultiItemEntity {
    private final String status;
    private final String value;
    private int plantNum;
    private boolean check;

    public PlantStatusBean(String status, String value) {
        this.status = status;
        this.value = value;
    }

    public String getStatus() {
        return status;
    }

    /** The plantStatus the server filters by ("" for all). */
    public String getValue() {
        return value;
    }

    public int getPlantNum() {
        return plantNum;
    }

    public void setPlantNum(int plantNum) {
        this.plantNum = plantNum;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int getItemType() {
        return check ? 1 : 0;
    }
}
