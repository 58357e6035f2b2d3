package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.ScenesRoadBean;

import java.util.List;

/** The ways of a switch panel (or guns of a charger) in a scene task: each row's name and whether it turns on. */
public class ScenesPanelAdapter extends BaseQuickAdapter<ScenesRoadBean, BaseViewHolder> {

    public ScenesPanelAdapter(int layoutResId, @Nullable List<ScenesRoadBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenesRoadBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_status, item.getOnOff() == 1 ? item.getStatusOn() : item.getStatusOff());
        helper.setImageResource(R.id.iv_switch_onoff, item.getOnOff() == 1 ? R.drawable.smarthome_on : R.drawable.smarthome_off);
    }
}
