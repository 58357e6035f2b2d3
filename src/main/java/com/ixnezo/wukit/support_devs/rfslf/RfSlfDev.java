/*
 * Wraps one RF SLF slave. Both power controls send a named command through CLib.ClDevCtrl and map
 * the native status through KitRs.clibRsMap.
 */
package com.ixnezo.wukit.support_devs.rfslf;

import com.ixnezo.clib.*;
import com.ixnezo.wukit.clibinterface.*;
import com.ixnezo.wukit.dev.*;
import com.ixnezo.wukit.devdata.*;
import com.ixnezo.wukit.kits.KitRs;
import com.ixnezo.wukit.support_devs.*;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;

public class RfSlfDev extends BaseRfDev {
    public ClibRfSlaveSlf mInfo;

    public RfSlfDev(ClibRfSlaveSlf info) {
        super(info);
        mInfo = info;
    }

    @Override
    public void setRfDevInfo(BaseRfDevinfo info) {
        if (info instanceof ClibRfSlaveSlf) {
            super.setRfDevInfo(info);
            mInfo = (ClibRfSlaveSlf) info;
        }
    }

    public ClibRfSlaveSlf rfslfGetInfo() {
        return mInfo;
    }

    /**
     * Passes an index in which together with the power flag, whereas rfslfSetAll passes only the
     * flag.
     */
    public int rfslfSetPower(int which, boolean power) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfslfSetPower", which, power));
    }

    public int rfslfSetAll(boolean power) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfslfSetAll", power));
    }
}
