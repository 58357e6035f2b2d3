package com.welbedex.shinephone.activity.mixtool;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.mintool.OldInvConfigTypeSelectActivity;

/** Sets the SPI (system protection interface) of an SPH/SPA inverter: pick disabled or enabled, then set. */
public class MixSPIActivity extends OldInvConfigTypeSelectActivity {

    /** Register by type (0 disabled, 1 enabled). */
    @Override
    protected int register(int type) {
        return new int[]{0x0017}[type];
    }

    @Override
    protected String[] items() {
        return new String[]{getString(R.string.m关闭), getString(R.string.m开启)};
    }
}
