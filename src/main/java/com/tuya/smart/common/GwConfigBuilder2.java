/*
 * Gathers the settings for a gateway network configuration, then passes itself to GwConfig in
 * build(), which can read the values back through the getters. Most setters return the builder so
 * calls can be chained.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.home.sdk.api.config.IConfig;
import com.tuya.smart.home.sdk.api.config.IConnectListener;

/**
 * ConfigBuilder
 */

public class GwConfigBuilder2 {
    private long homeId;
    private String token;
    /**
     * Stays at -1 until setTimeOut is called. homeId has no initializer, so it defaults to 0.
     */
    private long timeOut = -1;
    private String ssid;
    private String password;
    private Context context;
    private IConnectListener connectListener;

    public GwConfigBuilder2(Context context) {
        this.context = context;
    }

    public GwConfigBuilder2 setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public GwConfigBuilder2 setPassword(String password) {
        this.password = password;
        return this;
    }

    public GwConfigBuilder2 setConnectListener(IConnectListener mConnectListener) {
        this.connectListener = mConnectListener;
        return this;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public Context getContext() {
        return context;
    }

    public IConnectListener getConnectListener() {
        return connectListener;
    }

    public IConfig build() {
        // Each call creates a separate GwConfig and gives it this builder as its source of
        // settings.
        return new GwConfig(this);
    }

    public GwConfigBuilder2 setToken(String token) {
        this.token = token;
        return this;
    }

    public GwConfigBuilder2 setTimeOut(long timeout) {
        this.timeOut = timeout;
        return this;
    }

    public String getToken() {
        return token;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public long getHomeId() {
        return homeId;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit inside a call chain and must be
     * its own statement.
     */
    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }
}
