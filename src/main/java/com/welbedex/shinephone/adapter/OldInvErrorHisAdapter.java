/*
 * Lists an inverter's past fault records, one row each, showing the fault code and the time it was
 * logged.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.max.MaxErrorBean;

import java.util.List;

/** An inverter's past faults: code and time. */
public class OldInvErrorHisAdapter extends BaseQuickAdapter<MaxErrorBean, BaseViewHolder> {

    public OldInvErrorHisAdapter(int layoutResId, @Nullable List<MaxErrorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaxErrorBean item) {
        // String.valueOf turns the code into text whatever its type; a bare int passed to setText
        // would instead be looked up as a string resource id.
        helper.setText(R.id.tvErrCode, String.valueOf(item.getErrCode()));
        helper.setText(R.id.tvTime, item.getTime());
    }
}
