/*
 * Shows each agent string as a popup row, with no formatting here, so each string appears exactly
 * as held in the list.
 */
package com.welbedex.shinephone.adapter.ossv3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;

import java.util.List;

/** The installer's agents ("company(code)") in the search screens' agent popup. */
public class OssAgenListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OssAgenListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The text goes into the tvServer view of the row layout.
        helper.setText(R.id.tvServer, item);
    }
}
