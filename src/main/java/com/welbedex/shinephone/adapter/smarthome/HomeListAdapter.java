/*
 * Binds grid tiles for smart-home devices. An item whose type is "add" becomes an add tile showing
 * its own icon id. Every other item shows its icon, its name, a checkbox ticked when the device
 * exists, and today's energy with "kWh" appended. Each bind hides one container and shows the
 * other, so recycled holders never show both.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.HomeDevListBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.List;

public class HomeListAdapter extends BaseQuickAdapter<HomeDevListBean, BaseViewHolder> {
    public HomeListAdapter(@Nullable List<HomeDevListBean> data) {
        // Each row inflates item_home_smart_home, which holds both the device container and the
        // add container.
        super(R.layout.item_home_smart_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDevListBean item) {
        RelativeLayout container = helper.getView(R.id.rl_item_container);
        RelativeLayout rlAdd = helper.getView(R.id.rl_toAdd);
        ImageView icon = helper.getView(R.id.iv_device_icon);
        TextView name = helper.getView(R.id.tv_type);
        CheckBox stutas = helper.getView(R.id.iv_device_stutas);
        TextView powertoday = helper.getView(R.id.tv_power_today);
        ImageView ivAdd = helper.getView(R.id.iv_to_add);
        // The type must not be null, because equals is called on it. The literal "add" is the
        // marker that turns an item into the add tile.
        if (item.getDevType().equals("add")) {
            MyUtils.hideAllView(View.GONE, container);
            MyUtils.showAllView(rlAdd);
            ivAdd.setImageResource(item.getIconId());
        } else {
            MyUtils.hideAllView(View.GONE, rlAdd);
            MyUtils.showAllView(container);
            icon.setImageResource(item.getIconId());
            name.setText(item.getDevName());
            // The checkbox only mirrors isExist(); this adapter sets no listener on it.
            stutas.setChecked(item.isExist());
            // Today's energy is formatted by SmartHomeUtil.showDouble and suffixed with "kWh".
            powertoday.setText(SmartHomeUtil.showDouble(item.getEleDay()) + "kWh");
        }
    }
}
