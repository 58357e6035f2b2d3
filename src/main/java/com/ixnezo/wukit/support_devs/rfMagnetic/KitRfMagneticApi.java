/*
 * Declares the magnetic sensor controls, each picked out by a device handle. RfMagneticDev has the
 * same six methods without the handle. The auto arm and auto disarm calls each take a
 * ClibRFAutoGuardInfo.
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

public interface KitRfMagneticApi {
    RfMagenticInfo rfmagneticGetInfo(int handle);
    int armMagnetic(int handle, boolean isArm);
    int autoArmMagetic(int handle, ClibRFAutoGuardInfo info);
    int autoDisarmMagetic(int handle, ClibRFAutoGuardInfo info);
    int rfMagneticHistory(int handle, int lastTime);
    int rfMagneticNewHistory(int handle, int index);
}
