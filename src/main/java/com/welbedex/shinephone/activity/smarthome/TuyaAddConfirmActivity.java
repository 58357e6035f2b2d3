/*
 * The second step of adding a device: the user confirms the device is reset, and the next button
 * opens WiFiConfigActivity with the incoming type passed on.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;

/** Step 2 of adding a device of the chosen type ("type"): reset it, then set up its Wi-Fi. */
public class TuyaAddConfirmActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_add_confirm);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, "Step2." + getString(R.string.确认设备已重置灯在快闪));
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            Intent intent = new Intent(this, WiFiConfigActivity.class);
            intent.putExtra("type", getIntent().getStringExtra("type"));
            // roomId -1 and isRenew false are passed as fixed values.
            intent.putExtra("roomId", -1);
            intent.putExtra("isRenew", false);
            startActivity(intent);
            // Finishing here means going back from the Wi-Fi step skips this confirmation.
            finish();
        });
    }
}
