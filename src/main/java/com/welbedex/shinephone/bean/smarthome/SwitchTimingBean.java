/*
 * Carries one switch way's timer: its time, repeat rule, key and name. It crosses a Parcel field
 * by field: writeToParcel writes six strings in order and the Parcel constructor reads them back
 * in the same order, so the two must change together.
 */
package com.welbedex.shinephone.bean.smarthome;

import android.os.Parcel;
import android.os.Parcelable;

/** One road's timer of a switch panel: sent in a timer's "conf" and posted back by DeviceTimingSetActivity. */
public class SwitchTimingBean implements Parcelable {
    private String road;
    private String timeValue;
    private String loopType;
    private String loopValue;
    private String cKey;
    private String name;

    public SwitchTimingBean() {
    }

    /**
     * Every field is a String, so a wrong order would not throw but would shift values; for
     * example, timeValue would land in road.
     */
    protected SwitchTimingBean(Parcel in) {
        road = in.readString();
        timeValue = in.readString();
        loopType = in.readString();
        loopValue = in.readString();
        cKey = in.readString();
        name = in.readString();
    }

    public static final Creator<SwitchTimingBean> CREATOR = new Creator<SwitchTimingBean>() {
        @Override
        public SwitchTimingBean createFromParcel(Parcel in) { return new SwitchTimingBean(in); }

        @Override
        public SwitchTimingBean[] newArray(int size) { return new SwitchTimingBean[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(road);
        dest.writeString(timeValue);
        dest.writeString(loopType);
        dest.writeString(loopValue);
        dest.writeString(cKey);
        dest.writeString(name);
    }

    public String getRoad() { return road; }
    public void setRoad(String road) { this.road = road; }
    public String getTimeValue() { return timeValue; }
    public void setTimeValue(String timeValue) { this.timeValue = timeValue; }
    public String getLoopType() { return loopType; }
    public void setLoopType(String loopType) { this.loopType = loopType; }
    public String getLoopValue() { return loopValue; }
    public void setLoopValue(String loopValue) { this.loopValue = loopValue; }
    /**
     * The getter is named getcKey with a lower-case c, matching the field cKey as it stands.
     */
    public String getcKey() { return cKey; }
    public void setcKey(String cKey) { this.cKey = cKey; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
