/*
 * Fills the shared battery detail screen's hooks for an SPA3000. controlIntent opens
 * MixSetActivity with the serial and deviceType 1, and showParams asks the base for the Mix
 * parameters in form 1. Both editName overrides re-declare @Subscribe and pass rename and delete
 * events on to the base.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import com.welbedex.shinephone.activity.mix.MixSetActivity;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** An SPA3000 (AC-coupled storage) device's detail; its settings are the Mix set screen in its SPA form (deviceType 1). */
public class Spa3000DetailActivity extends BatteryDetailBaseActivity {

    @Override
    protected Intent controlIntent() {
        return new Intent(this, MixSetActivity.class).putExtra("serialNum", deviceId).putExtra("deviceType", 1);
    }

    @Override
    protected void showParams() {
        // The 1 here is the same form number that controlIntent gives the settings screen as
        // deviceType.
        showMixParams(1);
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
