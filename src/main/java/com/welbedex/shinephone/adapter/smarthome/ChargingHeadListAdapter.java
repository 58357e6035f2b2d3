/*
 * Lists charging-pile heads as tiles and ends with an add tile, all using item_paddle_list.
 * convert decides by adapter position, not by bean content. The last row always shows the add tile
 * with the add string, and every other row shows the pile icon, the bean's name and a brighter
 * background when isChecked is set. The last bean in the data is never shown itself; it only fills
 * the add tile's slot.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.ChargingHeadBean;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

public class ChargingHeadListAdapter extends BaseQuickAdapter<ChargingHeadBean.DataBean, BaseViewHolder> {

    public ChargingHeadListAdapter(@Nullable List<ChargingHeadBean.DataBean> data) {
        super(R.layout.item_paddle_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargingHeadBean.DataBean item) {
        LinearLayout llitemContainer = helper.getView(R.id.rl_item_container);
        //信息
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvName = helper.getView(R.id.tv_type);
        //添加
        LinearLayout llAdd = helper.getView(R.id.ll_add);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        TextView tvAdd = helper.getView(R.id.tv_add);

        item.getDevType();
        String devName = item.getName();

        // 最后一项为添加按钮
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            // Both variants are switched on every bind, because a recycled holder may still show
            // the other one.
            MyUtils.hideAllView(View.GONE, llitemContainer);
            MyUtils.showAllView(llAdd);
            ivAdd.setImageResource(R.drawable.add);
            tvAdd.setText(mContext.getText(R.string.DataloggersAct_add));
        } else {
            MyUtils.hideAllView(View.GONE, llAdd);
            MyUtils.showAllView(llitemContainer);

            boolean isChecked = item.isChecked();
            if (isChecked) {//需要勾
                llitemContainer.setBackgroundResource(R.drawable.shape_white_translate40_corner_bg);
            } else {
                llitemContainer.setBackgroundResource(R.drawable.shape_white_translate10_corner_bg);
            }

            tvName.setText(devName);

            ivIcon.setImageResource(R.drawable.tuya_charging_pile_icon);
        }
    }



}
