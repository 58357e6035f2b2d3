/*
 * Lists meters that can be added, one row each with the datalogger serial and the meter's address
 * from the bean.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;

import java.util.List;

/** The account's meters to add: each row shows the meter's datalogger serial and its address. */
public class AmmeterAdapter extends BaseQuickAdapter<AmmeterBean, BaseViewHolder> {
    public AmmeterAdapter(int layoutResId, @Nullable List<AmmeterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AmmeterBean item) {
        // Both values are bound as given, so the layout passed to the constructor needs
        // tv_datalog_sn and tv_address views.
        helper.setText(R.id.tv_datalog_sn, item.getDataLogSn());
        helper.setText(R.id.tv_address, item.getAddress());
    }
}
