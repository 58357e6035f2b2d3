/*
 * Models a switch panel: its device id and name, boxed on/off and online flags, road and
 * switchNum, its schema DP codes, and a list of SwichBean entries, one per way. The list is
 * created with the object and filled through addSwitchBean. getBeanList hands out the live list,
 * so callers can change it. Adding the ways a second time without clearing the list first gives
 * duplicate entries.
 */
package com.welbedex.shinephone.bean.smarthome;

import java.util.ArrayList;
import java.util.List;

/** A switch panel: its ways (switches) and the DP ids of their states. */
public class PanelSwitchBean {

    private String devId;
    private String name;
    /**
     * Integer rather than int, so onoff and online stay null until set. Both have setters but no
     * getters here.
     */
    private Integer onoff;
    private Integer online;
    private int road;
    /**
     * Kept apart from beanList; nothing here keeps it equal to the number of SwichBean entries.
     */
    private int switchNum;
    private SchemaDpdBean dpd;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnoff(Integer onoff) {
        this.onoff = onoff;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public int getRoad() {
        return road;
    }

    public void setRoad(int road) {
        this.road = road;
    }

    public int getSwitchNum() {
        return switchNum;
    }

    public void setSwitchNum(int switchNum) {
        this.switchNum = switchNum;
    }

    public SchemaDpdBean getDpd() {
        return dpd;
    }

    public void setDpd(SchemaDpdBean dpd) {
        this.dpd = dpd;
    }

    /**
     * final, so the list reference never changes. Entries stay in the order they were added: ways
     * 1, 2, 3 added in turn sit at indices 0, 1, 2.
     */
    private final List<SwichBean> beanList = new ArrayList<>();

    public List<SwichBean> getBeanList() {
        return beanList;
    }

    /**
     * Appends without checking the id, so two beans with the same id are both kept.
     */
    public void addSwitchBean(SwichBean bean) {
        beanList.add(bean);
    }

    /** One way of the panel: its number (from 1), code name, custom name and state (1 on). */
    public static class SwichBean {

        /**
         * Counted from 1, so when the ways are added in order, way 3 sits at list index 2.
         */
        private int id;
        private String name;
        private String customName;
        private int onOff;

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

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public int getOnOff() {
            return onOff;
        }

        public void setOnOff(int onOff) {
            this.onOff = onOff;
        }
    }
}
