/*
 * Wraps an LhxHkInfo and forwards commands for its handle to the library: CLib.ClDevCtrl with an
 * operation name equal to the method name for power, query and config, and the ClRfTimer calls for
 * timers. Each result goes through KitRs.clibRsMap, so positive library codes come back as 0.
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

public class LhxHkDev extends BaseRfDev {
    /**
     * Same object as the base class's info; setRfDevInfo keeps the two equal.
     */
    public LhxHkInfo mInfo;

    public LhxHkDev(LhxHkInfo info) {
        super(info);
        mInfo = info;
    }

    @Override
    public void setRfDevInfo(BaseRfDevinfo info) {
        // Info of any other type is ignored, leaving both the base info and mInfo unchanged so
        // they never point at different objects.
        if (info instanceof LhxHkInfo) {
            super.setRfDevInfo(info);
            mInfo = (LhxHkInfo) info;
        }
    }

    public LhxHkInfo lhxHKGetInfo() {
        return mInfo;
    }

    public int lhxHKSetPower(int which, boolean power) {
        // getHandle reads the wrapped info's common handle, so commonInfo must be set.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "lhxHKSetPower", which, power));
    }

    public int lhxHKPowerAll(boolean power) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "lhxHKPowerAll", power));
    }

    public int lhxHKTimerset(CommTimer timer) {
        // The timer object goes to the library as given; this class keeps no copy.
        return KitRs.clibRsMap(CLib.ClRfTimerSet(getHandle(), timer, 0));
    }

    public int lhxHKTimerDel(byte timerId) {
        return KitRs.clibRsMap(CLib.ClRfTimerDel(getHandle(), timerId, 0));
    }

    public int lhxHKTimerRefresh() {
        // Only asks the library to refresh; timer data is not read back here.
        return KitRs.clibRsMap(CLib.ClRfTimerRefresh(getHandle()));
    }

    public int lhxHKQuery(byte keyId) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "lhxHKQuery", keyId));
    }

    public int lhxHKConfigSet(byte keyId, long[] sns, byte[] keyIds) {
        // sns and keyIds are passed as given, with no length check between them here.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "lhxHKConfigSet", keyId, sns, keyIds));
    }
}
