/*
 * Response code plus a list of operation records, with getters only, so every value is null or 0
 * when absent.
 */
package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/** The answer of actionRecord: the user's device operations, newest first. */
public class DeviceOpeBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * A long, so it can hold values beyond int range; it reads 0 when absent.
         */
        private long ctime;
        private String name;
        private String devType;
        private String action;

        public long getCtime() { return ctime; }
        public String getName() { return name; }
        public String getDevType() { return devType; }
        public String getAction() { return action; }
    }
}
