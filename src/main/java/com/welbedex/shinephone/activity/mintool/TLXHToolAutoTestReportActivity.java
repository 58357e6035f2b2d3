/*
 * Shows a header with the "title" extra the tool list passes and keeps the TLXHAutoTestReportBean
 * that the list posts sticky before opening this screen. EventBus delivers it on the main thread
 * when onCreate registers. onDestroy unregisters so the bus no longer refers to the finished
 * screen.
 */
package com.welbedex.shinephone.activity.mintool;

import android.os.Bundle;

import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.tool.TLXHAutoTestReportBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** A TLX-H inverter's auto-test report on the local tool, handed on as a sticky TLXHAutoTestReportBean. */
public class TLXHToolAutoTestReportActivity extends DemoBase {
    private TLXHAutoTestReportBean mReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHeaderOnly(getIntent().getStringExtra("title"));
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMin(TLXHAutoTestReportBean bean) {
        mReport = bean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
