/*
 * Registers the central air-conditioner slave type with the RF gateway type helper. The single
 * shared instance is built lazily, and its constructor adds one KitCenterAcDevType to
 * supportDevType.
 */
package com.ixnezo.wukit.support_devs.centerAc;

import com.ixnezo.wukit.support_devs.rfgw.KitRfgwTypeHelper;

public class KitCenterTypeHelper extends KitRfgwTypeHelper {

    private static KitCenterTypeHelper _instance = null;

    public static KitCenterTypeHelper getInstance() {
        if (_instance == null) {
            _instance = new KitCenterTypeHelper();
        }

        return _instance;
    }

    protected KitCenterTypeHelper() {
        // RF gateway sub type with the center AC controller ext type
        int[] subtypes = new int[]{30};
        int[][] exttypes = new int[][]{{235,}};
        KitCenterAcDevType RFDoorMagnetDev = new KitCenterAcDevType(subtypes, exttypes);
        supportDevType.add(RFDoorMagnetDev);

    }
}
