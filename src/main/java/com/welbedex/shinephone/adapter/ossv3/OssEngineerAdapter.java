/*
 * Shows each work-order receiver as a row with name and job id taken from the bean, in the layout
 * the caller supplies.
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssEngineerBean;

import java.util.List;

/** The work-order receivers to pick from: name and job id each. */
public class OssEngineerAdapter extends BaseQuickAdapter<OssEngineerBean, BaseViewHolder> {

    public OssEngineerAdapter(int layoutResId, @Nullable List<OssEngineerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssEngineerBean item) {
        // Both values go in as given, with no fallback text when a field is empty.
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvJobId, item.getJobId());
    }
}
