/*
 * Holds the settings for a mesh device search in one mutable object: device beans, a listener, a
 * timeout, a network key and app keys. Each setter stores its argument without checks and returns
 * the same instance, so calls can be chained.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

import java.util.List;

public class MeshSearchConfig {
    private List<SearchDeviceBean> searchDeviceBeans;
    private SearchListener listener;
    /**
     * Starts at 100 and keeps that value unless setTimeOut is called; any int, including zero or
     * negative, is accepted.
     */
    private int timeOut = 100;
    private String networkKey;
    private String[] appKeys;

    public List<SearchDeviceBean> getSearchDeviceBeans() {
        return searchDeviceBeans;
    }

    public MeshSearchConfig setSearchDeviceBeans(List<SearchDeviceBean> searchDeviceBeans) {
        this.searchDeviceBeans = searchDeviceBeans;
        return this;
    }

    public SearchListener getListener() {
        return listener;
    }

    public MeshSearchConfig setListener(SearchListener listener) {
        this.listener = listener;
        return this;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public MeshSearchConfig setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public String getNetworkKey() {
        return networkKey;
    }

    public MeshSearchConfig setNetworkKey(String networkKey) {
        this.networkKey = networkKey;
        return this;
    }

    public String[] getAppKeys() {
        return appKeys;
    }

    /**
     * The array reference itself is kept, so later changes by the caller show through getAppKeys.
     */
    public MeshSearchConfig setAppKeys(String[] appKeys) {
        this.appKeys = appKeys;
        return this;
    }
}
