/*
 * Shows one service reply message. A sticky MessageQuestionBean, posted before this screen starts,
 * arrives when the screen registers with EventBus; its inner bean's title goes into the header,
 * and the event is then removed.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.eventbus.MessageQuestionBean;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The service reply messages (opened from the message centre). */
public class MessageQuestionActivity extends DemoBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        // Registered after the layout is set, since the sticky bean may be delivered during this
        // call and its handler writes the header.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** Shows the message carried by a sticky bean; the bean is then removed. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventQuestionBean(@NonNull MessageQuestionBean eventBean) {
        setHeaderTitle(findViewById(R.id.headerView), eventBean.getExtraBean().getTitle());
        // Removing it keeps the same message from being handed to the next screen of this kind
        // that registers.
        EventBus.getDefault().removeStickyEvent(eventBean);
    }
}
