package com.welbedex.shinephone.activity;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Position;

/** An inverter's settings, opened from its detail screen with inverterId and deviceType; shows the inverter in its header. */
public class InverterSet2Activity extends DemoBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        setHeaderTitle(findViewById(R.id.headerView), getIntent().getStringExtra("inverterId"));
    }
}
