/*
 * Shows a device's name and serial number, taken from the "name" and "devSn" extras, under a
 * firmware-update header.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;

/** The firmware screen of an air-conditioner remote (wukong): the device's name and serial number. */
public class WukongDeviceUpdataActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wukong_device_updata);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, hence the check
        // before hiding.
        if (actionBar != null) actionBar.hide();
        View header = findViewById(R.id.headerView);
        setHeaderImage(header, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(header, getString(R.string.m460检查固件版本更新));
        ((TextView) findViewById(R.id.tvName)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_sn_value)).setText(getIntent().getStringExtra("devSn"));
    }
}
