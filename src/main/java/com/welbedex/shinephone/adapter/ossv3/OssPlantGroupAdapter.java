/*
 * Shows each plant group in the popup as its name followed by its id in brackets.
 */
package com.welbedex.shinephone.adapter.ossv3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssPlantGroupBean;

import java.util.List;

/** The installer's plant groups ("name(id)") in the plant search's group popup. */
public class OssPlantGroupAdapter extends BaseQuickAdapter<OssPlantGroupBean, BaseViewHolder> {

    public OssPlantGroupAdapter(int layoutResId, List<OssPlantGroupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssPlantGroupBean item) {
        // %d needs an integer id: a group "North" with id 12 shows as "North(12)", and a
        // non-integer id would throw IllegalFormatConversionException.
        helper.setText(R.id.tvServer, String.format("%s(%d)", item.getName(), item.getId()));
    }
}
