/*
 * Builds RF HTL slaves under a master. getRfSlaveInfo fills a fresh RfHtlInfo through fillRfInfo,
 * using both handles. generateRfSlave wraps that info in an RfHtlDev, or returns null when no info
 * comes back.
 */
package com.ixnezo.wukit.support_devs.rfhtl;

import com.ixnezo.clib.*;
import com.ixnezo.wukit.clibinterface.*;
import com.ixnezo.wukit.dev.*;
import com.ixnezo.wukit.devdata.*;
import com.ixnezo.wukit.kits.KitRs;
import com.ixnezo.wukit.support_devs.*;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;

public class KitHtlDevType extends KitBaseRfDevType {
    public KitHtlDevType(int[] devTypes, int[][] devExtTypes) {
        super(devTypes, devExtTypes);
    }

    @Override
    public String getSlaveInfoClassName() {
        return RfHtlInfo.class.getName().replace('.', '/');
    }

    @Override
    public BaseRfDevinfo getRfSlaveInfo(int masterHandle, int slaveHandle) {
        return fillRfInfo(new RfHtlInfo(), masterHandle, slaveHandle);
    }

    @Override
    public BaseRfDev generateRfSlave(int masterHandle, int slaveHandle) {
        BaseRfDevinfo info = getRfSlaveInfo(masterHandle, slaveHandle);
        // The cast holds only while fillRfInfo returns either null or the instance it was given.
        return info == null ? null : new RfHtlDev((RfHtlInfo) info);
    }
}
