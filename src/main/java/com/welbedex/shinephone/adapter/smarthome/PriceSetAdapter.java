/*
 * Fills each price row from its CurrencyPriceBean, showing a not-set text for blank values, and
 * hands taps on its child views to the list.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.CurrencyPriceBean;

import java.util.List;

/** The time-of-use price rows: the period (tap to pick), the price (tap to enter) and a delete button. */
public class PriceSetAdapter extends BaseQuickAdapter<CurrencyPriceBean, BaseViewHolder> {
    public PriceSetAdapter(int layoutResId, @Nullable List<CurrencyPriceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyPriceBean item) {
        // TextUtils.isEmpty treats null and "" alike, so an unset period and an unset price show
        // the same not-set text.
        helper.setText(R.id.tv_time_value, TextUtils.isEmpty(item.getTime()) ? mContext.getString(R.string.m185未设置) : item.getTime());
        helper.setText(R.id.tv_rate_value, TextUtils.isEmpty(item.getPrice()) ? mContext.getString(R.string.m185未设置) : item.getPrice());
        // The list's item-child click listener tells the delete, period and price taps apart by
        // view id.
        helper.addOnClickListener(R.id.fl_delete, R.id.ll_select_time, R.id.tv_rate_value);
    }
}
