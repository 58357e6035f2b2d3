package com.welbedex.shinephone.activity.mixtool;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.mintool.OldInvConfigTypeSelectActivity;

/** Sets one choice of an SPH/SPA inverter (the "type" extra picks the register): pick, then set. */
public class MixConfigTypeSelectActivity extends OldInvConfigTypeSelectActivity {

    /** Register by type (0 disabled, 1 enabled). */
    @Override
    protected int register(int type) {
        return new int[]{0x0010}[type];
    }

    @Override
    protected String[] items() {
        return new String[]{getString(R.string.m关闭), getString(R.string.m开启)};
    }
}
