/*
 * Models a device list gathered from several servers: a list of Pager, each tagged with a server
 * id and URL and holding its Data rows and a Nums block of status counts. Data is read-only apart
 * from serverUrl and serverDataId, whose setters let code stamp each row with the server it came
 * from. Nums has a setter for every count except selfCheck, so totals can be built into a Nums in
 * code, while selfCheck cannot be set through any method.
 */
package com.welbedex.shinephone.bean.ossv3;

import java.util.List;

/** The installer's device list: one pager per server, each with its devices and status counts. */
public class OssDeviceManagerBean {
    private List<Pager> pagers;

    public List<Pager> getPagers() {
        return pagers;
    }

    public static class Pager {
        /**
         * serverId and serverUrl identify where this pager's rows came from; each Data row has its
         * own serverUrl field, so a row keeps that link when used apart from its pager.
         */
        private int serverId;
        private String serverUrl;
        private List<Data> datas;
        private Nums nums;

        public int getServerId() {
            return serverId;
        }

        public String getServerUrl() {
            return serverUrl;
        }

        public List<Data> getDatas() {
            return datas;
        }

        public Nums getNums() {
            return nums;
        }

        /** A device row. */
        public static class Data {
            /**
             * All row values are Strings, status and the power and energy figures included, so
             * comparing or summing them needs parsing first.
             */
            private String deviceSn, deviceType, alias, userAlias, iCode, plantName, accountName, cityText,
                    datalog_sn, time, status, statusText, nominal_power, etoday, etotal, pac, eh, remark,
                    charge, discharge, serverUrl;
            /**
             * An int, so a row whose id was never set reads 0.
             */
            private int serverDataId;

            public String getDeviceSn() { return deviceSn; }
            public String getDeviceType() { return deviceType; }
            public String getAlias() { return alias; }
            public String getUserAlias() { return userAlias; }
            public String getiCode() { return iCode; }
            public String getPlantName() { return plantName; }
            public String getAccountName() { return accountName; }
            public String getCityText() { return cityText; }
            public String getDatalog_sn() { return datalog_sn; }
            public String getTime() { return time; }
            public String getStatus() { return status; }
            public String getStatusText() { return statusText; }
            public String getNominal_power() { return nominal_power; }
            public String getEtoday() { return etoday; }
            public String getEtotal() { return etotal; }
            public String getPac() { return pac; }
            public String getEh() { return eh; }
            public String getRemark() { return remark; }
            public String getCharge() { return charge; }
            public String getDischarge() { return discharge; }
            public String getServerUrl() { return serverUrl; }
            /**
             * One of only two setters on Data; every other row field has no method that sets it.
             */
            public void setServerUrl(String serverUrl) { this.serverUrl = serverUrl; }
            public int getServerDataId() { return serverDataId; }
            public void setServerDataId(int serverDataId) { this.serverDataId = serverDataId; }
        }

        /** The status counts of a pager, or their sums. */
        public static class Nums {
            /**
             * Counts are ints that start at 0, so a freshly made Nums can have each pager's counts
             * added into it with no setup.
             */
            private int totalNum, onlineNum, lostNum, faultNum, waitNum, chargeNum, dischargeNum, offlineNum,
                    nullNum, selfCheck;

            public int getTotalNum() { return totalNum; }
            public void setTotalNum(int v) { totalNum = v; }
            public int getOnlineNum() { return onlineNum; }
            public void setOnlineNum(int v) { onlineNum = v; }
            public int getLostNum() { return lostNum; }
            public void setLostNum(int v) { lostNum = v; }
            public int getFaultNum() { return faultNum; }
            public void setFaultNum(int v) { faultNum = v; }
            public int getWaitNum() { return waitNum; }
            public void setWaitNum(int v) { waitNum = v; }
            public int getChargeNum() { return chargeNum; }
            public void setChargeNum(int v) { chargeNum = v; }
            public int getDischargeNum() { return dischargeNum; }
            public void setDischargeNum(int v) { dischargeNum = v; }
            public int getOfflineNum() { return offlineNum; }
            public void setOfflineNum(int v) { offlineNum = v; }
            public int getNullNum() { return nullNum; }
            public void setNullNum(int v) { nullNum = v; }
            /**
             * There is a getter but no setter, so a Nums built in code keeps selfCheck at 0.
             */
            public int getSelfCheck() { return selfCheck; }
        }
    }
}
