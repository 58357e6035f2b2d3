/*
 * Binds each stored notice to a row, filling three text views from the bean's title, date and
 * details.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.NoticeExtraBean;

import java.util.List;

/** The stored notices: title, date and details. */
public class NoticeNewAdapter extends BaseQuickAdapter<NoticeExtraBean, BaseViewHolder> {
    public NoticeNewAdapter(int layoutResId, @Nullable List<NoticeExtraBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeExtraBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        // The date is shown exactly as the bean holds it, with no formatting here.
        helper.setText(R.id.tvDate, item.getDate());
        helper.setText(R.id.tvContent, item.getDetails());
    }
}
