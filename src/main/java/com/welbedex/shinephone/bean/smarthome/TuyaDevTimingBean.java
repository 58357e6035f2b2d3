/*
 * Wraps the answer to a timer query: a result code and a list of timers. Each timer has its time,
 * repeat rule, key and value, and per-way timers for switch panels in conf.
 */
package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/** The answer of searchTimingTask: a device's timers. */
public class TuyaDevTimingBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String cid;
        private String name;
        /**
         * An int here, unlike the String status of scenes; setStatus can change it locally.
         */
        private int status;
        private String timeValue;
        private String loopType;
        private String loopValue;
        private String cKey;
        private String cValue;
        /**
         * Per-way timers; null when the timer has no conf.
         */
        private List<SwitchTimingBean> conf;

        public String getCid() { return cid; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public String getTimeValue() { return timeValue; }
        public String getLoopType() { return loopType; }
        public String getLoopValue() { return loopValue; }
        public String getcKey() { return cKey; }
        public String getcValue() { return cValue; }
        public List<SwitchTimingBean> getConf() { return conf; }
    }
}
