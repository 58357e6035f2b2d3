/*
 * Shows a list of strings in a list widget, building each row as a bare TextView in code with no
 * layout file.
 */
package com.welbedex.shinephone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** A list of plain text rows (time zones, serial numbers). */
public class SNAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;

    public SNAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, since the rows carry no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView, which every row built here is;
        // otherwise a new one is created.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Converts 12 dp to pixels: at density 2.0 this gives 24 px of padding on each side,
        // truncated to an int.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(list.get(position));
        return tv;
    }
}
