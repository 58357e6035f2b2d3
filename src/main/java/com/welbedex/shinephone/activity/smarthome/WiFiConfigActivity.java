package com.welbedex.shinephone.activity.smarthome;

import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The name the smart-home screens open the Wi-Fi step under (ConnetWiFiActivity's screen). */
public class WiFiConfigActivity extends ConnetWiFiActivity {

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        super.onEventDevList(msg);
    }
}
