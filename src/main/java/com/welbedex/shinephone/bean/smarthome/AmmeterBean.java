package com.welbedex.shinephone.bean.smarthome;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/** An electricity meter of the user (the main device a PV linkage watches). */
public class AmmeterBean implements Parcelable {

    private String deviceSn;
    private String deviceName;
    /** The datalogger the meter hangs on and its address there (the user's meter list sends these). */
    private String dataLogSn;
    private String address;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDataLogSn() {
        return dataLogSn;
    }

    public void setDataLogSn(String dataLogSn) {
        this.dataLogSn = dataLogSn;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public static final Creator<AmmeterBean> CREATOR = new Creator<AmmeterBean>() {
        @Override
        public AmmeterBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), AmmeterBean.class);
        }

        @Override
        public AmmeterBean[] newArray(int size) {
            return new AmmeterBean[size];
        }
    };
}
