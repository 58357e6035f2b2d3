package com.welbedex.shinephone.bean;

/** One cell of the plant table: the plant and the column it shows. */
public class ServerPlantTableListBean {
    private final int colNum;
    private final ServerPlantListBean.Plant plant;

    public ServerPlantTableListBean(int colNum, ServerPlantListBean.Plant plant) {
        this.colNum = colNum;
        this.plant = plant;
    }

    public int getColNum() {
        return colNum;
    }

    public ServerPlantListBean.Plant getPlant() {
        return plant;
    }
}
