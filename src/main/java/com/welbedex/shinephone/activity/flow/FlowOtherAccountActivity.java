package com.welbedex.shinephone.activity.flow;

import android.os.Bundle;

import com.welbedex.shinephone.activity.DemoBase;

/** Dataloggers of another account for renewal (opened from the renewal screen): its header, with the title it is given. */
public class FlowOtherAccountActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHeaderOnly(getIntent().getStringExtra("title"));
    }
}
