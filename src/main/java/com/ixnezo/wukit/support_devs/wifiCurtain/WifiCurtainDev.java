/*
 * Wraps one wifi curtain. Status, location, binding, type and direction commands go through
 * CLib.ClDevCtrl, named after the method, while timers use CLib's RF timer calls. Each native
 * status is mapped through KitRs.clibRsMap. curtainBindables searches the user's wifi devices for
 * other curtains of one extended type.
 */
package com.ixnezo.wukit.support_devs.wifiCurtain;

import com.ixnezo.clib.*;
import com.ixnezo.wukit.clibinterface.*;
import com.ixnezo.wukit.dev.*;
import com.ixnezo.wukit.devdata.*;
import com.ixnezo.wukit.kits.KitRs;
import com.ixnezo.wukit.support_devs.*;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;

public class WifiCurtainDev extends BaseUdpDev {
    /**
     * Only the constructor assigns it here, so it stays the info object the device type built.
     */
    public WifiCurtainInfo mCurtainInfo;

    public WifiCurtainDev(WifiCurtainInfo info) {
        super(info);
        mCurtainInfo = info;
    }

    public int curstainSetStatus(byte status) {
        // The command key keeps the method's spelling, curstainSetStatus, exactly as written.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "curstainSetStatus", status));
    }

    public int curtainSetLocation(byte location) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "curtainSetLocation", location));
    }

    public int curtainBind(int magic, byte index, byte type) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "curtainBind", magic, index, type));
    }

    public int curtainTypeSet(byte type, byte index) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "curtainTypeSet", type, index));
    }

    public int curtainSetDir(byte dir) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "curtainSetDir", dir));
    }

    public int curtainTimerSet(CommTimer timer) {
        return KitRs.clibRsMap(CLib.ClRfTimerSet(getHandle(), timer, 0));
    }

    public int curtainTimerRefresh() {
        return KitRs.clibRsMap(CLib.ClRfTimerRefresh(getHandle()));
    }

    public int curtainTimerDel(byte id) {
        return KitRs.clibRsMap(CLib.ClRfTimerDel(getHandle(), id, 0));
    }

    /**
     * Looks up each handle from getDevHandles and keeps the matching devices in handle order; the
     * list is empty if none match. Example: for type 2, with this device, another curtain of
     * ext_type 2 and one of ext_type 5, only the second device is returned.
     */
    public ArrayList<BaseWifiDev> curtainBindables(int type) {
        ArrayList<BaseWifiDev> list = new ArrayList<BaseWifiDev>();
        for (int h : KitUserManager.getInstance().getDevHandles()) {
            BaseWifiDev d = KitUserManager.getInstance().findWifiDev(h);
            // A handle that findWifiDev resolves to null fails the instanceof test and is skipped,
            // and the device itself is excluded.
            if (d != this && d instanceof WifiCurtainDev && d.getDevInfo().commonInfo.ext_type == type) list.add(d);
        }
        return list;
    }
}
