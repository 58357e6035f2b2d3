/*
 * Binds one device operation record to each list row. The record's ctime is formatted with a fixed
 * date-time pattern into tv_date, and tv_action shows the device label, a space, then the action.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.DeviceOpeBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.List;

public class OpeHistoryAdapter extends BaseQuickAdapter<DeviceOpeBean.DataBean, BaseViewHolder> {
    public OpeHistoryAdapter(int layoutResId, @Nullable List<DeviceOpeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceOpeBean.DataBean item) {
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvOpe = helper.getView(R.id.tv_action);
        String timeByMills = SmartHomeUtil.getTimeByMills(item.getCtime(), "yyyy-MM-dd HH:mm:ss");
        tvDate.setText(timeByMills);
        String name = item.getName();
        // A null or empty name falls back to the device type, so a record with no name, type
        // "socket" and action "on" shows "socket on".
        if (TextUtils.isEmpty(name)) {
            name = item.getDevType();
        }
        String action = name + " " + item.getAction();
        tvOpe.setText(action);
    }
}
