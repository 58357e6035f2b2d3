/*
 * Wraps one HTL slave. Each of its eleven controls sends CLib.ClDevCtrl a command whose name
 * repeats the Java method name, passing along its value or parameter object. Each returns the
 * native status mapped by KitRs.clibRsMap. setRfDevInfo keeps the typed mInfo and the base info
 * pointing at the same object.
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

public class RfHtlDev extends BaseRfDev {
    public RfHtlInfo mInfo;

    public RfHtlDev(RfHtlInfo info) {
        super(info);
        mInfo = info;
    }

    @Override
    public void setRfDevInfo(BaseRfDevinfo info) {
        if (info instanceof RfHtlInfo) {
            super.setRfDevInfo(info);
            mInfo = (RfHtlInfo) info;
        }
    }

    public RfHtlInfo rfhtlGetInfo() {
        return mInfo;
    }

    /**
     * The password string goes to CLib as given, with no checks made here.
     */
    public int rshtlEnterAdminPsd(String psd) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rshtlEnterAdminPsd", psd));
    }

    public int rshtlSetName(ClibHtlUserMangeNameParam name) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rshtlSetName", name));
    }

    public int rshtlSetPic(ClibHtlUserManagePicParam pic) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rshtlSetPic", pic));
    }

    /**
     * Bind and unbind share ClibHtlUserManageBindParam, so only the command name decides which one
     * happens.
     */
    public int rshtlSetBind(ClibHtlUserManageBindParam bind) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rshtlSetBind", bind));
    }

    public int rshtlSetUnbind(ClibHtlUserManageBindParam unbind) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rshtlSetUnbind", unbind));
    }

    public int rshtlNoticeSet(ClibHtlNoticeParam notice) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rshtlNoticeSet", notice));
    }

    public int rshtlHistoryReq(int history) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rshtlHistoryReq", history));
    }

    public int rshtlSampleCtrl(byte action, int value) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rshtlSampleCtrl", action, value));
    }

    public int rshtlSetRemind(boolean action, short value) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rshtlSetRemind", action, value));
    }

    public int rshtlSetPin(ClibHtlSetPinParam pin) {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rshtlSetPin", pin));
    }

    public int rshtlQueryPin() {
        // Sends the handle alone, because the query takes no parameter.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "rshtlQueryPin"));
    }
}
