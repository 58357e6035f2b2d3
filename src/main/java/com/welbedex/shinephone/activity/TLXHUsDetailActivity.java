/*
 * Fills the battery detail screen's two hooks for a TLX-H US. controlIntent opens TLXHSetActivity
 * with deviceId and tlxhType 1, and showParams opens NewInverterdevicedataActivity as the TLX-H
 * detail does. Both editName overrides re-declare @Subscribe and forward rename and delete events
 * to the base.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import com.welbedex.shinephone.activity.v2.TLXHSetActivity;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** A TLX-H US inverter's detail; its settings are the TLX-H set screen in its US form (tlxhType 1). */
public class TLXHUsDetailActivity extends BatteryDetailBaseActivity {

    @Override
    protected Intent controlIntent() {
        // tlxhType 1 selects the US form; the TLX-H detail screen sends 0 to the same
        // TLXHSetActivity.
        return new Intent(this, TLXHSetActivity.class).putExtra("sn", deviceId).putExtra("tlxhType", 1);
    }

    @Override
    protected void showParams() {
        // Parameters open the same screen with the same extras as the TLX-H detail, deviceType
        // inverter_TLX included; only the settings form differs.
        startActivity(new Intent(this, NewInverterdevicedataActivity.class).putExtra("inverterId", deviceId).putExtra("datalogSn", datalogSn)
                .putExtra("deviceAilas", deviceAilas).putExtra("snominalPower", nominalPower).putExtra("deviceType", "inverter_TLX"));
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
