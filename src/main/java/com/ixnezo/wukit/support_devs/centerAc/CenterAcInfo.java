package com.ixnezo.wukit.support_devs.centerAc;

import com.ixnezo.clib.CenterControlInfo;
import com.ixnezo.clib.CommTimerInfo;
import com.ixnezo.wukit.devdata.BaseRfDevinfo;

/**
 * 中央空调遥控器，包含{@link com.ixnezo.clib.CenterControlInfo}的空调信息
 *
 */
public class CenterAcInfo extends BaseRfDevinfo {
    /**
     * air conditioner control information, see {@link CenterControlInfo}
     */
    public CenterControlInfo mAcControlInfo;
   /**
     * The timers of this device. null when there is no timer.
     */
    public CommTimerInfo mTimers;

}
