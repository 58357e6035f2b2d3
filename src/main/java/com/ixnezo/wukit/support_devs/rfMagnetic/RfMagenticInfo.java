/*
 * An empty RF info subtype that marks magnetic sensor slaves.
 */
package com.ixnezo.wukit.support_devs.rfMagnetic;

import com.ixnezo.wukit.devdata.BaseRfDevinfo;

public class RfMagenticInfo extends BaseRfDevinfo {
}
