/*
 * RF slave type whose getRfSlaveInfo fills an LhxHkInfo through the inherited fillRfInfo and whose
 * generateRfSlave wraps it in an LhxHkDev. A gateway without the slave gives null from both.
 */
package com.ixnezo.wukit.support_devs.LhxHK;

import com.ixnezo.clib.*;
import com.ixnezo.wukit.clibinterface.*;
import com.ixnezo.wukit.dev.*;
import com.ixnezo.wukit.devdata.*;
import com.ixnezo.wukit.kits.KitRs;
import com.ixnezo.wukit.support_devs.*;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;

public class KitLhxHkDevType extends KitBaseRfDevType {
    public KitLhxHkDevType(int[] devTypes, int[][] devExtTypes) {
        super(devTypes, devExtTypes);
    }

    @Override
    public String getSlaveInfoClassName() {
        // Slash-separated name of LhxHkInfo, e.g. com/ixnezo/wukit/support_devs/LhxHK/LhxHkInfo.
        return LhxHkInfo.class.getName().replace('.', '/');
    }

    @Override
    public BaseRfDevinfo getRfSlaveInfo(int masterHandle, int slaveHandle) {
        return fillRfInfo(new LhxHkInfo(), masterHandle, slaveHandle);
    }

    @Override
    public BaseRfDev generateRfSlave(int masterHandle, int slaveHandle) {
        BaseRfDevinfo info = getRfSlaveInfo(masterHandle, slaveHandle);
        // The cast relies on getRfSlaveInfo returning an LhxHkInfo, which this class's version
        // always creates.
        return info == null ? null : new LhxHkDev((LhxHkInfo) info);
    }
}
