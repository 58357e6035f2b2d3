package com.welbedex.shinephone.activity.mintool;

import com.welbedex.shinephone.R;

/** Sets the grid standard of a US inverter: pick it, then set. */
public class USParamCountryActivity extends OldInvConfigTypeSelectActivity {

    @Override
    protected int layout() {
        return R.layout.activity_us_param_country;
    }

    /** Holding register of the grid standard (its index in the list). */
    @Override
    protected int register(int type) {
        return 0x0010;
    }

    @Override
    protected String[] items() {
        return getResources().getStringArray(R.array.us_grid_standards);
    }
}
