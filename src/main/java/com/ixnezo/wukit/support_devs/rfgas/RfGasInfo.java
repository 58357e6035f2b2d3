/*
 * An empty RF info subtype that marks gas sensor slaves.
 */
package com.ixnezo.wukit.support_devs.rfgas;

import com.ixnezo.wukit.devdata.BaseRfDevinfo;

public class RfGasInfo extends BaseRfDevinfo {
}
