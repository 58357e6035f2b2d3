/*
 * An empty UDP info subtype that gives thermostat devices their own type.
 */
package com.ixnezo.wukit.support_devs.kxm;

import com.ixnezo.wukit.devdata.BaseUdpDevInfo;

public class KxmThermInfo extends BaseUdpDevInfo {
}
