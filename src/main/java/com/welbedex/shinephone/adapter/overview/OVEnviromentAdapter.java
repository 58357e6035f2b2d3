/*
 * Shows each environment figure as an icon, a value with its unit, and a note line.
 */
package com.welbedex.shinephone.adapter.overview;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.overview.OVEnviromentBean;

import java.util.List;

/** The overview's environment figures; an item without content shows "--". */
public class OVEnviromentAdapter extends BaseQuickAdapter<OVEnviromentBean, BaseViewHolder> {
    public OVEnviromentAdapter(int layoutResId, List<OVEnviromentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OVEnviromentBean item) {
        helper.setImageResource(R.id.ivIcon, item.getResIconId());
        // A null or empty content shows "--", so an empty content with unit "kg" reads "--kg".
        String content = TextUtils.isEmpty(item.getContent()) ? "--" : item.getContent();
        // A null unit adds nothing, so content "12.5" without a unit shows "12.5" rather than
        // "12.5null".
        helper.setText(R.id.tvContent, content + (item.getUnit() == null ? "" : item.getUnit()));
        helper.setText(R.id.tvNote, item.getNote());
    }
}
