package com.welbedex.shinephone.adapter;

import android.content.Context;

import com.welbedex.shinephone.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Map;

/** The readings of a storage or mix device: each cell shows a reading's "name" and its "value". */
public class StorageSp5kDeticalAdapter extends CommonAdapter<Map<String, String>> {

    public StorageSp5kDeticalAdapter(Context context, int layoutId, List<Map<String, String>> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Map<String, String> item, int position) {
        holder.setText(R.id.tv_name, item.get("name"));
        holder.setText(R.id.tv_value, item.get("value"));
    }

    /** Adds the items, first dropping the old ones when clear is set. */
    public void addAll(List<Map<String, String>> list, boolean clear) {
        if (clear) mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }
}
