/*
 * Mirrors one plant list answer: the plants for the current page, a summary object of the same
 * Plant shape, and counters for paging and plant status. Everything is read through getters, and
 * the class assigns no field itself.
 */
package com.welbedex.shinephone.bean;

import java.util.List;

/** The server's answer to the plant list: one page of plants, the totals over the found plants and the status counts. */
public class ServerPlantListBean {
    private List<Plant> plantList;
    /**
     * The summary reuses the Plant type, so the same getters read the totals, and a field the
     * answer leaves out stays null or 0.
     */
    private Plant totalData;
    /**
     * Primitive counters default to 0 when absent, so a missing count or page total reads the same
     * as an empty result with no pages.
     */
    private int count;
    private int pages;
    private int onlineNum;
    private int offlineNum;
    private int faultNum;

    public List<Plant> getPlantList() {
        return plantList;
    }

    public Plant getTotalData() {
        return totalData;
    }

    public int getCount() {
        return count;
    }

    public int getPages() {
        return pages;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public int getOfflineNum() {
        return offlineNum;
    }

    public int getFaultNum() {
        return faultNum;
    }

    public static class Plant {
        private String id;
        private String plantName;
        private String alias;
        private String city;
        private String timezone;
        private String createDateText;
        private int deviceCount;
        /**
         * Power is held twice, as a number for arithmetic and as a string for display. The two are
         * set independently, and nothing here keeps them in step.
         */
        private double currentPac;
        private String currentPacStr;
        private double nominalPower;
        private String nominalPowerStr;
        /**
         * The getters for these two keep the lower-case e (geteToday, geteTotal), unlike most
         * getters here.
         */
        private double eToday;
        private double eTotal;
        private double etodayMoney;
        private double etotalMoney;
        private String moneyUnitText;
        private String plantImgName;
        private String plantAddress;
        private int alarmValue;

        public String getId() {
            return id;
        }

        public String getPlantName() {
            return plantName;
        }

        public String getAlias() {
            return alias;
        }

        public String getCity() {
            return city;
        }

        public String getTimezone() {
            return timezone;
        }

        public String getCreateDateText() {
            return createDateText;
        }

        public int getDeviceCount() {
            return deviceCount;
        }

        public double getCurrentPac() {
            return currentPac;
        }

        public String getCurrentPacStr() {
            return currentPacStr;
        }

        public double getNominalPower() {
            return nominalPower;
        }

        public String getNominalPowerStr() {
            return nominalPowerStr;
        }

        public double geteToday() {
            return eToday;
        }

        public double geteTotal() {
            return eTotal;
        }

        public double getEtodayMoney() {
            return etodayMoney;
        }

        public double getEtotalMoney() {
            return etotalMoney;
        }

        public String getMoneyUnitText() {
            return moneyUnitText;
        }

        public String getPlantImgName() {
            return plantImgName;
        }

        public String getPlantAddress() {
            return plantAddress;
        }

        public int getAlarmValue() {
            return alarmValue;
        }
    }
}
