/*
 * Builds the SPH/SPA tool list from the base list screen. On every tap it posts this activity's
 * MaxDataBean sticky before the base class starts the screen, so any opened screen with a sticky
 * MaxDataBean subscriber gets it on registering.
 */
package com.welbedex.shinephone.activity.mixtool;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.mintool.ToolMainListActivity;
import com.welbedex.shinephone.bean.max.MaxDataBean;

import org.greenrobot.eventbus.EventBus;

/** The SPH/SPA local tool: its settings list. */
public class MixToolMainActivity extends ToolMainListActivity {
    /** The device data the battery, BDC and off-grid screens share (sticky). */
    private final MaxDataBean mMaxData = new MaxDataBean();

    public MixToolMainActivity() {
        // Seven screens and seven titles pair by index. MixBattryActivity opens under m电池 and
        // MixBatteryActivity under tj_battery_data.
        super("SPH/SPA", new Class<?>[]{MixConfigTypeSelectActivity.class, MixSPIActivity.class,
                        MixConfigType4Activity.class, MixBattryActivity.class, MixBatteryActivity.class,
                        MixBdcActivity.class, MixLiwangActivity.class},
                new int[]{R.string.m开关机, R.string.tj_spi, R.string.tj_charge_discharge, R.string.m电池,
                        R.string.tj_battery_data, R.string.tj_bdc, R.string.tj_off_grid});
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EventBus.getDefault().postSticky(mMaxData);
        super.onItemClick(adapter, view, position);
    }
}
