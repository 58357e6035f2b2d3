/*
 * Shows the plain header layout with a back button. From onCreate to onDestroy it stays registered
 * on the default EventBus so that it receives FreshTimingMsg posts.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.FreshTimingMsg;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** A charger's charging duration. */
public class ChargingDurationActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        // Registered here and unregistered in onDestroy. The two calls must stay paired, because
        // EventBus holds a reference to this screen while it is registered.
        EventBus.getDefault().register(this);
    }

    /** The charger's timing was changed on another screen; this screen shows no timing yet. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fresh(FreshTimingMsg msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
