package com.welbedex.shinephone.ossactivity.v2;

import android.os.Bundle;

import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.ossv3.OssJKUserSearchBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The installer's users; opened after a sticky OssJKUserSearchBean is posted. */
public class OssUserManagerActivity extends DemoBase {
    private OssJKUserSearchBean mSearchBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSearch(OssJKUserSearchBean bean) {
        mSearchBean = bean;
    }
}
