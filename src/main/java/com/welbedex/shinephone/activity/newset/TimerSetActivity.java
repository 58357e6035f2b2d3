/*
 * Shows only a header whose left image finishes the screen, and holds the TLXHChargePriorityBean
 * last posted sticky on the default EventBus. Registering in onCreate delivers that bean on the
 * main thread. Unregistering in onDestroy stops further deliveries and drops the bus's reference
 * to the screen.
 */
package com.welbedex.shinephone.activity.newset;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.v2.TLXHChargePriorityBean;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Sets a TLX-H charge priority period, handed on as a sticky TLXHChargePriorityBean. */
public class TimerSetActivity extends DemoBase {
    private TLXHChargePriorityBean mPriorityBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header layout is the whole content, so findViewById below finds its headerView.
        setContentView(R.layout.header_title);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventPriorityBean(TLXHChargePriorityBean bean) {
        mPriorityBean = bean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
