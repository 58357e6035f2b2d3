/*
 * Fills each tool row with its title and shows or hides the icon from the item's isShow flag. The
 * icon alone is made clickable, so taps reach the adapter's child-click listener.
 */
package com.welbedex.shinephone.adapter.tool;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.tool.ToolSelectBean;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

public class ToolSelectAdapter extends BaseQuickAdapter<ToolSelectBean, BaseViewHolder> {
    public ToolSelectAdapter(int layoutResId, @Nullable List<ToolSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolSelectBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        View ivIcon = helper.getView(R.id.ivIcon);
        if (item.isShow()) {
            MyUtils.showAllView(ivIcon);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or
            // not the icon shows.
            MyUtils.hideAllView(View.INVISIBLE, ivIcon);
        }
        helper.addOnClickListener(R.id.ivIcon);
    }
}
