/*
 * Binds a horizontal list of device tiles, where each row shows either a device tile or, for the
 * last position only, an "add" tile. For device rows, the checked flag picks the background. The
 * custom name wins over the device name. The device type picks the icon, and it also gives a
 * fallback name when both names are empty. Views are recycled, so each branch hides the other
 * container before showing its own.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.TuyaDeviceHeadBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.view.AutofitTextViewThree;

import java.util.List;

/**
 * Adapter over TuyaDeviceHeadBean.HeadDevice items. The caller's list is passed straight to
 * BaseQuickAdapter.
 */
public class HeadDevListAdapter extends BaseQuickAdapter<TuyaDeviceHeadBean.HeadDevice, BaseViewHolder> {
    public HeadDevListAdapter(@Nullable List<TuyaDeviceHeadBean.HeadDevice> data) {
        // Every row inflates item_paddle_list, which holds both the device container and the add
        // container; convert hides one of them per row.
        super(R.layout.item_paddle_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuyaDeviceHeadBean.HeadDevice item) {
        LinearLayout llitemContainer = helper.getView(R.id.rl_item_container);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        AutofitTextViewThree tvName = helper.getView(R.id.tv_type);
        LinearLayout llAdd = helper.getView(R.id.ll_add);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        TextView tvAdd = helper.getView(R.id.tv_add);
        //icon
        String type = item.getDevType();
        String customName = item.getCustomName();
        String devName = item.getName();
        int adapterPosition = helper.getAdapterPosition();
        // The last position is always drawn as the add tile, whatever that item holds. For
        // example, with 4 items, position 3 shows "+" and the add text, and its name, type and
        // checked flag are ignored.
        if (adapterPosition == getItemCount() - 1) {
            MyUtils.hideAllView(View.GONE, llitemContainer);
            MyUtils.showAllView(llAdd);
            ivAdd.setImageResource(R.drawable.add);//+号
            tvAdd.setText(mContext.getText(R.string.m添加));
        } else {
            MyUtils.hideAllView(View.GONE, llAdd);
            MyUtils.showAllView(llitemContainer);
            //背景
            if (item.isChecked()) {
                llitemContainer.setBackgroundResource(R.drawable.shape_blue_translate40_corner_bg);
            } else {
                llitemContainer.setBackgroundResource(R.drawable.shape_blue_translate10_corner_bg);
            }
            //name
            if (TextUtils.isEmpty(customName)) {
                tvName.setText(devName);
            } else {
                tvName.setText(customName);
            }

            // The type must not be null, because a switch on a null String throws
            // NullPointerException. The type literal is shown only when both names are empty, e.g.
            // type "charger" with null name and "" custom name shows "charger".
            switch (type) {
                case "thermostat":
                    if (TextUtils.isEmpty(devName) && TextUtils.isEmpty(customName)) {
                        tvName.setText("thermostat");
                    }
                    ivIcon.setImageResource(R.drawable.tuya_thermostat_head_icon);
                    break;
                // The "wukong" branch sets neither a fallback name nor an icon.
                case "wukong":
                    break;
                case "charger":
                    if (TextUtils.isEmpty(devName) && TextUtils.isEmpty(customName)) {
                        tvName.setText("charger");
                    }
                    ivIcon.setImageResource(R.drawable.tuya_charging_pile_icon);
                    break;
                case "shineBoot":
                    if (TextUtils.isEmpty(devName) && TextUtils.isEmpty(customName)) {
                        tvName.setText("shineBoot");
                    }
                    ivIcon.setImageResource(R.drawable.tuya_shineboost_head_icon);
                    break;
                case "socket":
                    if (TextUtils.isEmpty(devName) && TextUtils.isEmpty(customName)) {
                        tvName.setText("socket");
                    }
                    ivIcon.setImageResource(R.drawable.tuya_paddle_head_icon);
                    break;
                // Any unlisted type gets "device" as its fallback name and shares the socket icon.
                default:
                    if (TextUtils.isEmpty(devName) && TextUtils.isEmpty(customName)) {
                        tvName.setText("device");
                    }
                    ivIcon.setImageResource(R.drawable.tuya_paddle_head_icon);
                    break;
            }
        }
        // This runs for every row, including the add tile, so the name always stays on one line.
        tvName.setSingleLine();

    }
}
