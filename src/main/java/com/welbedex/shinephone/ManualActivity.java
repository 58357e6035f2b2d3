package com.welbedex.shinephone;

import android.os.Bundle;

import com.welbedex.shinephone.activity.DemoBase;

/** The product manuals (opened from the service tab); shows its header. */
public class ManualActivity extends DemoBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
    }
}
