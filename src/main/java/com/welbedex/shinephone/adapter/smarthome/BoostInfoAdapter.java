/*
 * Fills title and value rows from BoostInfoBean. A null or empty title or content shows "-", so no
 * row is left blank.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.BoostInfoBean;

import java.util.List;

public class BoostInfoAdapter extends BaseQuickAdapter<BoostInfoBean, BaseViewHolder> {
    public BoostInfoAdapter(int layoutResId, @Nullable List<BoostInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoostInfoBean item) {
        TextView tv_info_value = helper.getView(R.id.tv_info_value);
        TextView tv_info_title = helper.getView(R.id.tv_info_title);
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the dash.
        if (!TextUtils.isEmpty(item.getContent())) {
            tv_info_value.setText(item.getContent());
        } else {
            tv_info_value.setText("-");
        }
        // The title is checked separately, so a row can show a real value under a dash title, or
        // the other way round.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tv_info_title.setText(item.getTitle());
        } else {
            tv_info_title.setText("-");
        }
    }
}
