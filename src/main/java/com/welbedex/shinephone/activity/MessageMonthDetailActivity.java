/*
 * Shows a monthly report message's title in the header: MessageMonthActivity posts the report's
 * NoticeExtraBean as sticky and then starts this screen, which picks the bean up when it registers
 * with EventBus.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.NoticeExtraBean;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** A monthly report message, handed on as a sticky NoticeExtraBean; shows its title. */
public class MessageMonthDetailActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        // Registering comes after setContentView because the sticky bean is handed over during
        // this call, on the main thread, and its handler needs headerView.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMonthBean(NoticeExtraBean bean) {
        setHeaderTitle(findViewById(R.id.headerView), bean.getTitle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
