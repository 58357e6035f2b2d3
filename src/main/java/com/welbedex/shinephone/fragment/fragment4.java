/*
 * Keeps the latest TipViewList from the event bus for as long as the fragment's view exists: it
 * registers when the view is inflated and unregisters when the view is destroyed.
 */
package com.welbedex.shinephone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.v2.TipViewList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The older fourth tab; takes the plant's tips, shared as a sticky TipViewList. */
public class fragment4 extends BaseFragment {
    private TipViewList mTips;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.header_title, container, false);
        // A TipViewList posted sticky before this point reaches onEventTip right away, on the main
        // thread, as soon as the fragment registers.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventTip(TipViewList bean) {
        // Each new post replaces the previous value.
        mTips = bean;
    }
}
