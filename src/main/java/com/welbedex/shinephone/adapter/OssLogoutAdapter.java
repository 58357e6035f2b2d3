/*
 * Fills each entry of the account menu with its text, in the row layout given to the constructor.
 */
package com.welbedex.shinephone.adapter;

import android.content.Context;

import com.welbedex.shinephone.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/** The entries of the installer's account menu (log out, tools). */
public class OssLogoutAdapter extends CommonAdapter<String> {

    public OssLogoutAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String text, int position) {
        // The text goes into tvServer, so the row layout passed in has to contain a view with that
        // id.
        holder.setText(R.id.tvServer, text);
    }
}
