/*
 * Binds each String item into the tv_text view of the row layout passed in, so that layout must
 * contain tv_text; the rows change through the adapter's data methods, as replaceData in
 * HomeRoomTransferActivity.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;

import java.util.List;

/** A plain list of texts to pick from. */
public class SimpleStringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimpleStringAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }
}
