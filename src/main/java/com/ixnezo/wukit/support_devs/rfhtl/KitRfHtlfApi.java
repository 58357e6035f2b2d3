/*
 * Declares the HTL slave controls, each picked out by a handle: admin password, user name,
 * picture, bind and unbind, notices, history, sampling, reminders and PIN. RfHtlDev offers them
 * without the handle, and spells its getter rfhtlGetInfo rather than rfHtlGetInfo.
 */
package com.ixnezo.wukit.support_devs.rfhtl;

import com.ixnezo.clib.*;
import com.ixnezo.wukit.clibinterface.*;
import com.ixnezo.wukit.dev.*;
import com.ixnezo.wukit.devdata.*;
import com.ixnezo.wukit.kits.KitRs;
import com.ixnezo.wukit.support_devs.*;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;

public interface KitRfHtlfApi {
    RfHtlInfo rfHtlGetInfo(int slaveHandle);
    int rshtlEnterAdminPsd(int slaveHandle, String psd);
    int rshtlSetName(int slaveHandle, ClibHtlUserMangeNameParam name);
    int rshtlSetPic(int slaveHandle, ClibHtlUserManagePicParam pic);
    int rshtlSetBind(int slaveHandle, ClibHtlUserManageBindParam bind);
    /**
     * Unbind takes the same parameter type as bind.
     */
    int rshtlSetUnbind(int slaveHandle, ClibHtlUserManageBindParam unbind);
    int rshtlNoticeSet(int slaveHandle, ClibHtlNoticeParam notice);
    int rshtlHistoryReq(int slaveHandle, int history);
    int rshtlSampleCtrl(int slaveHandle, byte action, int value);
    int rshtlSetRemind(int handle, boolean action, short value);
    int rshtlSetPin(int handle, ClibHtlSetPinParam pin);
    int rshtlQueryPin(int handle);
}
