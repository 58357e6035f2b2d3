/*
 * Holds a device's BaseUdpDevInfo; getHandle reads info.commonInfo.handle, so info and its
 * commonInfo must be set before calling it.
 */
package com.ixnezo.wukit.dev;

import com.ixnezo.wukit.devdata.BaseUdpDevInfo;

public class BaseWifiDev {
    protected BaseUdpDevInfo info;

    public BaseWifiDev(BaseUdpDevInfo info) {
        this.info = info;
    }

    public BaseUdpDevInfo getDevInfo() { return info; }

    public void setDevInfo(BaseUdpDevInfo info) { this.info = info; }

    public int getHandle() { return info.commonInfo.handle; }
}
