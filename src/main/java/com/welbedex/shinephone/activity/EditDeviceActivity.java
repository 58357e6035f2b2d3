package com.welbedex.shinephone.activity;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Position;

/** Editing a device, opened from its detail screen with deviceId, deviceType, invType and deviceAilas; shows the device's alias in its header. */
public class EditDeviceActivity extends DemoBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        setHeaderTitle(findViewById(R.id.headerView), getIntent().getStringExtra("deviceAilas"));
    }
}
