/*
 * Declares the gas sensor controls, each picked out by a device handle. RfGasDev has the same four
 * methods without the handle, and each control returns a mapped int status.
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

public interface KitRfGasApi {
    RfGasInfo rfGasGetInfo(int handle);
    int rfGasPauseAlarm(int handle, int time);
    int rfGasHistory(int handle, int lastTime);
    int rfGasNewHistory(int handle, int index);
}
