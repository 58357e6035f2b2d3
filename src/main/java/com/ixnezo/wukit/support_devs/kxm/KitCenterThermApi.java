/*
 * Declares the thermostat controls as calls picked out by a device handle. KxmThermDev offers the
 * same controls without the handle, though its info getter is named centerAcCtrl() rather than
 * centerAcGetInfo. Every control returns an int status, while the getter returns a KxmThermInfo.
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

public interface KitCenterThermApi {
    KxmThermInfo centerAcGetInfo(int handle);
    int centerAcCtrl(int handle, byte action, byte value);
    int centerAcTimerRefersh(int handle);
    int centerAcTimerDel(int handle, int id);
    int centerAcTimerSet(int handle, CommTimer timer);
    int centerAcSetChildLock(int handle, byte lockStat);
    int centerAcSetSmart(int handle, boolean smarton);
    int centerAcSetTempCtrl(int handle, AcTempCtrl tmpCtrl);
    int centerAcSetTempCurv(int handle, AcTempCurve tmpCurve);
}
