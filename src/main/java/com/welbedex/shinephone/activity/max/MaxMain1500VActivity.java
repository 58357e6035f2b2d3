package com.welbedex.shinephone.activity.max;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.mintool.ToolMainListActivity;

/** The MAX 1500V local tool (opened from the tool list): its settings list. */
public class MaxMain1500VActivity extends ToolMainListActivity {

    public MaxMain1500VActivity() {
        super("MAX 230KTL3 HV", new Class<?>[]{ConfigType1Activity.class}, new int[]{R.string.m有功功率百分比});
    }
}
