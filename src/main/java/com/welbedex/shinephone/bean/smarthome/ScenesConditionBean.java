/*
 * Stores one trigger of a scene, and it travels between screens as a Parcel or as a Serializable.
 * writeToParcel turns the whole bean into Gson JSON and CREATOR parses it back, so there is no
 * field order to keep in step, and a field added to the class is carried automatically. Its
 * linkValue is a String, unlike SceneLinkageDevSettingBean's double, so a threshold such as 25.5
 * is kept as the text "25.5".
 */
package com.welbedex.shinephone.bean.smarthome;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

/** One condition of a scene: a time (devType "time", timeValue) or a device state (linkType open/shut/greater/less, linkValue). */
public class ScenesConditionBean implements Parcelable, java.io.Serializable {

    private String devId;
    private String devName;
    private String devType;
    private String linkType;
    /**
     * Held as text, so "25" and "25.0" are different values to equals.
     */
    private String linkValue;
    private String timeValue;
    private String road;
    private String subSwitchName;
    private String connectorId;
    /**
     * An int, so it reads as 0 when the JSON has no connectors field.
     */
    private int connectors;
    private List<String> gunNameList;
    private List<String> switchNameList;
    private String url;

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

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public String getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getSubSwitchName() {
        return subSwitchName;
    }

    public void setSubSwitchName(String subSwitchName) {
        this.subSwitchName = subSwitchName;
    }

    public String getConnectorId() {
        return connectorId;
    }

    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }

    public int getConnectors() {
        return connectors;
    }

    public void setConnectors(int connectors) {
        this.connectors = connectors;
    }

    public List<String> getGunNameList() {
        return gunNameList;
    }

    public void setGunNameList(List<String> gunNameList) {
        this.gunNameList = gunNameList;
    }

    public List<String> getSwitchNameList() {
        return switchNameList;
    }

    public void setSwitchNameList(List<String> switchNameList) {
        this.switchNameList = switchNameList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // 0: nothing goes into the Parcel except one string.
        return 0;
    }

    /** Parcelled as its JSON, the form the server sends it in. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ScenesConditionBean> CREATOR = new Creator<ScenesConditionBean>() {
        @Override
        public ScenesConditionBean createFromParcel(Parcel in) {
            // Reads back the single string. gunNameList and switchNameList return as lists, and a
            // null list stays null because Gson left it out of the JSON.
            return new Gson().fromJson(in.readString(), ScenesConditionBean.class);
        }

        @Override
        public ScenesConditionBean[] newArray(int size) {
            return new ScenesConditionBean[size];
        }
    };
}
