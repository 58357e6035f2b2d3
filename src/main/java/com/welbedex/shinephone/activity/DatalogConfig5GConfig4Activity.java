package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.view.View;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.eventbus.AutoConfigSuccessMsg;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Step 5 of the 2.4GHz+5GHz datalogger setup; closes once the datalogger has joined the Wi-Fi. */
public class DatalogConfig5GConfig4Activity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datalog_config5_gconfig4);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.步骤) + ":5");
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
