/*
 * Shows a confirmation header and a next button; the button opens HostPostGuideActivity with this
 * screen's extras copied and leaves through jumpTo. While open, it listens on the default EventBus
 * and closes on a DeviceAddOrDelMsg of type 2.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Before AP pairing: the device's light must flash slowly; then the hotspot guide, with every extra passed on. */
public class DeviceLightStatusActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_add_confirm);
        // Registered here and unregistered in onDestroy, so that messages stop reaching this
        // screen once it is gone.
        EventBus.getDefault().register(this);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.确认设备已重置灯在慢闪));
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            Intent intent = new Intent(this, HostPostGuideActivity.class);
            intent.putExtras(getIntent());
            jumpTo(intent, true);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        // Any type 2 message closes this screen, whichever device it names.
        if (msg.getType() == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
