/*
 * Holds four integer feature states (friend, low power, proxy, relay), carries them across an
 * Android Parcel, and turns each into an enabled flag. The parcel constructor reads the ints in
 * the same order writeToParcel writes them, so CREATOR can rebuild an equal object. Neither the
 * constructor nor the setters check the value, so any int may be stored.
 */
package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;

public class MeshCapabilities  implements Parcelable {

    /**
     * State codes shared by all four fields; only STATE_DISABLED changes the result of the enabled
     * checks.
     */
    public static final int STATE_SUPPORTED = 0;
    public static final int STATE_ENABLED = 1;
    public static final int STATE_DISABLED = 2;

    // Friend feature state
    private int friend;

    // Low power feature state
    private int lowPower;

    // Proxy feature state
    private int proxy;

    // Relay feature state
    private int relay;


    // De-serialization logic.
    public static final Creator<MeshCapabilities> CREATOR = new Creator<MeshCapabilities>() {

        @Override
        public MeshCapabilities createFromParcel(Parcel in) {
            return new MeshCapabilities(in);
        }

        @Override
        public MeshCapabilities[] newArray(int size) {
            return new MeshCapabilities[size];
        }

    };



    public MeshCapabilities(int friend,int lowPower,int proxy,int relay) {
        this.friend = friend;
        this.lowPower = lowPower;
        this.proxy = proxy;
        this.relay = relay;
    }

    /**
     * Read order must match writeToParcel field by field (friend, lowPower, proxy, relay);
     * swapping two reads would silently swap those features.
     */
    private MeshCapabilities(Parcel in) {
        friend = in.readInt();
        lowPower = in.readInt();
        proxy = in.readInt();
        relay = in.readInt();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(friend);
        dest.writeInt(lowPower);
        dest.writeInt(proxy);
        dest.writeInt(relay);
    }



    @Override
    public int describeContents() {
        // Only ints are written, with no file descriptors, so no content flags are reported.
        return 0;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public int getLowPower() {
        return lowPower;
    }

    public void setLowPower(int lowPower) {
        this.lowPower = lowPower;
    }

    public int getProxy() {
        return proxy;
    }

    public void setProxy(int proxy) {
        this.proxy = proxy;
    }

    public int getRelay() {
        return relay;
    }

    public void setRelay(int relay) {
        this.relay = relay;
    }


    /**
     * Returns false only for STATE_DISABLED; STATE_SUPPORTED, STATE_ENABLED and any other value,
     * such as 7, all count as enabled, and the other three checks follow the same rule.
     */
    public boolean isFriendEnabled() {
        switch (friend) {
            case STATE_DISABLED :
                return false;

            case STATE_ENABLED :
            case STATE_SUPPORTED :
            default:
                return true;

        }
    }

    public boolean isRelayEnabled() {
        switch (relay) {
            case STATE_DISABLED :
                return false;
            case STATE_ENABLED :
            case STATE_SUPPORTED :
            default:
                return true;

        }
    }

    public boolean isProxyEnabled() {
        switch (proxy) {
            case STATE_DISABLED :
                return false;
            case STATE_ENABLED :
            case STATE_SUPPORTED :
            default:
                return true;

        }
    }
    public boolean isLowPowerEnabled() {
        switch (lowPower) {
            case STATE_DISABLED :
                return false;
            case STATE_ENABLED :
            case STATE_SUPPORTED :
            default:
                return true;

        }
    }

}
