/*
 * Collects gateway configuration settings through chained setters that each return the same
 * builder. build then hands the builder itself to the GwConfigRequest constructor, which can read
 * the values back through the getters.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.home.sdk.api.config.IGwConfigListener;

public class GwConfigBuilder {
    private Context context;
    private String token;
    /**
     * Stays -1 unless setTimeOut is called, so a reader sees -1 when no timeout was set.
     */
    private long timeOut = -1;
    private String devId;
    private IGwConfigListener listener;

    public Context getContext() {
        return context;
    }

    public GwConfigBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public GwConfigBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public GwConfigBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    /**
     * Each call creates a new request from the builder's current fields and does not reset the
     * builder, so it can be changed and built again.
     */
    public GwConfigRequest build() {
        return new GwConfigRequest(this);
    }

    public String getToken() {
        return token;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public String getDevId() {
        return devId;
    }

    public GwConfigBuilder setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public IGwConfigListener getListener() {
        return listener;
    }

    public GwConfigBuilder setListener(IGwConfigListener listener) {
        this.listener = listener;
        return this;
    }
}
