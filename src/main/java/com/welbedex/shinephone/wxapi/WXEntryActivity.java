/*
 * On creation, runs DemoBase's setup and then shows the activity_wxentry layout, with no other
 * handling.
 */
package com.welbedex.shinephone.wxapi;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;

public class WXEntryActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
    }
}
