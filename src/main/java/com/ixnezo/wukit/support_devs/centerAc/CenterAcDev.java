/*
 * Wraps one central air-conditioner remote slave. Each control method sends a native CLib call
 * keyed by the handle from getHandle(), then passes the native result through KitRs.clibRsMap, so
 * callers get kit-level result codes. The CenterAcInfo snapshot is held in mInfo alongside the
 * base class copy, and setRfDevInfo keeps the two in step. Timer calls go through the generic RF
 * timer functions rather than AC-specific ones.
 */
package com.ixnezo.wukit.support_devs.centerAc;

import com.ixnezo.clib.CLib;
import com.ixnezo.clib.CommTimer;
import com.ixnezo.wukit.dev.BaseRfDev;
import com.ixnezo.wukit.devdata.BaseRfDevinfo;
import com.ixnezo.wukit.kits.KitRs;

/**
 * 中央空调遥控器
 * @see CenterAcApi
 */
public class CenterAcDev extends BaseRfDev implements CenterAcApi {

    /**
     * Typed view of the same info object given to the base class, so callers can read
     * mAcControlInfo and mTimers without casting.
     */
    public CenterAcInfo mInfo;

    public CenterAcDev(CenterAcInfo info) {
        super(info);
        mInfo = info;
    }

    @Override
    public void setRfDevInfo(BaseRfDevinfo info) {
        // Info of any other type is ignored, leaving both the base copy and mInfo unchanged.
        if (info instanceof CenterAcInfo) {
            super.setRfDevInfo(info);
            this.mInfo = (CenterAcInfo) info;
        }
    }

    @Override
    public CenterAcInfo getRfDevInfo() {
        return mInfo;
    }

    @Override
    public CenterAcInfo centerAcInfo() {
        return mInfo;
    }

    @Override
    public int centerAcOnOff(byte devId, boolean onoff) {
        int ret = CLib.ClAcCtrlOnOff(getHandle(), devId, onoff);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int centerAcMode(byte devId, byte mode) {
        int ret = CLib.ClAcCtrlMode(getHandle(), devId , mode);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int centerAcTemp(byte devId, byte temp) {
        int ret = CLib.ClAcCtrlTemp(getHandle(), devId, temp);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int centerAcWind(byte devId, byte wind) {
        int ret = CLib.ClAcCtrlWind(getHandle(), devId, wind);
        return KitRs.clibRsMap(ret);
    }
    
    @Override
    public int centerAcCtrlPolicy(byte devId, byte ctrlPolicy) {
        int ret = CLib.ClAcCtrlPolicy(getHandle(),devId, ctrlPolicy);
        return KitRs.clibRsMap(ret);
    }
  
    @Override
    public int centerAcPolicyParam(byte devId,  byte ctrlPolicyParam) {
        int ret = CLib.ClAcCtrlSetPolicyParam(getHandle(),  devId , ctrlPolicyParam);
        return KitRs.clibRsMap(ret);
    }

    @Override
    public int centerAcCode(byte acCode, byte wind) {
        // Unlike the other controls, this one passes no devId; acCode and wind go to the native
        // call as given.
        int ret = CLib.ClAcCtrlSetCode(getHandle(), acCode, wind);
        return KitRs.clibRsMap(ret);
    }
    
   @Override
   public int centerAcShortcutsOnOff(byte devId, boolean detailCtrl, boolean onoff, int time) {
       int ret = CLib.ClAcCtrlSetShortcutsOnOff(getHandle(), devId, detailCtrl, onoff,  time);
       return KitRs.clibRsMap(ret);
   }

   @Override
   public int centerAcTimerset(CommTimer timer) {
       // Timer set and timer delete both pass a fixed 0 as the last native argument.
       int ret = CLib.ClRfTimerSet(getHandle(), timer, 0);
       return KitRs.clibRsMap(ret);
   }

   @Override
   public int centerAcTimerDel(byte timerId) {
       int ret = CLib.ClRfTimerDel(getHandle(), timerId, 0);
       return KitRs.clibRsMap(ret);
   }

   @Override
   public int centerAcTimerRefresh() {
       int clibRs = CLib.ClRfTimerRefresh(getHandle());
       return KitRs.clibRsMap(clibRs);
   }
    
}
