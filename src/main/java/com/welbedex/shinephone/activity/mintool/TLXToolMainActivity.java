package com.welbedex.shinephone.activity.mintool;

import com.welbedex.shinephone.R;

/** The TL-X local tool (opened from the tool list): its settings list. */
public class TLXToolMainActivity extends ToolMainListActivity {

    public TLXToolMainActivity() {
        super("TL-X/TL-XE", new Class<?>[]{TLXConfigOneTextActivity.class}, new int[]{R.string.m逆变器参数});
    }
}
