/*
 * Wraps one thermostat. Most controls send CLib.ClDevCtrl a command named after the Java method,
 * together with this device's handle and the arguments. The timer calls use CLib's RF timer
 * functions instead. Every native status passes through KitRs.clibRsMap before it is returned.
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

public class KxmThermDev extends BaseUdpDev {
    /**
     * Within this class only the constructor assigns it, so it stays the info object the device
     * type built.
     */
    public KxmThermInfo mInfo;

    public KxmThermDev(KxmThermInfo info) {
        super(info);
        mInfo = info;
    }

    public KxmThermInfo centerAcCtrl() {
        return mInfo;
    }

    public int centerAcCtrl(byte action, byte value) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "centerAcCtrl", action, value));
    }

    public int centerAcTimerRefersh() {
        return KitRs.clibRsMap(CLib.ClRfTimerRefresh(getHandle()));
    }

    public int centerAcTimerDel(int id) {
        // The int id is narrowed to a byte, so only its low eight bits reach CLib: id 300 arrives
        // as 44, and id 200 as -56.
        return KitRs.clibRsMap(CLib.ClRfTimerDel(getHandle(), (byte) id, 0));
    }

    public int centerAcTimerSet(CommTimer timer) {
        return KitRs.clibRsMap(CLib.ClRfTimerSet(getHandle(), timer, 0));
    }

    public int centerAcSetChildLock(byte lockStat) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "centerAcSetChildLock", lockStat));
    }

    public int centerAcSetSmart(boolean smarton) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "centerAcSetSmart", smarton));
    }

    public int centerAcSetTempCtrl(AcTempCtrl tmpCtrl) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "centerAcSetTempCtrl", tmpCtrl));
    }

    public int centerAcSetTempCurv(AcTempCurve tmpCurve) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "centerAcSetTempCurv", tmpCurve));
    }
}
