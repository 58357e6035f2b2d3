/*
 * Holds one PV-linkage task with every field as a String, so the numeric ones (flag, type, power,
 * setType, onoff) must be parsed by whoever compares or shows them. The target is held as road and
 * roadName, or as connectorId and gunName for a gun. Optional start bounds (startType, startMin,
 * startMax) and a url may also be present. The bean crosses a Parcel as one Gson JSON string,
 * written in writeToParcel and read back in CREATOR, so both sides must keep to one string per
 * bean.
 */
package com.welbedex.shinephone.bean.smarthome;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/** One task of a PV linkage: when the grid power (flag 0 drawn, 1 fed in) is greater or less (type) than power W, switch the road or gun on or off (onoff), or set setTemp (setType 1). */
public class LinkageTaskBean implements Parcelable {

    private String id;
    private String name;
    /**
     * Text "0" (drawn from the grid) or "1" (fed in), not an int; compare it as a string or parse
     * it first.
     */
    private String flag;
    /**
     * Chooses between greater than and less than for the power threshold, as text.
     */
    private String type;
    /**
     * The threshold in W as text; parse it before comparing it with a live power reading.
     */
    private String power;
    /**
     * When this is "1", the task sets setTemp rather than switching onoff.
     */
    private String setType;
    private String setTemp;
    private String road;
    private String roadName;
    /**
     * Text here, while the device beans hold onoff as an int.
     */
    private String onoff;
    private String startType;
    private String startMin;
    private String startMax;
    private String connectorId;
    /**
     * connectorId and gunName are filled for a gun target, and road and roadName for a road
     * target.
     */
    private String gunName;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getSetType() {
        return setType;
    }

    public void setSetType(String setType) {
        this.setType = setType;
    }

    public String getSetTemp() {
        return setTemp;
    }

    public void setSetTemp(String setTemp) {
        this.setTemp = setTemp;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getOnoff() {
        return onoff;
    }

    public void setOnoff(String onoff) {
        this.onoff = onoff;
    }

    public String getStartType() {
        return startType;
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    public String getStartMin() {
        return startMin;
    }

    public void setStartMin(String startMin) {
        this.startMin = startMin;
    }

    public String getStartMax() {
        return startMax;
    }

    public void setStartMax(String startMax) {
        this.startMax = startMax;
    }

    public String getConnectorId() {
        return connectorId;
    }

    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }

    public String getGunName() {
        return gunName;
    }

    public void setGunName(String gunName) {
        this.gunName = gunName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Parcelled as its JSON, the form the server sends it in. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. Gson leaves null fields out of the JSON by default, so an unset field
        // comes back null.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<LinkageTaskBean> CREATOR = new Creator<LinkageTaskBean>() {
        @Override
        public LinkageTaskBean createFromParcel(Parcel in) {
            // Reads the single string written above. Any field missing from the JSON stays null.
            return new Gson().fromJson(in.readString(), LinkageTaskBean.class);
        }

        @Override
        public LinkageTaskBean[] newArray(int size) {
            return new LinkageTaskBean[size];
        }
    };
}
