/*
 * Lists setting names as plain strings, one per row, in the layout given to the constructor.
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;

import java.util.List;

/** The rows of a device's settings list: one setting's name each. */
public class OSSSetNew1Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OSSSetNew1Adapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only the title view is set, so the row layout needs a tvTitle view.
        helper.setText(R.id.tvTitle, item);
    }
}
