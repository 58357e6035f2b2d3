/*
 * Shows one cell per map in its list, with a name view and a value view from the given layout. The
 * list passed in is kept and later refilled in place by replaceData, so the caller's list changes
 * along with it. setItemCount caps the number of cells shown.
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

/** A grid of an inverter's other readings, one name and value per cell; shows the first itemCount cells. */
public class InverterOtherDataAdapter extends RecyclerView.Adapter<InverterOtherDataAdapter.Holder> {

    private final int layoutRes;
    private final List<Map<String, String>> data;
    private int itemCount = -1;

    public InverterOtherDataAdapter(@LayoutRes int layoutRes, List<Map<String, String>> data) {
        this.layoutRes = layoutRes;
        this.data = data;
    }

    /** Shows these cells instead. */
    public void replaceData(List<Map<String, String>> newData) {
        // Skipping the clear when the caller hands back this same list keeps it from being emptied
        // before addAll copies from it, which would leave no cells.
        if (newData != data) {
            data.clear();
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        // A negative cap, including the starting -1, shows every cell; otherwise at most
        // itemCount, so a cap of 6 on 4 cells still shows 4.
        return itemCount < 0 ? data.size() : Math.min(itemCount, data.size());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // With one entry the cell shows that name and value; with several, each pass overwrites
        // both views, so only the last entry in the map's iteration order stays visible, and an
        // empty map leaves what the recycled holder showed before.
        for (Map.Entry<String, String> e : data.get(position).entrySet()) {
            holder.key.setText(e.getKey());
            holder.value.setText(e.getValue());
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView key;
        final TextView value;

        Holder(View view) {
            super(view);
            key = view.findViewById(R.id.tv_key);
            value = view.findViewById(R.id.tv_value);
        }
    }
}
