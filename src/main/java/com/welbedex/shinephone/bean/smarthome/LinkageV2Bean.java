/*
 * Holds the server's suggested PV linkage as text fields: its name, main device id and linkage
 * type, its active window, its repeat rule, a start-time range, and its tasks in conf. It is a
 * plain holder with no parsing or checks, so every value, numbers included, stays text until a
 * caller reads it. The wrapper is not Parcelable, but each LinkageTaskBean in conf is and can be
 * passed on by itself.
 */
package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/** The server's suggested PV linkage for a device type (getStrategyByDeviceType). */
public class LinkageV2Bean {

    private String linkageName;
    private String mainId;
    private String linkageType;
    private String startTime;
    private String endTime;
    private String loopType;
    private String loopValue;
    /**
     * startMin and startMax share their names with fields of each task in conf; nothing here keeps
     * the two levels in step.
     */
    private String startMin;
    private String startMax;
    /**
     * Null unless parsed or set; check it before iterating the tasks.
     */
    private List<LinkageTaskBean> conf;

    public String getLinkageName() {
        return linkageName;
    }

    public void setLinkageName(String linkageName) {
        this.linkageName = linkageName;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getLinkageType() {
        return linkageType;
    }

    public void setLinkageType(String linkageType) {
        this.linkageType = linkageType;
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

    public String getStartMin() {
        return startMin;
    }

    public void setStartMin(String startMin) {
        this.startMin = startMin;
    }

    public String getStartMax() {
        return startMax;
    }

    public void setStartMax(String startMax) {
        this.startMax = startMax;
    }

    public List<LinkageTaskBean> getConf() {
        return conf;
    }

    public void setConf(List<LinkageTaskBean> conf) {
        this.conf = conf;
    }
}
