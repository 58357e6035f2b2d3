package com.ixnezo.wukit.support_devs;

import com.ixnezo.wukit.dev.BaseUdpDev;

import java.util.ArrayList;

/** The device families a kit knows, checked in the order they were added. */
public class KitDevTypeHelper {
    protected ArrayList<KitBaseDevType> supportDevType = new ArrayList<KitBaseDevType>();

    public BaseUdpDev generateDev(int handle, int subType, int extType) {
        for (KitBaseDevType t : supportDevType) {
            if (t.isMyType(subType, extType) && t instanceof KitBaseUdpDevType) {
                return ((KitBaseUdpDevType) t).generateDev(handle);
            }
        }
        return new KitBaseUdpDevType(null, null).generateDev(handle);
    }
}
