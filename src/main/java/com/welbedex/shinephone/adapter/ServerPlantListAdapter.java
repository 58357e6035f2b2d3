/*
 * Binds one cell of a plant table: each item carries a plant and a column number, and getText()
 * picks the field for that column. Every bind resets colour, visibility and gravity, so a cell
 * looks the same whichever holder it reuses.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.bean.ServerPlantTableListBean;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

public class ServerPlantListAdapter extends BaseQuickAdapter<ServerPlantTableListBean, BaseViewHolder> {

    public ServerPlantListAdapter(@Nullable List<ServerPlantTableListBean> data) {
        super(R.layout.item_server_plant_manager_table_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerPlantTableListBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.content_bg_white));
        MyUtils.showAllView(tvTitle);
        MyUtils.hideAllView(View.GONE, ivIcon);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setText(getText(item));
    }

    /**
     * Columns 0 to 4 copy text fields and column 5 is the device count. Columns 6 and 7 add a W
     * suffix to the power values, 8 and 9 add kWh to energies passed through MyUtils.double2String
     * with 1, and 10 and 11 add the plant's money unit text.
     */
    private String getText(ServerPlantTableListBean item) {
        String text = "";
        int col = item.getColNum();
        // getPlant() must return a plant for every cell, because every column reads from it.
        ServerPlantListBean.Plant bean = item.getPlant();
        switch (col) {
            case 0:
                text = bean.getPlantName();
                break;
            case 1:
                text = bean.getAlias();
                break;
            case 2:
                text = bean.getCity();
                break;
            case 3:
                text = bean.getTimezone();
                break;
            case 4:
                text = bean.getCreateDateText();
                break;
            case 5:
                int deviceCount = bean.getDeviceCount();
                text = String.valueOf(deviceCount);
                break;
            case 6:
                text = String.valueOf(bean.getCurrentPac()) + "W";
                break;
            case 7:
                text = String.valueOf(bean.getNominalPower()) + "W";
                break;
            case 8:
                text = MyUtils.double2String(bean.geteToday(),1) + "kWh";
                break;
            case 9:
                text = MyUtils.double2String(bean.geteTotal(),1) + "kWh";
                break;
            case 10:
                text = MyUtils.double2String(bean.getEtodayMoney(),1)+ bean.getMoneyUnitText();
                break;
            case 11:
                text = MyUtils.double2String(bean.getEtotalMoney(),1)+ bean.getMoneyUnitText();
                break;
        }

        // An empty or null field, or a column outside 0 to 11, becomes "---". Column 5 never does,
        // since String.valueOf of a count always yields digits.
        if (TextUtils.isEmpty(text)) {
            text = "---";
        }
        return text;
    }

}
