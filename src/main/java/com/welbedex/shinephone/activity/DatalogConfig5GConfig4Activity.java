package com.welbedex.shinephone.activity;

import android.os.Bundle;

import com.welbedex.shinephone.bean.eventbus.AutoConfigSuccessMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Step 5 of the 2.4GHz+5GHz datalogger setup: the waiting screen, closed once the datalogger has joined the Wi-Fi. */
public class DatalogConfig5GConfig4Activity extends DatalogConfig5GWaitActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomEventBean(AutoConfigSuccessMsg msg) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
