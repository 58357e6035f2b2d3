/*
 * Binds each HomeDevListBean to an item_dev_type_smart_home row, showing its icon and device name.
 * The BaseQuickAdapter base class calls convert once for each row it binds.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.HomeDevListBean;

import java.util.List;

public class AddDevTypeAdapter extends BaseQuickAdapter<HomeDevListBean,BaseViewHolder> {
    public AddDevTypeAdapter(@Nullable List<HomeDevListBean> data) {
        super(R.layout.item_dev_type_smart_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDevListBean item) {
        ImageView icon = helper.getView(R.id.iv_device_icon);
        TextView name = helper.getView(R.id.tv_type);
        // getIconId must return a drawable resource id, because the value goes straight to
        // setImageResource.
        icon.setImageResource(item.getIconId());
        name.setText(item.getDevName());

    }
}
