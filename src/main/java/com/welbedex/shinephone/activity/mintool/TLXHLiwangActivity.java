/*
 * Shows a header titled by the intent's "title" extra and holds the MaxDataBean the tool list
 * posted sticky on the default EventBus. The screen is registered from onCreate until onDestroy.
 */
package com.welbedex.shinephone.activity.mintool;

import android.os.Bundle;

import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.max.MaxDataBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** A TLX-H inverter's grid (liwang) data on the local tool; takes the inverter data the tool screens share. */
public class TLXHLiwangActivity extends DemoBase {
    private MaxDataBean mMaxData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHeaderOnly(getIntent().getStringExtra("title"));
        // Registering delivers the bean posted last before this screen opened, because the
        // subscriber is sticky. Later posts replace it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMin(MaxDataBean bean) {
        mMaxData = bean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
