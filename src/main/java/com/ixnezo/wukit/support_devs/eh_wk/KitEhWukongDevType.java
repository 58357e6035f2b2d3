/*
 * A UDP device type that adds nothing, passing its type tables straight to KitBaseUdpDevType.
 */
package com.ixnezo.wukit.support_devs.eh_wk;

import com.ixnezo.wukit.support_devs.KitBaseUdpDevType;

public class KitEhWukongDevType extends KitBaseUdpDevType {
    public KitEhWukongDevType(int[] devTypes, int[][] devExtTypes) {
        super(devTypes, devExtTypes);
    }
}
