/*
 * Shows air-conditioner entries as tiles plus a special add tile, and tracks a single selected
 * row. convert uses isAddItem to choose between the device tile and the add tile. It picks the
 * device tile's background from the bean's selected flag. setNowSelectPosition clears the flag on
 * the previously selected bean, sets it on the new one and refreshes the list. replaceData applies
 * the selection again to the new data, falling back to row 0 when the old index no longer fits.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.AirConditionBean;

import java.util.Collection;
import java.util.List;

public class AirConditionListAdapter extends BaseQuickAdapter<AirConditionBean.DataBean, BaseViewHolder> {

    /**
     * Index of the selected row, or -1 before any selection. setNowSelectPosition keeps it in step
     * with the beans' selected flags.
     */
    private int nowSelectPosition = -1;

    public AirConditionListAdapter(int layoutResId, @Nullable List<AirConditionBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirConditionBean.DataBean item) {
        if (!item.isAddItem()){//非addItem
            helper.setVisible(R.id.rl_item_container,true);
            helper.setVisible(R.id.ll_add,false);
            String devName = item.getName();
            LinearLayout llitemContainer = helper.getView(R.id.rl_item_container);
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            TextView tvName = helper.getView(R.id.tv_type);

            if (item.isSelected()){//是否选中
                llitemContainer.setBackgroundResource(R.drawable.shape_white_translate40_corner_bg);
            }else {
                llitemContainer.setBackgroundResource(R.drawable.shape_white_translate10_corner_bg);
            }
            ivIcon.setImageResource(R.drawable.air_conditioning_white);
            tvName.setText(devName);
        }else {//addItem
            helper.setVisible(R.id.rl_item_container,false);
            helper.setVisible(R.id.ll_add,true);
            ImageView ivAdd = helper.getView(R.id.iv_add);
            ivAdd.setImageResource(R.drawable.add);
            helper.setText(R.id.tv_add,item.getName());
        }

    }

    public int getNowSelectPosition() {
        return nowSelectPosition;
    }

    public void setNowSelectPosition(int nowSelectPosition) {
        // A position at or beyond the current item count is ignored, and the stored index stays
        // unchanged.
        if(nowSelectPosition<getItemCount()) {
            try {
                if (this.nowSelectPosition != nowSelectPosition) {
                    // The old bean is cleared only while the old index still falls inside the
                    // list, for example after the data shrank.
                    if (this.nowSelectPosition >= 0 && this.nowSelectPosition < getItemCount()) {
                        AirConditionBean.DataBean bean = getItem(this.nowSelectPosition);
                        if (bean == null) {
                            return;
                        }

                        bean.setSelected(false);
                    }
                    this.nowSelectPosition = nowSelectPosition;
                }

                AirConditionBean.DataBean bean = getItem(this.nowSelectPosition);
                // If the bean is already selected, the method returns before notifyDataSetChanged,
                // so repeating the same position causes no redraw.
                if (bean == null || bean.isSelected()) {
                    return;
                }
                bean.setSelected(true);
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void replaceData(@NonNull Collection<? extends AirConditionBean.DataBean> data) {
        super.replaceData(data);
        int nowPos = 0;
        // Example: with 3 new items and an old selection of 5, nowPos becomes 0; with an old
        // selection of 1 it stays 1. An empty list also gives 0, which setNowSelectPosition
        // ignores when the item count is 0.
        if (nowSelectPosition < 0 || nowSelectPosition >= data.size()) {
            nowPos = 0;
        } else if (nowSelectPosition != -1) {
            nowPos = nowSelectPosition;
        }
        setNowSelectPosition(nowPos);
    }
}
