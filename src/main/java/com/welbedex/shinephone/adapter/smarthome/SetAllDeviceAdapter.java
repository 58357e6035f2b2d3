package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.HomeAllDeviceBean;

import java.util.List;

/** All devices with a tick for the commonly used ones; a tap on the tick (rl_seleted) toggles it. */
public class SetAllDeviceAdapter extends BaseQuickAdapter<HomeAllDeviceBean.DataBean, BaseViewHolder> {
    public SetAllDeviceAdapter(int layoutResId, @Nullable List<HomeAllDeviceBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAllDeviceBean.DataBean item) {
        helper.setText(R.id.tvDevName, item.getName());
        helper.setChecked(R.id.cbSelected, item.getUsed() == 1);
        helper.addOnClickListener(R.id.rl_seleted);
    }
}
