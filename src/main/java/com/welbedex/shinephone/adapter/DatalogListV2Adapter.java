package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.DatalogListV2Bean;

import java.util.List;

/**
 * Rows take their layout from the caller's id: the serial number and whether it is online.
 */
public class DatalogListV2Adapter extends BaseQuickAdapter<DatalogListV2Bean, BaseViewHolder> {

    public DatalogListV2Adapter(int layoutResId, @Nullable List<DatalogListV2Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DatalogListV2Bean item) {
        helper.setText(R.id.tvSn, item.getDatalogSn());
        helper.setText(R.id.tvStatus, item.isLost() ? R.string.all_Lost : R.string.all_Online);
    }
}
