package com.welbedex.shinephone.bean.smarthome;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/** A load (appliance) the linked device drives, and its power. */
public class LinkageLoadBean implements Parcelable {

    private String deviceName;
    private String devicePower;
    private String loadType;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDevicePower() {
        return devicePower;
    }

    public void setDevicePower(String devicePower) {
        this.devicePower = devicePower;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    /** The load's name, as the load picker shows it. */
    @Override
    public String toString() {
        return deviceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Parcelled as its JSON, the form the server sends it in. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<LinkageLoadBean> CREATOR = new Creator<LinkageLoadBean>() {
        @Override
        public LinkageLoadBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), LinkageLoadBean.class);
        }

        @Override
        public LinkageLoadBean[] newArray(int size) {
            return new LinkageLoadBean[size];
        }
    };
}
