/*
 * Models one condition of a custom linkage for two uses: carrying it in a Parcel, and showing it
 * in a multi-type list through MultiItemEntity's getItemType. Its data fields are plain getters
 * and setters: flag, limit type and value, min and max time, the device settings in conf, and the
 * work-mode PriorityBean. Parcelling goes through Gson. writeToParcel writes the whole object as
 * one JSON string, and CREATOR reads that one string back. The nested SceneLinkageDevSettingBean
 * and PriorityBean values travel inside that same string, not through their own Parcelable code.
 */
package com.welbedex.shinephone.bean.smarthome;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import java.util.List;

/** One condition of a custom linkage: grid power (flag 0 drawn, 1 fed in) beyond limitValue (limitType), the devices it switches (conf) and for how long. */
public class LinkageConditionConfigBean implements Parcelable, MultiItemEntity {

    /**
     * index, itemType and selected are written into the parcel along with the server's fields,
     * because Gson writes every non-transient field.
     */
    private int index;
    private int itemType;
    private int flag;
    private String limitType;
    /**
     * Text, unlike the int limitValue held by a whole linkage in LinkageBean; parse it before
     * comparing it with a power figure.
     */
    private String limitValue;
    private String minTime;
    private String maxTime;
    private boolean selected;
    private List<SceneLinkageDevSettingBean> conf;
    /**
     * Null when unset. A PriorityBean whose type was never set reads 0, the always-on mode.
     */
    private PriorityBean priorityBean;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The multi-type adapter calls this to choose the row's layout. It returns 0 until setItemType
     * is called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getLimitType() {
        return limitType;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public String getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(String limitValue) {
        this.limitValue = limitValue;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<SceneLinkageDevSettingBean> getConf() {
        return conf;
    }

    public void setConf(List<SceneLinkageDevSettingBean> conf) {
        this.conf = conf;
    }

    public PriorityBean getPriorityBean() {
        return priorityBean;
    }

    public void setPriorityBean(PriorityBean priorityBean) {
        this.priorityBean = priorityBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Parcelled as its JSON, the form the server sends it in. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. Gson writes each non-static, non-transient field, leaves out nulls by
        // default, and includes conf and priorityBean nested in the same string.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<LinkageConditionConfigBean> CREATOR = new Creator<LinkageConditionConfigBean>() {
        @Override
        public LinkageConditionConfigBean createFromParcel(Parcel in) {
            // Reads exactly one string, matching the one write above. Fields left out of the JSON,
            // such as null ones, come back null or 0.
            return new Gson().fromJson(in.readString(), LinkageConditionConfigBean.class);
        }

        @Override
        public LinkageConditionConfigBean[] newArray(int size) {
            return new LinkageConditionConfigBean[size];
        }
    };

    /** The socket's work mode: 0 always on, 1 normal, 2 power saving, 3 custom. */
    public static class PriorityBean implements Parcelable {

        /**
         * Stored as an int, so it reads 0 until set or parsed.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /** Parcelled as its JSON, the form the server sends it in. */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // flags is ignored. The single int field goes out as a one-field JSON object.
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<PriorityBean> CREATOR = new Creator<PriorityBean>() {
            @Override
            public PriorityBean createFromParcel(Parcel in) {
                // Reads back the one string written above. A missing type field yields 0.
                return new Gson().fromJson(in.readString(), PriorityBean.class);
            }

            @Override
            public PriorityBean[] newArray(int size) {
                return new PriorityBean[size];
            }
        };
    }
}
