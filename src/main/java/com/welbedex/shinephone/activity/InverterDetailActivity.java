package com.welbedex.shinephone.activity;

import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Reached from an alarm's detail screen with the inverter's extras: the inverter detail screen. */
public class InverterDetailActivity extends InverterDetailDevice3Activity {

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeviceEditNameSucessMsg msg) {
        super.editName(msg);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeleteDiviceMsg msg) {
        super.editName(msg);
    }
}
