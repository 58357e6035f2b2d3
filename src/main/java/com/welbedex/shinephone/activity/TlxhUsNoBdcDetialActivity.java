package com.welbedex.shinephone.activity;

import android.content.Intent;
import com.welbedex.shinephone.activity.v2.TLXHUsNoBDCSetActivity;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** A TLX-H US inverter without its battery converter (BDC): its detail; its settings are the TLX-H US no-BDC set screen. */
public class TlxhUsNoBdcDetialActivity extends InverterDetailDevice3Activity {

    @Override
    protected Intent controlIntent() {
        return new Intent(this, TLXHUsNoBDCSetActivity.class).putExtra("sn", getIntent().getStringExtra("id"));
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
