/*
 * Declares the RF curtain controls, each addressed by a device handle and matching an RfCurtainDev
 * method that has no handle. The two isSupport queries have no method in RfCurtainDev. Their
 * matching flags live in RfCurtainInfo.CurtainAbility instead.
 */
package com.ixnezo.wukit.support_devs.rfCurtain;

import com.ixnezo.clib.*;
import com.ixnezo.wukit.clibinterface.*;
import com.ixnezo.wukit.dev.*;
import com.ixnezo.wukit.devdata.*;
import com.ixnezo.wukit.kits.KitRs;
import com.ixnezo.wukit.support_devs.*;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;

public interface KitRfCurtainApi {
    RfCurtainInfo rfcurtainGetInfo(int handle);
    int rfcurtainSetStatus(int handle, byte status);
    int rfcurtainSetLocation(int handle, byte location);
    int rfcurtainQueryLocation(int handle);
    int rfcurtainBind(int handle, int magic, byte index, byte type);
    int rfcurtainTypeSet(int handle, byte type, byte index);
    int rfcurtainDirSet(int handle, byte dir);
    int rfcurtainLimitSet(int handle, byte action, byte type);
    boolean isSupportDir(int handle);
    boolean isSupportLimit(int handle);
    int rfcurtainTimerSet(int handle, CommTimer timer);
    int rfcurtainTimerRefresh(int handle);
    int rfcurtainTimerDel(int handle, byte id);
    /**
     * Unlike the wifi curtain version, this returns RfSlaveDigest summaries rather than the device
     * objects themselves.
     */
    ArrayList<RfSlaveDigest> rfcurtainBindables(int handle, int type);
}
