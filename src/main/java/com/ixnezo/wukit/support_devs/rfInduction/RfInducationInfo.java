/*
 * An empty RF info subtype that marks induction sensor slaves.
 */
package com.ixnezo.wukit.support_devs.rfInduction;

import com.ixnezo.wukit.devdata.BaseRfDevinfo;

public class RfInducationInfo extends BaseRfDevinfo {
}
