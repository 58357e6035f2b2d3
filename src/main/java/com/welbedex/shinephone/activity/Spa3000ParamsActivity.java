/*
 * Shows an SPA3000 parameters header. onCreate sets the plain header layout and then registers on
 * the default EventBus, which delivers any sticky SPA3000ParamsBean to onEventMixBean. That
 * handler titles the header with the bean's serial number, and onDestroy unregisters.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.SPA3000ParamsBean;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** An SPA3000 inverter's parameters, handed on as a sticky SPA3000ParamsBean; shows its serial number. */
public class Spa3000ParamsActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        // Registering comes after setContentView because the sticky handler can run during
        // register and looks up the header view, which must already exist.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMixBean(SPA3000ParamsBean bean) {
        setHeaderTitle(findViewById(R.id.headerView), bean.getSerialNum());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
