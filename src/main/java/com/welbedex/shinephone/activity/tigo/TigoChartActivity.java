/*
 * Keeps the TigoJumpBean posted as a sticky event by the screen that opened it.
 */
package com.welbedex.shinephone.activity.tigo;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.tigo.TigoJumpBean;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The Tigo panels' chart; opened from a Tigo entry with a sticky TigoJumpBean. */
public class TigoChartActivity extends DemoBase {
    private TigoJumpBean mJumpBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        // Registering replays the latest sticky TigoJumpBean right away, so mJumpBean is set
        // during onCreate when one exists and null otherwise.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventJumpBean(TigoJumpBean bean) {
        mJumpBean = bean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; the sticky event is not removed here.
        EventBus.getDefault().unregister(this);
    }
}
