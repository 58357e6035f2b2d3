/*
 * Carries device search criteria between screens through an Android Parcel: four int codes and
 * seven strings, each with a getter and a setter. writeToParcel writes the four ints first and
 * then the strings, and the Parcel constructor reads them back in exactly that order. A field
 * added to one must be added at the same position in the other.
 */
package com.welbedex.shinephone.bean.ossv3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The installer's device search: type (1 inverter, 2 storage, 3 mixed), status, access line, the
 * other field chosen (0 serial, 1 user, 2 plant, 3 rated power) and where the search leads.
 */
public class OssJKDeviceSearchBean implements Parcelable {
    /**
     * The ints default to 0: an unset otherType cannot be told apart from choosing serial, and an
     * unset deviceType is none of the listed types 1 to 3.
     */
    private int deviceType, lineType, otherType, jumpType;
    /**
     * The strings start null; writeString and readString carry null through unchanged.
     */
    private String deviceStatus, order, deviceSn, userName, ratedPower, city, iCode;

    public OssJKDeviceSearchBean() {
    }

    protected OssJKDeviceSearchBean(Parcel in) {
        // This read order (the four ints, then deviceStatus through iCode) must mirror
        // writeToParcel line for line.
        deviceType = in.readInt();
        lineType = in.readInt();
        otherType = in.readInt();
        jumpType = in.readInt();
        deviceStatus = in.readString();
        order = in.readString();
        deviceSn = in.readString();
        userName = in.readString();
        ratedPower = in.readString();
        city = in.readString();
        iCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ints go first; keep this order in step with the Parcel constructor.
        dest.writeInt(deviceType);
        dest.writeInt(lineType);
        dest.writeInt(otherType);
        dest.writeInt(jumpType);
        dest.writeString(deviceStatus);
        dest.writeString(order);
        dest.writeString(deviceSn);
        dest.writeString(userName);
        dest.writeString(ratedPower);
        dest.writeString(city);
        dest.writeString(iCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OssJKDeviceSearchBean> CREATOR = new Creator<OssJKDeviceSearchBean>() {
        @Override
        public OssJKDeviceSearchBean createFromParcel(Parcel in) {
            return new OssJKDeviceSearchBean(in);
        }

        @Override
        public OssJKDeviceSearchBean[] newArray(int size) {
            return new OssJKDeviceSearchBean[size];
        }
    };

    public int getDeviceType() { return deviceType; }
    public void setDeviceType(int deviceType) { this.deviceType = deviceType; }
    public int getLineType() { return lineType; }
    public void setLineType(int lineType) { this.lineType = lineType; }
    public int getOtherType() { return otherType; }
    public void setOtherType(int otherType) { this.otherType = otherType; }
    public int getJumpType() { return jumpType; }
    public void setJumpType(int jumpType) { this.jumpType = jumpType; }
    public String getDeviceStatus() { return deviceStatus; }
    public void setDeviceStatus(String deviceStatus) { this.deviceStatus = deviceStatus; }
    public String getOrder() { return order; }
    public void setOrder(String order) { this.order = order; }
    public String getDeviceSn() { return deviceSn; }
    public void setDeviceSn(String deviceSn) { this.deviceSn = deviceSn; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getRatedPower() { return ratedPower; }
    public void setRatedPower(String ratedPower) { this.ratedPower = ratedPower; }
    public String getCity() { return city; }

    public String getiCode() { return iCode; }

    public void setiCode(String iCode) { this.iCode = iCode; }
    /**
     * In the parcel, city is the sixth string and iCode the seventh, whatever order their
     * accessors appear in here.
     */
    public void setCity(String city) { this.city = city; }
}
