/*
 * Binds each device setting of a scene to a row with the device name and an on or off label.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;

import java.util.List;

/**
 * The devices of an executed scene, each with the state the scene set it to.
 */
public class ScenesDivceListAdapter extends BaseQuickAdapter<SceneLinkageDevSettingBean, BaseViewHolder> {

    public ScenesDivceListAdapter(int layoutResId, @Nullable List<SceneLinkageDevSettingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneLinkageDevSettingBean item) {
        helper.setText(R.id.tvDeviceName, item.getDevName());
        // Only a link type of exactly "shut" shows the off label; any other value, null included,
        // shows the on label.
        helper.setText(R.id.tv_status, "shut".equals(item.getLinkType()) ? R.string.m关闭 : R.string.m开启);
    }
}
