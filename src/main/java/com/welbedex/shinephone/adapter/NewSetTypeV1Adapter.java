/*
 * Lists a device's settings by putting each bean's title into the tvTitle view of the row layout
 * chosen by the caller.
 */
package com.welbedex.shinephone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.NewSetTypeBeanV1;

import java.util.List;

/** The rows of a device's settings list: each shows its setting's title. */
public class NewSetTypeV1Adapter extends BaseQuickAdapter<NewSetTypeBeanV1, BaseViewHolder> {

    public NewSetTypeV1Adapter(int layoutResId, List<NewSetTypeBeanV1> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSetTypeBeanV1 item) {
        // Only the title is bound, so no other field of the bean appears in the row.
        helper.setText(R.id.tvTitle, item.getTitle());
    }
}
