/*
 * Per-handle operations for LhxHk slaves: info lookup, power, timers, query and config set. Each
 * int method returns a status code; LhxHkDev has matching methods that take the handle from
 * itself.
 */
package com.ixnezo.wukit.support_devs.LhxHK;

import com.ixnezo.clib.*;
import com.ixnezo.wukit.clibinterface.*;
import com.ixnezo.wukit.dev.*;
import com.ixnezo.wukit.devdata.*;
import com.ixnezo.wukit.kits.KitRs;
import com.ixnezo.wukit.support_devs.*;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;

public interface KitLhxHkApi {
    LhxHkInfo lhxHKInfo(int slaveHandle);
    int lhxHKSetPower(int slaveHandle, int which, boolean power);
    int lhxHKPowerAll(int slaveHandle, boolean power);
    int lhxHKTimerset(int handle, CommTimer timer);
    int lhxHKTimerDel(int handle, byte timerId);
    int lhxHKTimerRefresh(int handle);
    int lhxHKQuery(int handle, byte keyId);
    int lhxHKConfigSet(int handle, byte keyId, long[] sns, byte[] keyIds);
}
