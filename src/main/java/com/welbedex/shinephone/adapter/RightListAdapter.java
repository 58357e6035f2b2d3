/*
 * Binds each menu bean's title to the row, then its icon when both the layout and the bean provide
 * one, so one adapter serves layouts with and without an icon.
 */
package com.welbedex.shinephone.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ServerRightListBean;

import java.util.List;

/** The rows of a top-right menu: title, and the icon when the row layout has one. */
public class RightListAdapter extends BaseQuickAdapter<ServerRightListBean, BaseViewHolder> {
    public RightListAdapter(int layoutResId, List<ServerRightListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerRightListBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        ImageView icon = helper.getView(R.id.ivIcon);
        // getView returns null when the layout has no ivIcon view, and an icon id of 0 means none;
        // in either case the image is left as it was.
        if (icon != null && item.getResIdIcon() != 0) icon.setImageResource(item.getResIdIcon());
    }
}
