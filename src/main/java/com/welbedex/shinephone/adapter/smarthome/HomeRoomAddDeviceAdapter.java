package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;

import java.util.List;

/** The rooms to pick for a new device: each row shows the room's name. */
public class HomeRoomAddDeviceAdapter extends BaseQuickAdapter<HomeRoomBean, BaseViewHolder> {
    public HomeRoomAddDeviceAdapter(int layoutResId, @Nullable List<HomeRoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoomBean item) {
        helper.setText(R.id.tvRoomName, item.getName());
    }
}
