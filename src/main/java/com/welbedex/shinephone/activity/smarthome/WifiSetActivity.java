/*
 * Holds the start and end texts of a period picked on TimeSelectActivity and received over the
 * event bus.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.SelectTimeResultMsg;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** A device's Wi-Fi schedule; takes the period chosen on the time screen. */
public class WifiSetActivity extends DemoBase {
    private String startTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        // The message is not sticky, so this screen must already be registered when
        // TimeSelectActivity posts; it stays registered until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPeriod(SelectTimeResultMsg msg) {
        // Texts as TimeSelectActivity formats them, such as "08:00"; a later message overwrites
        // earlier values.
        startTime = msg.getStartTime();
        endTime = msg.getEndTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
