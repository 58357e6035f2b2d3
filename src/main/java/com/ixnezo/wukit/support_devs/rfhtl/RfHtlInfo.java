/*
 * An empty RF info subtype that marks HTL slaves.
 */
package com.ixnezo.wukit.support_devs.rfhtl;

import com.ixnezo.wukit.devdata.BaseRfDevinfo;

public class RfHtlInfo extends BaseRfDevinfo {
}
