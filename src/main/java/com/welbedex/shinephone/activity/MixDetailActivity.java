/*
 * Fills in the battery detail base for a Mix device. Its settings screen is MixSetActivity, given
 * the device's serial number and device type 0, and its parameters are shown through
 * showMixParams(0); both EventBus handlers pass their events on to the base.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import com.welbedex.shinephone.activity.mix.MixSetActivity;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** A Mix (storage inverter) device's detail; its settings are the Mix set screen. */
public class MixDetailActivity extends BatteryDetailBaseActivity {

    @Override
    protected Intent controlIntent() {
        return new Intent(this, MixSetActivity.class).putExtra("serialNum", deviceId).putExtra("deviceType", 0);
    }

    @Override
    protected void showParams() {
        showMixParams(0);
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
