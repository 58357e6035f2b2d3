/*
 * A subclass of KitBaseUdpDevType that passes both type arrays straight to its parent's
 * constructor and adds nothing else.
 */
package com.ixnezo.wukit.support_devs.wuneng;

import com.ixnezo.wukit.support_devs.KitBaseUdpDevType;

public class KitWunengDevType extends KitBaseUdpDevType {
    public KitWunengDevType(int[] devTypes, int[][] devExtTypes) {
        super(devTypes, devExtTypes);
    }
}
