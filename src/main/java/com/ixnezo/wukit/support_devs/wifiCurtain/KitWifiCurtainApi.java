/*
 * Declares the wifi curtain controls, each picked out by a device handle. WifiCurtainDev carries
 * the matching controls without the handle but has no curtainGetInfo; its info sits in the public
 * mCurtainInfo field. curtainBindables returns device objects rather than summaries.
 */
package com.ixnezo.wukit.support_devs.wifiCurtain;

import com.ixnezo.clib.*;
import com.ixnezo.wukit.clibinterface.*;
import com.ixnezo.wukit.dev.*;
import com.ixnezo.wukit.devdata.*;
import com.ixnezo.wukit.kits.KitRs;
import com.ixnezo.wukit.support_devs.*;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;

public interface KitWifiCurtainApi {
    WifiCurtainInfo curtainGetInfo(int handle);
    int curstainSetStatus(int handle, byte status);
    int curtainSetLocation(int handle, byte location);
    int curtainBind(int handle, int magic, byte index, byte type);
    int curtainTypeSet(int handle, byte type, byte index);
    int curtainSetDir(int handle, byte dir);
    int curtainTimerSet(int handle, CommTimer timer);
    int curtainTimerRefresh(int handle);
    int curtainTimerDel(int handle, byte id);
    ArrayList<BaseWifiDev> curtainBindables(int handle, int type);
}
