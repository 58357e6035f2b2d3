/*
 * Builds RF slave objects from a gateway's state: generateRfSlave asks getRfSlaveInfo for an info
 * object, which fillRfInfo fills from the gateway's slave list, and wraps a non-null result in a
 * BaseRfDev. Subclasses override getRfSlaveInfo and generateRfSlave to supply their own info and
 * device types while reusing fillRfInfo.
 */
package com.ixnezo.wukit.support_devs;

import com.ixnezo.clib.CLib;
import com.ixnezo.clib.Obj;
import com.ixnezo.clib.Slave;
import com.ixnezo.clib.UserInfo;
import com.ixnezo.wukit.clibinterface.ClibRfDevCommInfo;
import com.ixnezo.wukit.dev.BaseRfDev;
import com.ixnezo.wukit.devdata.BaseRfDevinfo;

/** An RF slave family under a gateway. */
public class KitBaseRfDevType extends KitBaseDevType {
    public enum RF_INFO_BIT { SLAVE_INFO_BIT_RF_ALARM, SLAVE_INFO_BIT_RF_HISTORY }

    public KitBaseRfDevType(int[] devTypes, int[][] devExtTypes) {
        super(devTypes, devExtTypes);
    }

    public String getSlaveInfoClassName() {
        // Gives the class name with dots turned into slashes, e.g.
        // com/ixnezo/wukit/devdata/BaseRfDevinfo.
        return BaseRfDevinfo.class.getName().replace('.', '/');
    }

    public BaseRfDevinfo getRfSlaveInfo(int masterHandle, int slaveHandle) {
        return fillRfInfo(new BaseRfDevinfo(), masterHandle, slaveHandle);
    }

    public BaseRfDev generateRfSlave(int masterHandle, int slaveHandle) {
        BaseRfDevinfo info = getRfSlaveInfo(masterHandle, slaveHandle);
        // A gateway without the slave gives null here, not a device with empty info.
        return info == null ? null : new BaseRfDev(info);
    }

    /** Fills info's common part from the slave as the gateway reports it; null if it has no such slave. */
    protected <T extends BaseRfDevinfo> T fillRfInfo(T info, int masterHandle, int slaveHandle) {
        UserInfo user = CLib.ClUserGetInfo(masterHandle);
        // Only the first device of the gateway user is searched; a missing user, device array or
        // object list gives null.
        if (user == null || user.dev == null || user.dev.length == 0 || user.dev[0].objs == null) return null;
        for (Obj obj : user.dev[0].objs) {
            // A matching handle is not enough: the object must also be a Slave, otherwise the
            // search continues.
            if (obj.handle != slaveHandle || !(obj instanceof Slave)) continue;
            Slave slave = (Slave) obj;
            // A new common part is built on each call, so info never shares it with an earlier
            // result.
            ClibRfDevCommInfo c = new ClibRfDevCommInfo();
            c.master_handle = masterHandle;
            c.handle = slave.handle;
            c.sn = slave.sn;
            c.name = slave.name;
            c.sub_type = slave.dev_type;
            c.ext_type = slave.ext_type;
            c.online = slave.online;
            // bindStat takes the status field inherited by Slave.
            c.bindStat = slave.status;
            info.commonInfo = c;
            // The first matching slave wins; any later object with the same handle is not looked
            // at.
            return info;
        }
        return null;
    }
}
