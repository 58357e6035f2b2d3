/*
 * Wraps one RF magnetic sensor. Manual and automatic arming and history requests are each sent to
 * CLib.ClDevCtrl as a command carrying the method's own name. The result code is mapped through
 * KitRs.clibRsMap before it is returned.
 */
package com.ixnezo.wukit.support_devs.rfMagnetic;

import com.ixnezo.clib.*;
import com.ixnezo.wukit.clibinterface.*;
import com.ixnezo.wukit.dev.*;
import com.ixnezo.wukit.devdata.*;
import com.ixnezo.wukit.kits.KitRs;
import com.ixnezo.wukit.support_devs.*;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;

public class RfMagneticDev extends BaseRfDev {
    public RfMagenticInfo mInfo;

    public RfMagneticDev(RfMagenticInfo info) {
        super(info);
        mInfo = info;
    }

    @Override
    public void setRfDevInfo(BaseRfDevinfo info) {
        if (info instanceof RfMagenticInfo) {
            super.setRfDevInfo(info);
            mInfo = (RfMagenticInfo) info;
        }
    }

    public RfMagenticInfo rfmagneticGetInfo() {
        return mInfo;
    }

    public int armMagnetic(boolean isArm) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "armMagnetic", isArm));
    }

    /**
     * Auto arm and auto disarm hand CLib the same kind of ClibRFAutoGuardInfo object, and only the
     * command name tells the two apart.
     */
    public int autoArmMagetic(ClibRFAutoGuardInfo info) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "autoArmMagetic", info));
    }

    public int autoDisarmMagetic(ClibRFAutoGuardInfo info) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "autoDisarmMagetic", info));
    }

    public int rfMagneticHistory(int lastTime) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfMagneticHistory", lastTime));
    }

    public int rfMagneticNewHistory(int index) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rfMagneticNewHistory", index));
    }
}
