/*
 * An empty subclass of BaseUdpDevInfo that inherits every field and method unchanged.
 */
package com.ixnezo.wukit.support_devs.wifiCurtain;

import com.ixnezo.wukit.devdata.BaseUdpDevInfo;

public class WifiCurtainInfo extends BaseUdpDevInfo {
}
