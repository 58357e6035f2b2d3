/*
 * Lists dataloggers for a data-plan renewal, one row each with serial number, product date and a
 * check box, all in the fixed item_flow_main layout.
 */
package com.welbedex.shinephone.adapter.flow;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.flow.FlowMainBean;

import java.util.List;

/** The dataloggers of a data-plan renewal, each with its check box. */
public class FlowMainAdapter extends BaseQuickAdapter<FlowMainBean, BaseViewHolder> {
    public FlowMainAdapter(@Nullable List<FlowMainBean> data) {
        super(R.layout.item_flow_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlowMainBean item) {
        helper.setText(R.id.tvSn, item.getDatalogSn());
        helper.setText(R.id.tvDate, item.getProductDate());
        // The box is set from the bean's flag on every bind, so what a recycled row shows follows
        // the bean, not the box's last state.
        helper.setChecked(R.id.cbCheck, item.isCheck());
    }
}
