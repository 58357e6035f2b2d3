/*
 * Shows air-conditioner setting options with a name, an icon and a check mark, and allows one
 * selection at a time. setSelected clears the bean at the remembered position, marks the tapped
 * bean and redraws the whole list. convert then shows the check mark only on the flagged bean.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.AirconditionCwbean;

import java.util.List;

public class AirconditionSetAdapter extends BaseQuickAdapter<AirconditionCwbean, BaseViewHolder> {
    //记录当前点击前的位置，默认-1
    private int selectPos = -1;

    public AirconditionSetAdapter(int layoutResId, @Nullable List<AirconditionCwbean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirconditionCwbean item) {
        TextView tvCold = helper.getView(R.id.tvCold);
        tvCold.setText(item.getName());
        helper.setImageResource(R.id.ivIcon, item.getRes());
        if (item.isSelectBean()) {
            helper.setVisible(R.id.iv_selected, true);
        } else {
            helper.setVisible(R.id.iv_selected, false);
        }
    }

    /**
     * pos must be a valid index into getData(). The previous selectPos is used as an index too, so
     * the data must not shrink below it between calls.
     */
    public void setSelected(int pos) {
        //如果上次点击位置不为-1，说明前面点过item了
        if (selectPos != -1) {
            getData().get(selectPos).setSelectBean(false);
        }
        //获取当前点击位置的实体对象
        AirconditionCwbean bean = getData().get(pos);
        if (bean != null) {
            bean.setSelectBean(true);
            }


        //记录当前点击位置，以便下次刷新
        selectPos = pos;
        notifyDataSetChanged();
    }


}
