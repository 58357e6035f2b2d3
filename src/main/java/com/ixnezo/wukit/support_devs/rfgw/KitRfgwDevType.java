package com.ixnezo.wukit.support_devs.rfgw;

import com.ixnezo.wukit.support_devs.KitBaseUdpDevType;

/** The RF gateway itself, a Wi-Fi device whose slaves are RF devices. */
public class KitRfgwDevType extends KitBaseUdpDevType {
    public KitRfgwDevType(int[] devTypes, int[][] devExtTypes) {
        super(devTypes, devExtTypes);
    }
}
