package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.eventbus.MessageMonthBean;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The monthly report messages (opened from the message centre). */
public class MessageMonthActivity extends DemoBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** Opens the monthly report carried by a sticky bean in its detail screen; the bean is then removed. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMonthBean(@NonNull MessageMonthBean eventBean) {
        EventBus.getDefault().postSticky(eventBean.getExtraBean());
        jumpTo(MessageMonthDetailActivity.class, false);
        EventBus.getDefault().removeStickyEvent(eventBean);
    }
}
