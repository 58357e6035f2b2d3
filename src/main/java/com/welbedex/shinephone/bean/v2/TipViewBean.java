/*
 * Carries a tip's two strings (title, content) and three ints (resource id, type, real power),
 * with plain getters and setters, and moves them between Android components through Parcel.
 * writeToParcel flattens the five fields in a fixed order, and CREATOR rebuilds an instance by
 * passing the Parcel to the protected constructor, which reads them back in that same order.
 */
package com.welbedex.shinephone.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

public class TipViewBean implements Parcelable {
    public static final int POWER_ERR = 1;
    public static final int LOCATION_ERR = 2;
    private int resId;
    private String tipTitle;
    private String tipContent;
    private int type;
    private int realPower;

    /**
     * Leaves both strings null and all three ints 0 until setters run; a Parcel round trip keeps
     * the nulls, since Parcel writes and reads back a null String.
     */
    public TipViewBean() {}

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTipContent() {
        return tipContent;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }

    public String getTipTitle() {
        return tipTitle;
    }

    public void setTipTitle(String tipTitle) {
        this.tipTitle = tipTitle;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }


    /**
     * Parcel values carry no names, so this read order must match writeToParcel exactly: title,
     * resId, content, type, realPower. For example, swapping the two int writes would put
     * realPower into type and type into realPower.
     */
    protected TipViewBean(Parcel in) {
        tipTitle = in.readString();
        resId = in.readInt();
        tipContent = in.readString();
        type = in.readInt();
        realPower = in.readInt();
    }

    /**
     * Rebuilds instances when the framework unparcels them; newArray only allocates an array of
     * the requested size with every slot null.
     */
    public static final Creator<TipViewBean> CREATOR = new Creator<TipViewBean>() {
        @Override
        public TipViewBean createFromParcel(Parcel in) {
            return new TipViewBean(in);
        }

        @Override
        public TipViewBean[] newArray(int size) {
            return new TipViewBean[size];
        }
    };

    public int getRealPower() {
        return realPower;
    }

    public void setRealPower(int realPower) {
        this.realPower = realPower;
    }

    @Override
    public int describeContents() {
        // Returning 0 says the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tipTitle);
        dest.writeInt(resId);
        dest.writeString(tipContent);
        dest.writeInt(type);
        dest.writeInt(realPower);
    }
}
