/*
 * RF curtain info that carries the motor's reported abilities in mCurInfo. This class leaves that
 * field unset, so it may be null.
 */
package com.ixnezo.wukit.support_devs.rfCurtain;

import com.ixnezo.wukit.devdata.BaseRfDevinfo;

public class RfCurtainInfo extends BaseRfDevinfo {
    public CurtainAbility mCurInfo;

    /** What the curtain motor reports it supports. */
    public static class CurtainAbility {
        public boolean support_dir;
        public boolean support_trip_limit;

        public boolean isSupportDir() { return support_dir; }

        public boolean isSupportTripLimit() { return support_trip_limit; }
    }
}
