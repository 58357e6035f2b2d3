package com.welbedex.shinephone.bean.smarthome;


/** One way of a switch panel or gun of a charger in a scene setting: on (1) or off (0), the words for both, and whether it counts as a condition. */
public class ScenesRoadBean {

    private int id;
    private String name;
    private int onOff;
    private String statusOn;
    private String statusOff;
    private boolean scenesConditionEnable;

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

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public String getStatusOn() {
        return statusOn;
    }

    public void setStatusOn(String statusOn) {
        this.statusOn = statusOn;
    }

    public String getStatusOff() {
        return statusOff;
    }

    public void setStatusOff(String statusOff) {
        this.statusOff = statusOff;
    }

    public boolean isScenesConditionEnable() {
        return scenesConditionEnable;
    }

    public void setScenesConditionEnable(boolean scenesConditionEnable) {
        this.scenesConditionEnable = scenesConditionEnable;
    }
}
