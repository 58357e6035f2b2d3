/*
 * Wraps one RF induction sensor. Arming, history requests and warm-up time each go to
 * CLib.ClDevCtrl as a command named after the method. The native status is mapped through
 * KitRs.clibRsMap before it is returned.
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

public class RfInducationDev extends BaseRfDev {
    public RfInducationInfo mInfo;

    public RfInducationDev(RfInducationInfo info) {
        super(info);
        mInfo = info;
    }

    @Override
    public void setRfDevInfo(BaseRfDevinfo info) {
        if (info instanceof RfInducationInfo) {
            super.setRfDevInfo(info);
            mInfo = (RfInducationInfo) info;
        }
    }

    public RfInducationInfo rfInductionGetInfo() {
        return mInfo;
    }

    public int armInduction(boolean isArm) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "armInduction", isArm));
    }

    /**
     * The key repeats this method's exact spelling, rfinducationHistory, which differs from the
     * rfInduction prefix of its neighbours.
     */
    public int rfinducationHistory(int lastTime) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfinducationHistory", lastTime));
    }

    public int rfInductionWarmTime(int secend) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfInductionWarmTime", secend));
    }

    public int rfInductionNewHistory(int index) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfInductionNewHistory", index));
    }
}
