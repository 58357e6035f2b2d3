/*
 * Declares the SLF slave controls, each picked out by a handle. RfSlfDev has the same three
 * methods without the handle, and its info type is ClibRfSlaveSlf itself.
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

public interface KitRfSlfApi {
    ClibRfSlaveSlf rfslfGetInfo(int slaveHandle);
    int rfslfSetPower(int slaveHandle, int which, boolean power);
    int rfslfSetAll(int slaveHandle, boolean power);
}
