package com.welbedex.shinephone.activity;

import android.content.Intent;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** A TLX inverter's detail (reached from an alarm with invType 4); its settings are the TLX set screen. */
public class TLXDetailActivity extends InverterDetailDevice3Activity {

    @Override
    protected Intent controlIntent() {
        return new Intent(this, TLXSetActivity.class).putExtra("sn", getIntent().getStringExtra("id"));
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
