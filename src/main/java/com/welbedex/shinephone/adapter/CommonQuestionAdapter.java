/*
 * Fills each row of a quick-adapter list of common questions, using the layout id passed in by the
 * caller.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.CommonQuestionBean;

import java.util.List;

public class CommonQuestionAdapter extends BaseQuickAdapter<CommonQuestionBean, BaseViewHolder> {
    public CommonQuestionAdapter(int layoutResId, @Nullable List<CommonQuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonQuestionBean item) {

        // Only the title text is bound, and the caller's layout must contain textView1.
        helper.setText(R.id.textView1,item.getTittle());
    }
}
