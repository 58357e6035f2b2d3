/*
 * Declares the induction sensor controls, each picked out by a device handle. RfInducationDev
 * offers the same methods without the handle, and each returns a mapped int status except the info
 * getter.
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

public interface KitRfInductionApi {
    RfInducationInfo rfInductionGetInfo(int handle);
    int armInduction(int handle, boolean isArm);
    int rfinducationHistory(int handle, int lastTime);
    int rfInductionWarmTime(int handle, int secend);
    int rfInductionNewHistory(int handle, int index);
}
