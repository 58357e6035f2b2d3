/*
 * Wraps one RF curtain slave. Status, location, binding, direction and limit commands go through
 * CLib.ClDevCtrl, keyed by the method's own name, while timers use the RF timer calls. Every
 * native status is mapped through KitRs.clibRsMap. setRfDevInfo keeps the typed info field in step
 * with the base class, and rfcurtainBindables scans the user's RF slaves for peers of one extended
 * type.
 */
package com.ixnezo.wukit.support_devs.rfCurtain;

import com.ixnezo.clib.*;
import com.ixnezo.wukit.clibinterface.*;
import com.ixnezo.wukit.dev.*;
import com.ixnezo.wukit.devdata.*;
import com.ixnezo.wukit.kits.KitRs;
import com.ixnezo.wukit.support_devs.*;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;

public class RfCurtainDev extends BaseRfDev {
    public RfCurtainInfo RfCurtainInfo;

    public RfCurtainDev(RfCurtainInfo info) {
        super(info);
        RfCurtainInfo = info;
    }

    @Override
    public void setRfDevInfo(BaseRfDevinfo info) {
        if (info instanceof RfCurtainInfo) {
            super.setRfDevInfo(info);
            RfCurtainInfo = (RfCurtainInfo) info;
        }
    }

    public RfCurtainInfo rfcurtainGetInfo() {
        return RfCurtainInfo;
    }

    public int rfcurtainSetStatus(byte status) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfcurtainSetStatus", status));
    }

    public int rfcurtainSetLocation(byte location) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfcurtainSetLocation", location));
    }

    /**
     * Sends the command with the handle alone and no further arguments.
     */
    public int rfcurtainQueryLocation() {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfcurtainQueryLocation"));
    }

    public int rfcurtainBind(int magic, byte index, byte type) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfcurtainBind", magic, index, type));
    }

    public int rfcurtainTypeSet(byte type, byte index) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfcurtainTypeSet", type, index));
    }

    public int rfcurtainDirSet(byte dir) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfcurtainDirSet", dir));
    }

    public int rfcurtainLimitSet(byte action, byte type) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfcurtainLimitSet", action, type));
    }

    public int rfcurtainTimerSet(CommTimer timer) {
        return KitRs.clibRsMap(CLib.ClRfTimerSet(getHandle(), timer, 0));
    }

    public int rfcurtainTimerRefresh() {
        return KitRs.clibRsMap(CLib.ClRfTimerRefresh(getHandle()));
    }

    public int rfcurtainTimerDel(byte id) {
        return KitRs.clibRsMap(CLib.ClRfTimerDel(getHandle(), id, 0));
    }

    /**
     * Builds a new list in getRfSlaves order, and the list is empty if nothing matches. Example:
     * for type 3, with slaves this device, another curtain of ext_type 3 and a gas sensor of
     * ext_type 3, only the other curtain is kept.
     */
    public ArrayList<RfSlaveDigest> rfcurtainBindables(int type) {
        ArrayList<RfSlaveDigest> list = new ArrayList<RfSlaveDigest>();
        for (BaseRfDev d : KitUserManager.getInstance().getRfSlaves()) {
            // Skips the device itself first, then anything that is not a curtain, then any curtain
            // whose extended type differs from the one asked for.
            if (d == this || !(d instanceof RfCurtainDev) || d.getRfDevInfo().commonInfo.ext_type != type) continue;
            RfSlaveDigest s = new RfSlaveDigest();
            s.handle = d.getHandle();
            s.sn = d.getRfDevInfo().commonInfo.sn;
            s.name = d.getRfDevInfo().commonInfo.name;
            list.add(s);
        }
        return list;
    }
}
