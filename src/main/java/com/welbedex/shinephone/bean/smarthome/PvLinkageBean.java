/*
 * Holds one PV linkage as parsed from JSON, with its devices in conf, and each device carries its
 * own task list. The outer bean and DeviceBean both cross a Parcel as one JSON string that Gson
 * writes and their CREATORs read back, so a Parcel copy carries exactly the fields the JSON form
 * does. itemType is what a multi-type adapter reads to pick the row layout, and it passes through
 * the Parcel like any other field.
 */
package com.welbedex.shinephone.bean.smarthome;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import java.util.List;

/** A PV linkage (version 2.0) as the server lists it (selectLinkages): the meter it watches (mainId), its time window and its device. */
public class PvLinkageBean implements Parcelable, MultiItemEntity {

    private String cid;
    private String name;
    private String mainId;
    private String mainHost;
    private String status;
    private String runStatus;
    private String startTime;
    private String endTime;
    private String loopType;
    private String loopValue;
    /**
     * View type returned by getItemType; it stays 0 unless the JSON has an itemType value or
     * setItemType is called.
     */
    private int itemType;
    /**
     * Devices of the linkage; Gson leaves this null when the JSON has no conf, so callers must
     * check it before iterating.
     */
    private List<DeviceBean> conf;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(String runStatus) {
        this.runStatus = runStatus;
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

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<DeviceBean> getConf() {
        return conf;
    }

    public void setConf(List<DeviceBean> conf) {
        this.conf = conf;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written; the whole bean goes in as a single string.
        return 0;
    }

    /** Parcelled as its JSON, the form the server sends it in. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson reflects over the instance fields and skips static ones such as CREATOR. It writes
        // conf and its DeviceBeans as nested JSON objects, not through DeviceBean.writeToParcel,
        // and leaves null fields out of the text.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<PvLinkageBean> CREATOR = new Creator<PvLinkageBean>() {
        @Override
        public PvLinkageBean createFromParcel(Parcel in) {
            // Reads exactly the one string that writeToParcel wrote, so any extra write before or
            // after it would shift this read. Fields left out of the JSON come back null and int
            // fields come back 0, so a bean parcelled with runStatus null returns with runStatus
            // null.
            return new Gson().fromJson(in.readString(), PvLinkageBean.class);
        }

        @Override
        public PvLinkageBean[] newArray(int size) {
            return new PvLinkageBean[size];
        }
    };

    /** The linked device and its tasks. */
    public static class DeviceBean implements Parcelable {

        private String devId;
        private String devName;
        private String devType;
        /**
         * An int, so a connectors value missing from the JSON reads as 0, not null.
         */
        private int connectors;
        private String loadPower;
        private String linkagePower;
        private String minTime;
        private String maxTime;
        /**
         * Task list of this device; Gson serializes it along with the device.
         */
        private List<LinkageTaskBean> condition;

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public String getDevName() {
            return devName;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public String getDevType() {
            return devType;
        }

        public void setDevType(String devType) {
            this.devType = devType;
        }

        public int getConnectors() {
            return connectors;
        }

        public void setConnectors(int connectors) {
            this.connectors = connectors;
        }

        public String getLoadPower() {
            return loadPower;
        }

        public void setLoadPower(String loadPower) {
            this.loadPower = loadPower;
        }

        public String getLinkagePower() {
            return linkagePower;
        }

        public void setLinkagePower(String linkagePower) {
            this.linkagePower = linkagePower;
        }

        public String getMinTime() {
            return minTime;
        }

        public void setMinTime(String minTime) {
            this.minTime = minTime;
        }

        public String getMaxTime() {
            return maxTime;
        }

        public void setMaxTime(String maxTime) {
            this.maxTime = maxTime;
        }

        public List<LinkageTaskBean> getCondition() {
            return condition;
        }

        public void setCondition(List<LinkageTaskBean> condition) {
            this.condition = condition;
        }

        @Override
        public int describeContents() {
            // 0 for the same reason as the outer bean: only one string is written.
            return 0;
        }

        /** Parcelled as its JSON, the form the server sends it in. */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
            @Override
            public DeviceBean createFromParcel(Parcel in) {
                // Mirror of writeToParcel above: one string in, one Gson parse. A DeviceBean
                // parcelled on its own and one nested in a PvLinkageBean produce the same JSON
                // shape.
                return new Gson().fromJson(in.readString(), DeviceBean.class);
            }

            @Override
            public DeviceBean[] newArray(int size) {
                return new DeviceBean[size];
            }
        };
    }
}
