/*
 * Defines the timer, scene and linkage commands of the smart-home task call as constants. Each
 * constant carries the string that getValue returns, while getKey gives the same "cmd" field name
 * for every constant.
 */
package com.welbedex.shinephone.util.smarthome;

/**
 * The "cmd" of a smart-home task call (timers, scenes, linkages: postGetDevTimingTask) and its value.
 */
public enum SmartTaskEnum {
    ADDTIMGTASK("addTimingTask"), SEARCHTIMGTASK("searchTimingTask"), UPDATESMARTASK("updateSmartTask"),
    DELETESMARTTASK("deleteSmartTask"), SELECTSCENE("selectScene"), SELECTSCENEBYDEVID("selectSceneByDevId"),
    UPDATESCENE("updateScene"), DELETESCENSE("deleteScene"), FIRESCENE("fireScene"), SELECTLINKAGES("selectLinkages"),
    UPDATELINKAGE("updateLinkage"), DELETELINKAGE("deleteLinkage");

    private final String value;

    SmartTaskEnum(String value) {
        this.value = value;
    }

    /**
     * The same key for every constant, so getKey and getValue together form one key-value pair.
     */
    public String getKey() {
        return "cmd";
    }

    public String getValue() {
        return value;
    }
}
