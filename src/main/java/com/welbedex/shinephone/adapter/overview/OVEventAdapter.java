/*
 * Shows each alarm as a row with device alias, serial number, a line combining code and
 * description, and the time it occurred.
 */
package com.welbedex.shinephone.adapter.overview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;

import java.util.List;

/** Alarm rows: device, alarm code and text, time. */
public class OVEventAdapter extends BaseQuickAdapter<OVUserCenterDataBean.EventMessBeanListBean, BaseViewHolder> {
    public OVEventAdapter(int layoutResId, List<OVUserCenterDataBean.EventMessBeanListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OVUserCenterDataBean.EventMessBeanListBean item) {
        helper.setText(R.id.tvAlias, item.getDeviceAlias());
        helper.setText(R.id.tvDeviceSn, item.getDeviceSerialNum());
        // The code goes in brackets before the text: code 101 with "Grid fault" gives "(101) Grid
        // fault"; a null field prints as "null", since %s does not skip it.
        helper.setText(R.id.tvContent, String.format("(%s) %s", item.getEventCode(), item.getDescription()));
        helper.setText(R.id.tvTime, item.getOccurTime());
    }
}
