/*
 * Gives the shared device detail screen its settings target for a TLX-H without BDC. controlIntent
 * opens TLXHNoBDCSetActivity with the serial taken from this screen's own id extra and tlxhType 0.
 * Both editName overrides re-declare @Subscribe and forward rename and delete events to the base.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import com.welbedex.shinephone.activity.v2.TLXHNoBDCSetActivity;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** A TLX-H inverter without its battery converter (BDC): its detail; its settings are the TLX-H no-BDC set screen. */
public class TLXDNBDCetailActivity extends InverterDetailDevice3Activity {

    @Override
    protected Intent controlIntent() {
        return new Intent(this, TLXHNoBDCSetActivity.class).putExtra("sn", getIntent().getStringExtra("id")).putExtra("tlxhType", 0);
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
