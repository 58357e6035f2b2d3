package com.welbedex.shinephone.bean.smarthome;


/** One way of a switch panel or gun of a charger in a scene setting: on (1), off (0) or unused. */
public class ScenesRoadBean {

    private int id;
    private String name;
    private int onOff;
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

    public boolean isScenesConditionEnable() {
        return scenesConditionEnable;
    }

    public void setScenesConditionEnable(boolean scenesConditionEnable) {
        this.scenesConditionEnable = scenesConditionEnable;
    }
}
