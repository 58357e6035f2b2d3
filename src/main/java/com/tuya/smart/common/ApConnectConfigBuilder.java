/*
 * Collects the settings for an access-point connection through chained setters, each of which
 * stores one value and returns the same builder so calls can be strung together. The fields cover
 * the context, target SSID and password, token, timeout and listener, plus a deprecated security
 * type and device string. build() and buildSession() apply the same check and then hand this
 * builder itself to either an ApConnectRequest or an ApConnectSession constructor.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.sdk.config.enums.WifiSecurityEnum;
import com.tuya.smart.home.sdk.api.config.IApConnectListener;

public class ApConnectConfigBuilder {
    private Context context;
    private WifiSecurityEnum securityType;
    private String targetSSID;
    private String targetSSIDPasswd;
    private String token;
    /**
     * Starts at -1 and stays there until setTimeOut is called; setTimeOut does no range check on
     * the value it is given.
     */
    private long timeOut = -1;

    private IApConnectListener apConnectListener;
    private String connectDevice;

    public Context getContext() {
        return context;
    }

    public ApConnectConfigBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    @Deprecated
    public String getConnectDevice() {
        return connectDevice;
    }

    @Deprecated
    public ApConnectConfigBuilder setConnectDevice(String connectDevice) {
        this.connectDevice = connectDevice;
        return this;
    }

    public String getTargetSSID() {
        return targetSSID;
    }

    public ApConnectConfigBuilder setTargetSSID(String targetSSID) {
        this.targetSSID = targetSSID;
        return this;
    }

    public String getTargetSSIDPasswd() {
        return targetSSIDPasswd;
    }

    public ApConnectConfigBuilder setTargetSSIDPasswd(String targetSSIDPasswd) {
        this.targetSSIDPasswd = targetSSIDPasswd;
        return this;
    }

    public IApConnectListener getApConnectListener() {
        return apConnectListener;
    }

    public ApConnectConfigBuilder setApConnectListener(IApConnectListener apConnectListener) {
        this.apConnectListener = apConnectListener;
        return this;
    }

    @Deprecated
    public WifiSecurityEnum getSecurityType() {
        return securityType;
    }

    @Deprecated
    public ApConnectConfigBuilder setSecurityType(WifiSecurityEnum securityType) {
        this.securityType = securityType;
        return this;
    }

    public ApConnectRequest build() {
        // TextUtils.isEmpty is true for both null and "", so an unset SSID and an empty one both
        // throw here.
        if (TextUtils.isEmpty(targetSSID)) {
            throw new IllegalArgumentException("Illegal bssid");
        } else {
            // Only the SSID is validated, so the token, password, context and listener may still
            // be null when the request is created.
            return new ApConnectRequest(this);
        }
    }

    /**
     * Stored exactly as given; null or empty tokens are not rejected.
     */
    public ApConnectConfigBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public ApConnectConfigBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    /**
     * Applies the same SSID check as build(); the two methods differ only in the object the
     * builder is passed to.
     */
    public ApConnectSession buildSession() {
        if (TextUtils.isEmpty(targetSSID)) {
            throw new IllegalArgumentException("Illegal bssid");
        } else {
            return new ApConnectSession(this);
        }
    }

    public String getToken() {
        return token;
    }

    public long getTimeOut() {
        return timeOut;
    }
}
