package com.welbedex.shinephone.activity.v2;

import android.os.Bundle;
import android.text.TextUtils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;

/** A device setting's screen, opened from the settings list with the device (sn) and the setting's title. */
public class TlxhUsRampRateActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        showHeaderOnly(TextUtils.isEmpty(title) ? getString(R.string.inverterset_title) : title);
    }
}
