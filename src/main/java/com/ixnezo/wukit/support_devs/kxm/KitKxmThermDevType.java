/*
 * Turns a thermostat device id into its info and device objects. getDevInfo builds a fresh
 * KxmThermInfo and fills it through fillUdpInfo. generateDev wraps that result in a KxmThermDev,
 * or returns null when no info comes back.
 */
package com.ixnezo.wukit.support_devs.kxm;

import com.ixnezo.clib.*;
import com.ixnezo.wukit.clibinterface.*;
import com.ixnezo.wukit.dev.*;
import com.ixnezo.wukit.devdata.*;
import com.ixnezo.wukit.kits.KitRs;
import com.ixnezo.wukit.support_devs.*;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;

public class KitKxmThermDevType extends KitBaseUdpDevType {
    public KitKxmThermDevType(int[] devTypes, int[][] devExtTypes) {
        super(devTypes, devExtTypes);
    }

    @Override
    public String getInfoClassName() {
        // Gives the slash-separated JVM internal name of KxmThermInfo, for example
        // com/ixnezo/wukit/support_devs/kxm/KxmThermInfo.
        return KxmThermInfo.class.getName().replace('.', '/');
    }

    @Override
    public BaseUdpDevInfo getDevInfo(int dev_id) {
        return fillUdpInfo(new KxmThermInfo(), dev_id);
    }

    @Override
    public BaseUdpDev generateDev(int dev_id) {
        BaseUdpDevInfo info = getDevInfo(dev_id);
        return info == null ? null : new KxmThermDev((KxmThermInfo) info);
    }
}
