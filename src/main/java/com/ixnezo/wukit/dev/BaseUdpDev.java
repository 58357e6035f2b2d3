/*
 * A BaseWifiDev built from a BaseUdpDevInfo, adding no behaviour of its own.
 */
package com.ixnezo.wukit.dev;

import com.ixnezo.wukit.devdata.BaseUdpDevInfo;

public class BaseUdpDev extends BaseWifiDev {
    public BaseUdpDev(BaseUdpDevInfo info) {
        super(info);
    }
}
