/*
 * Shows one row per map in the list it is given, reading the "pv", "volt", "current" and "watt"
 * keys into four text views of the row layout passed to the constructor. The list is held, not
 * copied, so changes the caller makes to it appear after the next notify. setItemCount caps the
 * row count, and before it is called every row shows.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbedex.shinephone.R;

import java.util.List;
import java.util.Map;

/** The rows of an inverter's important readings: name (pv), voltage, current and power; shows the first itemCount rows. */
public class InverterDataAdapter extends RecyclerView.Adapter<InverterDataAdapter.Holder> {

    private final int layoutRes;
    private final List<Map<String, Object>> data;
    /**
     * A negative value means no cap; starting at -1 shows the full list until setItemCount is
     * called.
     */
    private int itemCount = -1;

    public InverterDataAdapter(@LayoutRes int layoutRes, List<Map<String, Object>> data) {
        this.layoutRes = layoutRes;
        this.data = data;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        // A negative cap shows the whole list; otherwise the smaller of cap and size wins. A cap
        // of 3 on 5 items gives 3 rows, a cap of 8 gives 5, and a cap of 0 gives none, so binding
        // never indexes past the list's end.
        return itemCount < 0 ? data.size() : Math.min(itemCount, data.size());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Map<String, Object> item = data.get(position);
        holder.pv.setText(text(item.get("pv")));
        holder.volt.setText(text(item.get("volt")));
        holder.current.setText(text(item.get("current")));
        holder.watt.setText(text(item.get("watt")));
    }

    /** A value the device didn't report shows empty. */
    private static String text(Object value) {
        // A missing key becomes an empty string rather than the text "null", which String.valueOf
        // would give; numbers and other objects show through their toString.
        return value == null ? "" : String.valueOf(value);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView pv;
        final TextView volt;
        final TextView current;
        final TextView watt;

        Holder(View view) {
            super(view);
            pv = view.findViewById(R.id.tv_pv);
            volt = view.findViewById(R.id.tv_volt);
            current = view.findViewById(R.id.tv_current);
            watt = view.findViewById(R.id.tv_watt);
        }
    }
}
