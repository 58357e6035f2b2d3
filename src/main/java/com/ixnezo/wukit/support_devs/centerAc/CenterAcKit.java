/*
 * Handle-based entry point for central air-conditioner remotes. Every method resolves an int
 * handle to a CenterAcDev through getCenterAcDev and forwards the call to that device. When the
 * lookup fails, the method returns the error code left in the IntParam and makes no native call;
 * centerCtrlInfo returns null instead. getDevType uses the same lookup to report whether a handle
 * belongs to this kit.
 */
package com.ixnezo.wukit.support_devs.centerAc;

import com.ixnezo.clib.CommTimer;
import com.ixnezo.wukit.dev.BaseRfDev;
import com.ixnezo.wukit.kits.BaseKit;
import com.ixnezo.wukit.support_devs.rfgw.BaseRfKit;
import com.ixnezo.wukit.user.KitUserManager;
import com.ixnezo.wukit.utils.IntParam;

public class CenterAcKit extends BaseRfKit implements KitCenterAcApi {

    private static CenterAcKit _instance = null;
    
    /**
     * The instance is created lazily on the first call, and later calls return the same instance.
     */
    public static CenterAcKit getInstance() {
        if (_instance == null) {
            _instance = new CenterAcKit();
        }
        
        return _instance;
    }
    
    protected CenterAcKit() {
    }
    
    @Override
    public BaseKit.DevType getDevType(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev rfSlfDev = getCenterAcDev(handle, ret);
        // DEV_MAX marks a handle that is unknown or is not a CenterAcDev; the error code in ret is
        // not used here.
        return rfSlfDev == null ? BaseKit.DevType.DEV_MAX : BaseKit.DevType.DEV_CENTER_AC;
    }

    /**
     * Returns null on failure and leaves the reason in ret, which callers return as-is. ret is
     * reset to 0 first, so a reused IntParam never carries an old code into a successful lookup.
     */
    private CenterAcDev getCenterAcDev(int handle, IntParam ret) {
        ret.setValue(0);
        BaseRfDev dev = KitUserManager.getInstance().findRfSlave(handle);
        if (dev == null) {
            // no such device
            ret.setValue(-5);
            dev = null;
        }
        else if (!(dev instanceof CenterAcDev)) {
            // device type mismatch
            ret.setValue(-2);
            dev = null;
        }
        else {
            dev = (CenterAcDev)dev;
        }
        
        return (CenterAcDev)dev;
    }

    @Override
    public int centerCtrlOnOff(int handle, byte devId, boolean b) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle, ret);
        // Example: an unknown handle leaves -5 in ret, so -5 is returned and centerAcOnOff is
        // never called. A matching handle returns the device's mapped library result.
        return centerAc == null ? ret.getValue() : centerAc.centerAcOnOff(devId, b);
    }

    @Override
    public int centerCtrlMode(int handle, byte devId, byte mode) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle, ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcMode(devId, mode);
    }

    @Override
    public int centerCtrlTemp(int handle, byte devId, byte temp) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle, ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcTemp(devId, temp);
    }

    @Override
    public int centerCtrlWind(int handle, byte devId, byte wind) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle, ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcWind(devId, wind);
    }
    
    @Override
    public int centerCtrlPolicy(int handle, byte devId, byte ctrlPolicy) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle, ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcCtrlPolicy(devId, ctrlPolicy);
    }
  
    @Override
    public int centerCtrlPolicyParam(int handle, byte devId, byte ctrlPolicyParam) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle, ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcPolicyParam(devId, ctrlPolicyParam);
    }

    @Override
    public int centerCtrlCode(int handle, byte acCode, byte wind) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle, ret);
        // acCode and wind are forwarded unchanged; this is the only control that takes no devId.
        return centerAc == null ? ret.getValue() : centerAc.centerAcCode(acCode, wind);
    }
    
    @Override
    public int centerCtrlShortcutsOnOff(int handle, byte devId, boolean detailCtrl, boolean onoff, int time) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle, ret);
        // detailCtrl, onoff and time reach the device unchanged, and no range check on time is
        // done here.
        return centerAc == null ? ret.getValue() : centerAc.centerAcShortcutsOnOff(devId, detailCtrl, onoff, time);
    }

    @Override
    public CenterAcInfo centerCtrlInfo(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle, ret);
        // Returns the device's current mInfo reference; on a failed lookup it returns null and
        // drops the error code.
        return centerAc == null ? null : centerAc.mInfo;
    }

    @Override
    public int centerCtrlTimerset(int handle, CommTimer timer) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle, ret);
        // The timer methods follow the same lookup-then-forward pattern and reach the RF timer
        // calls in CenterAcDev.
        return centerAc == null ? ret.getValue() : centerAc.centerAcTimerset(timer);
    }

    @Override
    public int centerCtrlTimerDel(int handle, byte timerId) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle, ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcTimerDel(timerId);
    }

    @Override
    public int centerCtrlTimerRefresh(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle, ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcTimerRefresh();
    }

}
