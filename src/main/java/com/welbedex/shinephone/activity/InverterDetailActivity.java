package com.welbedex.shinephone.activity;

import android.content.Intent;

import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Reached from an alarm's detail screen or a plant's device list with the inverter's extras: the inverter detail screen. */
public class InverterDetailActivity extends InverterDetailDevice3Activity {

    /** A pump inverter (invType "4", the family the device list shows with its own status codes) has its own settings. */
    @Override
    protected Intent controlIntent() {
        if (!"4".equals(getIntent().getStringExtra("invType"))) return super.controlIntent();
        return new Intent(this, InverterPumperSetActivity.class).putExtra("inverterId", getIntent().getStringExtra("id"))
                .putExtra("deviceType", "inverter_yang");
    }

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
