/*
 * Shows plant status filters as a two-type list, with type 0 for the normal layout and type 1 for
 * the checked layout. setCheck records the selected position and marks only that bean as checked.
 * convert writes the status name and plant count, with the count colored by row position in rows
 * that are not checked.
 */
package com.welbedex.shinephone.adapter.v2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.v2.PlantStatusBean;
import com.welbedex.shinephone.util.mix.MixUtil;

import java.util.List;

public class PlantStatusAdapter extends BaseMultiItemQuickAdapter<PlantStatusBean, BaseViewHolder> {
    /**
     * Holds the last position given to setCheck, which is 0 until setCheck is first called.
     */
    private int mNowPos = 0;
    /**
     * Indexed by adapter position, so row 0 gets #333333, row 1 gets #3CAD86, row 2 gets #999999
     * and row 3 gets #FA6400.
     */
    private String[] colors = {"#333333", "#3CAD86", "#999999", "#FA6400"};

    public PlantStatusAdapter(List<PlantStatusBean> data) {
        super(data);
        addItemType(0, R.layout.item_plantlist_status);
        addItemType(1, R.layout.item_plantlist_status_check);
    }

    public int getNowPos() {
        return mNowPos;
    }

    /**
     * 设置当前选中的
     *
     * @param position
     */
    public void setCheck(int position) {
        this.mNowPos = position;
        for (int i = 0; i < mData.size(); i++) {
            PlantStatusBean plantStatusBean = mData.get(i);
            if (position == i) {
                plantStatusBean.setCheck(true);
            } else {
                plantStatusBean.setCheck(false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PlantStatusBean item) {
        if (item.isCheck()) {
            helper.setText(R.id.tvStatus, item.getStatus() + " (" + item.getPlantNum() + ")");
        } else {
            // For example, status "Normal" with 5 plants in row 1 builds "Normal (<font
            // color='#3CAD86'>5</font>)", which MixUtil.toHtml turns into styled text.
            StringBuilder builder = new StringBuilder();
            builder.append(item.getStatus());
            builder.append(" (");
            builder.append("<font color='" + colors[helper.getAdapterPosition()] + "'>");
            builder.append(item.getPlantNum());
            builder.append("</font>");
            builder.append(")");
            helper.setText(R.id.tvStatus, MixUtil.toHtml(builder.toString()));
        }
    }
}
