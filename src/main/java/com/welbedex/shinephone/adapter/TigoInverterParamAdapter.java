/*
 * Lists parameters as title and content pairs, one bean per row, in the layout the caller
 * supplies.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.tigo.TigoInverterParamBean;

import java.util.List;

/** Rows of title and value. */
public class TigoInverterParamAdapter extends BaseQuickAdapter<TigoInverterParamBean, BaseViewHolder> {

    public TigoInverterParamAdapter(int layoutResId, @Nullable List<TigoInverterParamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TigoInverterParamBean item) {
        // Both texts come straight from the bean with no formatting or fallback, so an empty
        // content shows an empty value.
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getContent());
    }
}
