package com.welbedex.shinephone.activity.max;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.mintool.ToolMainListActivity;

/** The MAX local tool (opened from the tool list): its settings list. */
public class MaxMain2Activity extends ToolMainListActivity {

    public MaxMain2Activity() {
        super("MAX/MAC/MOD/MID", new Class<?>[]{ConfigType1Activity.class}, new int[]{R.string.m有功功率百分比});
    }
}
