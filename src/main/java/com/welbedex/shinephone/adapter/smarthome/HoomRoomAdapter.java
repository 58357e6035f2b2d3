/*
 * Binds each HomeRoomBean to a row with the room's name. The name is coloured by whether the row's
 * layout position equals the stored selected position, and setNowSelectPosition moves the
 * highlight.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;

import java.util.List;

/**
 * The home's rooms as tabs; the selected room is drawn highlighted.
 */
public class HoomRoomAdapter extends BaseQuickAdapter<HomeRoomBean, BaseViewHolder> {
    /**
     * Starts on the first row and is not checked against the list size, so a value past the end
     * highlights no row.
     */
    private int nowSelectPosition = 0;

    public HoomRoomAdapter(int layoutResId, @Nullable List<HomeRoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoomBean item) {
        boolean selected = helper.getLayoutPosition() == nowSelectPosition;
        helper.setText(R.id.tv_room_name, item.getName());
        helper.setTextColor(R.id.tv_room_name, ContextCompat.getColor(mContext, selected ? R.color.headerView : R.color.content_bg_white));
    }

    public int getNowSelectPosition() {
        return nowSelectPosition;
    }

    public void setNowSelectPosition(int nowSelectPosition) {
        this.nowSelectPosition = nowSelectPosition;
        // Redraws every row so the old highlight clears as the new one appears.
        notifyDataSetChanged();
    }
}
