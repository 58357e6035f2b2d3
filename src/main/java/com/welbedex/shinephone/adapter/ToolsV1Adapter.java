/*
 * Lists tools by name, each row built from the fixed tool-select layout with only its title filled
 * in.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;

import java.util.List;

/** The tools menu: one row a title. */
public class ToolsV1Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ToolsV1Adapter(@Nullable List<String> data) {
        super(R.layout.item_tool_select_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTitle, item);
        // INVISIBLE rather than GONE keeps the icon's space, so titles stay in the same place as
        // in rows that show one.
        helper.getView(R.id.ivIcon).setVisibility(android.view.View.INVISIBLE);
    }
}
