/*
 * Row model for a multi-type list. getItemType, from MultiItemEntity, is what the adapter reads to
 * pick a row layout, so itemType must be a type the adapter knows. The settings are kept as
 * strings. jsonData holds the stored config as raw text next to the separate fields, and condition
 * holds a list of linkage tasks.
 */
package com.welbedex.shinephone.bean.smarthome;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One ShineBoost mode row: mode "1" PV linkage, "2" fixed, "3" manual; item type 0 not set yet, 1 set
 * (jsonData holds its stored config).
 */
public class GroBoostModeBean implements MultiItemEntity {
    /**
     * Defaults to 0, the not-set type, so a row built without setItemType shows as not set.
     */
    private int itemType;
    private String mode;
    /**
     * The spelling stands as is, and the getter and setter use the same one.
     */
    private String titile;
    private String des;
    private String status;
    private String temp;
    private String power;
    /**
     * isTime, loopType and loopValue are strings, not boolean or int, so checks on them are text
     * comparisons.
     */
    private String isTime;
    private String startTime;
    private String endTime;
    private String loopType;
    private String loopValue;
    /**
     * Nothing here keeps jsonData in step with the separate fields, so after a field changes,
     * jsonData still holds the old values until it is set again.
     */
    private String jsonData;
    /**
     * Null until set, not an empty list.
     */
    private List<LinkageTaskBean> condition;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getIsTime() {
        return isTime;
    }

    public void setIsTime(String isTime) {
        this.isTime = isTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLoopType() {
        return loopType;
    }

    public void setLoopType(String loopType) {
        this.loopType = loopType;
    }

    public String getLoopValue() {
        return loopValue;
    }

    public void setLoopValue(String loopValue) {
        this.loopValue = loopValue;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public List<LinkageTaskBean> getCondition() {
        return condition;
    }

    public void setCondition(List<LinkageTaskBean> condition) {
        this.condition = condition;
    }
}
