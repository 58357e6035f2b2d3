/*
 * Shows a plain list of setting names, binding each string into the row's tvTitle view through the
 * CommonAdapter base.
 */
package com.welbedex.shinephone.adapter;

import android.content.Context;

import com.welbedex.shinephone.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/** The rows of an installer's settings list: one setting's name each. */
public class OssDatalogSetAdapter extends CommonAdapter<String> {

    public OssDatalogSetAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String title, int position) {
        // The position argument goes unused; a row's text depends only on its string.
        holder.setText(R.id.tvTitle, title);
    }
}
