/*
 * Renders each panel switch as a card. The item's onOff flag decides the background, the status
 * text, both icons and both text colours, and the settings area is registered as a child click so
 * the host's child-click listener receives taps on it.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.PanelSwitchBean;

import java.util.List;

public class PanelSwitchAdapter extends BaseQuickAdapter<PanelSwitchBean.SwichBean, BaseViewHolder> {
    /**
     * Context supplied by the caller and used here only for the status strings; the colours are
     * read through the base adapter's mContext instead.
     */
    private Context context;

    public PanelSwitchAdapter(Context context, int layoutResId, @Nullable List<PanelSwitchBean.SwichBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PanelSwitchBean.SwichBean item) {
        String name = item.getCustomName();
        int onOff = item.getOnOff();
        helper.setText(R.id.tvName, name);
        // Only the value 1 counts as on, and 0 or any other value takes the off styling. Each
        // branch sets the same six properties, so a recycled row never keeps the look of the state
        // it showed before.
        if (onOff == 1) {
            helper.setBackgroundRes(R.id.clParent, R.drawable.shape_ayanblue_corner_bg);
            helper.setText(R.id.tvStatus, context.getString(R.string.m435已开启));
            helper.setImageResource(R.id.ivSwitchIcon, R.drawable.tuya_panel_open);
            helper.setImageResource(R.id.ivSetting, R.drawable.tuya_panel_edit_name_open);
            helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.white1));
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.white1));
        } else {
            helper.setBackgroundRes(R.id.clParent, R.drawable.shape_white_corner_bg);
            helper.setText(R.id.tvStatus, context.getString(R.string.m206已关闭));
            helper.setImageResource(R.id.ivSwitchIcon, R.drawable.tuya_panel_close);
            helper.setImageResource(R.id.ivSetting, R.drawable.tuya_panel_edit_name_close);
            helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.title_2));
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.title_2));
        }
        // Registering clSetting routes taps there to the adapter's child-click listener rather
        // than the row's item click.
        helper.addOnClickListener(R.id.clSetting);
    }
}
