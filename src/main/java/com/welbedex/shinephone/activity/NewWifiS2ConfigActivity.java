package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.view.View;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Position;

/** The 2.4GHz datalogger setup (extras wifiType, intType, jumpType and sn of the datalogger). */
public class NewWifiS2ConfigActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datalog_config5_gconfig4);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getIntent().getStringExtra("sn"));
    }
}
