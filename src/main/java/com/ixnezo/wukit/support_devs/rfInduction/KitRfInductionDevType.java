/*
 * Builds RF induction sensor slaves under a master. getRfSlaveInfo fills a fresh RfInducationInfo
 * through fillRfInfo, using both handles. generateRfSlave wraps it in an RfInducationDev, or
 * returns null when no info comes back.
 */
package com.ixnezo.wukit.support_devs.rfInduction;

import com.ixnezo.clib.*;
import com.ixnezo.wukit.clibinterface.*;
import com.ixnezo.wukit.dev.*;
import com.ixnezo.wukit.devdata.*;
import com.ixnezo.wukit.kits.KitRs;
import com.ixnezo.wukit.support_devs.*;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;

public class KitRfInductionDevType extends KitBaseRfDevType {
    public KitRfInductionDevType(int[] devTypes, int[][] devExtTypes) {
        super(devTypes, devExtTypes);
    }

    @Override
    public String getSlaveInfoClassName() {
        return RfInducationInfo.class.getName().replace('.', '/');
    }

    @Override
    public BaseRfDevinfo getRfSlaveInfo(int masterHandle, int slaveHandle) {
        return fillRfInfo(new RfInducationInfo(), masterHandle, slaveHandle);
    }

    @Override
    public BaseRfDev generateRfSlave(int masterHandle, int slaveHandle) {
        BaseRfDevinfo info = getRfSlaveInfo(masterHandle, slaveHandle);
        // The cast holds only while fillRfInfo returns either null or the instance it was given.
        return info == null ? null : new RfInducationDev((RfInducationInfo) info);
    }
}
