package com.welbedex.shinephone.activity.v2;

import android.os.Bundle;
import android.text.TextUtils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;

/** A device setting's screen, opened from the settings list with the device (sn) and the setting's title. */
public class TlxhUsServerTimerSetActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_target);
        android.view.View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        String title = getIntent().getStringExtra("title");
        setHeaderTitle(headerView, TextUtils.isEmpty(title) ? getString(R.string.inverterset_title) : title);
    }
}
