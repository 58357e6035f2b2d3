/*
 * Binds each panel as a row with its optimizer id, then either a check box or a configured label,
 * depending on the mode fixed at construction.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qfdqc.views.seattable.PanelBean;
import com.qfdqc.views.seattable.SeatBean;
import com.welbedex.shinephone.R;

import java.util.List;

/** Panels with their optimizer: type 1 shows each row's check mark, any other type its configured state. */
public class TigoToolAdapter extends BaseQuickAdapter<PanelBean, BaseViewHolder> {
    /**
     * Set once per adapter: 1 selects check-box rows, needing cbCheck in the layout, and any other
     * value selects the status label, needing tvStatus.
     */
    private final int type;

    public TigoToolAdapter(int layoutResId, @Nullable List<PanelBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PanelBean item) {
        // Each item is cast to SeatBean to read the optimizer id, so a PanelBean that is not a
        // SeatBean throws ClassCastException here.
        helper.setText(R.id.tvName, ((SeatBean) item).getOptimezerId());
        if (type == 1) {
            helper.setChecked(R.id.cbCheck, item.isCheck());
        } else {
            helper.setText(R.id.tvStatus, item.isConfig() ? R.string.m已配置 : R.string.m未配置);
        }
    }
}
