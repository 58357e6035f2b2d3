/*
 * Carries the server's answer as a list of DataBean entries, each one a whole custom linkage. An
 * entry holds the linkage's cid, name and int status, its main device id and host, and a time
 * window (isTime, timeValue, startTime, endTime). It also holds a repeat rule (loopType,
 * loopValue), a limit (limitValue, limitType) and its conditions in conf. Besides the server's
 * fields, itemType lets an entry stand for the list's closing tile.
 */
package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/** The server's answer with one custom linkage (selectLinkages by cid). */
public class LinkageBean {

    /**
     * Null unless the answer supplies it or setData is called. Even an answer for one linkage
     * arrives as a list, so check that it is non-null and non-empty before reading an entry.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int cid;
        private String name;
        private int status;
        private String mainId;
        private String mainHost;
        /**
         * An int flag. It reads 0 when the answer omits it.
         */
        private int isTime;
        private String timeValue;
        private String startTime;
        private String endTime;
        private String loopType;
        private String loopValue;
        /**
         * Held as an int here, while each condition in conf keeps its own limitValue as a String.
         */
        private int limitValue;
        private String limitType;
        /**
         * The conditions of this linkage. Each one can go into a Parcel on its own, because
         * LinkageConditionConfigBean writes itself as a JSON string.
         */
        private List<LinkageConditionConfigBean> conf;
        /** -1 for the "custom" tile the list ends with. */
        private int itemType;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMainId() {
            return mainId;
        }

        public void setMainId(String mainId) {
            this.mainId = mainId;
        }

        public String getMainHost() {
            return mainHost;
        }

        public void setMainHost(String mainHost) {
            this.mainHost = mainHost;
        }

        public int getIsTime() {
            return isTime;
        }

        public void setIsTime(int isTime) {
            this.isTime = isTime;
        }

        public String getTimeValue() {
            return timeValue;
        }

        public void setTimeValue(String timeValue) {
            this.timeValue = timeValue;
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

        public int getLimitValue() {
            return limitValue;
        }

        public void setLimitValue(int limitValue) {
            this.limitValue = limitValue;
        }

        /**
         * limitType has a getter but no setter, so its value comes only from the parsed answer.
         */
        public String getLimitType() {
            return limitType;
        }

        /**
         * itemType has a setter but no getter in this class.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public List<LinkageConditionConfigBean> getConf() {
            return conf;
        }

        public void setConf(List<LinkageConditionConfigBean> conf) {
            this.conf = conf;
        }
    }
}
