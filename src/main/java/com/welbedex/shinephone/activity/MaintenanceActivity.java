package com.welbedex.shinephone.activity;

import android.os.Bundle;

import com.welbedex.shinephone.R;

/** Adding an after-sales service (opened from the service tab); shows its header. */
public class MaintenanceActivity extends DemoBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
    }
}
