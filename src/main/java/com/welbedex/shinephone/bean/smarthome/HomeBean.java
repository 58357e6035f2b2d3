package com.welbedex.shinephone.bean.smarthome;

import java.util.ArrayList;
import java.util.List;

/**
 * The smart-home overview the server answers (postSmartHomeGetAllDev): today's and this month's
 * energy and cost, whether the user has a Tuya account, and each device type's figures.
 */
public class HomeBean {
    private double eleDay;
    private double eleMon;
    private double costDay;
    private double costMon;
    private boolean isTuya;
    private List<HomeDevice> dData = new ArrayList<>();

    public double getEleDay() {
        return eleDay;
    }

    public double getEleMon() {
        return eleMon;
    }

    public double getCostDay() {
        return costDay;
    }

    public double getCostMon() {
        return costMon;
    }

    public boolean isTuya() {
        return isTuya;
    }

    public List<HomeDevice> getdData() {
        return dData;
    }

    /** One device type of the overview: its energy today and whether the user has one running. */
    public static class HomeDevice {
        private String devType;
        private double ele;
        private boolean status;

        public String getDevType() {
            return devType;
        }

        public double getEle() {
            return ele;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
