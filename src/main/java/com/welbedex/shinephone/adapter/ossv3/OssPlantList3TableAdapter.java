/*
 * Renders a plant table as a grid in which each item is one cell. OssPlantManagerV3Bean pairs a
 * plant record with a column number, and getTextByDevice maps columns 0 to 14 to plant fields.
 * convert resets the cell's colour, visibility and gravity on every bind before filling it,
 * because the status column recolours the same reused view. Column 14 goes through
 * getPlantStatusText, which turns the status code into a label and a colour; empty values and
 * unknown columns show "---".
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.graphics.Color;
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
import com.welbedex.shinephone.bean.ossv2.OssPlantManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssPlantManagerV3Bean;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

public class OssPlantList3TableAdapter extends BaseQuickAdapter<OssPlantManagerV3Bean, BaseViewHolder> {

    public OssPlantList3TableAdapter(@Nullable List<OssPlantManagerV3Bean> data) {
        // This adapter uses the same cell layout as the device table, so it needs the same tvTitle
        // and ivIcon views.
        super(R.layout.item_oss_device_list_main,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssPlantManagerV3Bean item) {
        final TextView tvTitle = helper.getView(R.id.tvTitle);
        final ImageView ivIcon = helper.getView(R.id.ivIcon);

        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.content_bg_white));

        MyUtils.showAllView(tvTitle);
        MyUtils.hideAllView(View.GONE,ivIcon);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setText(getTextByDevice(item,tvTitle));
    }

    //根据列号获取电站文本
    private String getTextByDevice(OssPlantManagerV3Bean item, TextView textView) {
        // The record inside the item is the ossv2 plant data type. A colNum outside 0 to 14 leaves
        // the text empty, which becomes "---".
        String text = "";
        OssPlantManagerBean.Pager.Data bean = item.getTotalBean();
        int colNum = item.getColNum();
        switch (colNum){
            case 0:
                text = bean.getPlantName();
                break;
            case 1:
                text = bean.getGroupId();
                break;
            case 2:
                text = bean.getAlias();
                break;
            case 3:
                text = bean.getCityText();
                // A city of "-1" counts as missing.
                if(TextUtils.equals("-1",text) || TextUtils.isEmpty(text))
                    text = "---";
                break;
            case 4:
                text = bean.getTimezone();
                break;
            case 5:
                text = bean.getCreatDate();
                break;
            case 6:
                text = bean.getDeviceCount();
                break;
            case 7:
                text = bean.getNominal_power();
                break;
            case 8:
                text = bean.getEtoday();
                break;
            case 9:
                text = bean.getEtotal();
                break;
            case 10:
                text = bean.getLowEnergy();
                break;
            case 11:
                text = bean.getiCode();
                break;
            case 12:
                text = bean.getFormula_money();
                break;
            case 13:
                text = bean.getAccountName();
                break;
            case 14:
                // The status helper never returns an empty string, so this column is never
                // replaced by "---"; a blank status shows "--".
                text = getPlantStatusText(bean.getStatus(),textView);
                break;
        }
        if (TextUtils.isEmpty(text)){
            text = "---";
        }
        return text;
    }

    private String getPlantStatusText(String text, TextView textView) {
        // These defaults hold when the status is empty: the text "--" and the colour #666666,
        // which is still applied to the view below.
        String myText = "--";
        String color = "#666666";
        if (!TextUtils.isEmpty(text)) {
            switch (text) {
                case "1":
                    myText = mContext.getString(R.string.all_online);
                    //在线 #2cbd0a
                    color = "#2cbd0a";
                    break;
                case "-1":
                    myText = mContext.getString(R.string.离线);
                    //离线 #aaaaaa
                    color = "#aaaaaa";
                    break;

                case "3":
                    myText = mContext.getString(R.string.异常);
                    //异常 #d23535
                    color = "#d23535";
                    break;
                default:
                    // An unlisted code such as "0" is shown as the raw code string and keeps the
                    // default colour.
                    myText = text;
                    break;
            }
        }
        // This runs whether or not the status is empty, so every status cell ends with one of the
        // listed colours; a malformed colour would only be logged.
        try {
            textView.setTextColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myText;
    }
}
