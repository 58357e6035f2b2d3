/*
 * Wraps one RF gas sensor. Pausing the alarm and requesting history each send CLib.ClDevCtrl a
 * command named after the method, along with the int argument. The native status is mapped through
 * KitRs.clibRsMap before it is returned.
 */
package com.ixnezo.wukit.support_devs.rfgas;

import com.ixnezo.clib.*;
import com.ixnezo.wukit.clibinterface.*;
import com.ixnezo.wukit.dev.*;
import com.ixnezo.wukit.devdata.*;
import com.ixnezo.wukit.kits.KitRs;
import com.ixnezo.wukit.support_devs.*;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;

public class RfGasDev extends BaseRfDev {
    public RfGasInfo mInfo;

    public RfGasDev(RfGasInfo info) {
        super(info);
        mInfo = info;
    }

    @Override
    public void setRfDevInfo(BaseRfDevinfo info) {
        if (info instanceof RfGasInfo) {
            super.setRfDevInfo(info);
            mInfo = (RfGasInfo) info;
        }
    }

    public RfGasInfo rfGasGetInfo() {
        return mInfo;
    }

    public int rfGasPauseAlarm(int time) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfGasPauseAlarm", time));
    }

    public int rfGasHistory(int lastTime) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfGasHistory", lastTime));
    }

    public int rfGasNewHistory(int index) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfGasNewHistory", index));
    }
}
