package com.welbedex.shinephone.activity.ustool;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.mintool.ToolMainListActivity;
import com.welbedex.shinephone.activity.mintool.USParamCountryActivity;

/** The US local tool (opened from the tool list): its settings list. */
public class USToolMainActivity extends ToolMainListActivity {

    public USToolMainActivity() {
        super("TL-XH-US", new Class<?>[]{USParamCountryActivity.class}, new int[]{R.string.m安规设置});
    }
}
