/*
 * Carries one device's action in a scene or linkage, both between screens and inside scene lists.
 * Unlike the JSON-parcelled beans beside it, it writes each field to the Parcel in turn, and its
 * Parcel constructor reads them back in the same order, so the two must always change together. It
 * is also Serializable, so a ScenesBean.DataBean that holds a list of these can itself be
 * serialized.
 */
package com.welbedex.shinephone.bean.smarthome;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** What a scene or linkage does with one device (type, on/off or value, switch ways, charger guns). */
public class SceneLinkageDevSettingBean implements Parcelable, java.io.Serializable {

    private String devId;
    private String devName;
    private String devType;
    private String linkType;
    /**
     * The action's value as a double, while ScenesConditionBean keeps its linkValue as a String; a
     * missing value reads as 0.0.
     */
    private double linkValue;
    private String road;
    private String connectorId;
    private int connectors;
    /**
     * Name lists for charger guns and switch ways; null lists stay null across the Parcel and
     * empty ones stay empty.
     */
    private List<String> gunNameList;
    private List<String> switchNameList;
    private String subSwitchName;
    private String maxTime;
    private String minTime;
    private int order;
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

    public double getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(double linkValue) {
        this.linkValue = linkValue;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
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

    public void setSubSwitchName(String subSwitchName) {
        this.subSwitchName = subSwitchName;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getMinTime() {
        return minTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Must be declared because the Parcel constructor below removes Java's implicit no-argument
     * constructor.
     */
    public SceneLinkageDevSettingBean() {
    }

    /**
     * Reads in the order writeToParcel writes: three strings, then linkType, the double, two
     * strings, an int, two string lists, three strings, an int and a string. Swapping two reads of
     * the same kind, such as maxTime and minTime, would not fail; it would silently swap their
     * values.
     */
    protected SceneLinkageDevSettingBean(Parcel in) {
        devId = in.readString();
        devName = in.readString();
        devType = in.readString();
        linkType = in.readString();
        linkValue = in.readDouble();
        road = in.readString();
        connectorId = in.readString();
        connectors = in.readInt();
        // createStringArrayList pairs with writeStringList, so a list written as null comes back
        // null, not empty.
        gunNameList = in.createStringArrayList();
        switchNameList = in.createStringArrayList();
        subSwitchName = in.readString();
        maxTime = in.readString();
        minTime = in.readString();
        order = in.readInt();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(devId);
        dest.writeString(devName);
        dest.writeString(devType);
        dest.writeString(linkType);
        // Fifth slot in the Parcel, matching readDouble in the constructor; changing linkValue's
        // type means changing both places.
        dest.writeDouble(linkValue);
        dest.writeString(road);
        dest.writeString(connectorId);
        dest.writeInt(connectors);
        dest.writeStringList(gunNameList);
        dest.writeStringList(switchNameList);
        dest.writeString(subSwitchName);
        dest.writeString(maxTime);
        dest.writeString(minTime);
        dest.writeInt(order);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SceneLinkageDevSettingBean> CREATOR = new Creator<SceneLinkageDevSettingBean>() {
        @Override
        public SceneLinkageDevSettingBean createFromParcel(Parcel in) {
            return new SceneLinkageDevSettingBean(in);
        }

        @Override
        public SceneLinkageDevSettingBean[] newArray(int size) {
            return new SceneLinkageDevSettingBean[size];
        }
    };
}
