/*
 * Renders one row per device action in a scene linkage, and lets the caller move a row up or down
 * in the list. convert reads the device type and link type from each SceneLinkageDevSettingBean.
 * From these it picks an on or off icon and builds a one-line setting summary. It shows at most
 * one of the two execution-time lines. itemUp and itemDown swap neighbours in the adapter's own
 * data list, then redraw every row so the 1-based position numbers follow the new order.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;

import java.util.List;

public class LinkageDeviceAdapter  extends BaseQuickAdapter<SceneLinkageDevSettingBean, BaseViewHolder> {
    public LinkageDeviceAdapter(int layoutResId, @Nullable List<SceneLinkageDevSettingBean> data) {
        super(layoutResId, data);
    }

    /**
     * Both time lines are hidden first and then re-shown only by the branch that applies. Off
     * states can show the minimum time and on states the maximum time, each only when its value is
     * non-empty and not "0".
     */
    @Override
    protected void convert(BaseViewHolder helper, SceneLinkageDevSettingBean item) {
        String devType = item.getDevType();
        String devName = item.getDevName();
        String linkType = item.getLinkType();
        String minTime = item.getMinTime();
        String maxTime = item.getMaxTime();
        // Adapter position is 0-based, so the first row shows "1".
        helper.setText(R.id.pos, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tvDeviceName, devName);
        StringBuilder setting = new StringBuilder();
        TextView tvMin = helper.getView(R.id.tv_time_min);
        TextView tvMax = helper.getView(R.id.tv_time_max);
        // Both labels are filled for every row even though at most one becomes visible. The value
        // is appended as-is, so a minTime of "15" reads "<label> : 15min".
        String sMinTime = mContext.getString(R.string.每个信号设备的最短执行时间) + " : " + item.getMinTime() + "min";
        tvMin.setText(sMinTime);
        String sMaxTime = mContext.getString(R.string.设备每天最长执行时间) + " : " + item.getMaxTime() + "min";
        tvMax.setText(sMaxTime);
        // Resetting to GONE here means a view reused from an earlier row never keeps a time line
        // its new branch did not turn on.
        tvMin.setVisibility(View.GONE);
        tvMax.setVisibility(View.GONE);

        // devType must not be null, since switching on a null String throws NullPointerException.
        // A type outside the four cases sets no icon and leaves the setting text empty.
        switch (devType){
            case "socket"://智能插座
                // Only linkType "shut" counts as off; any other value, including null, takes the
                // on branch.
                if ("shut".equals(linkType)) {
                    helper.setImageResource(R.id.ivIcon,R.drawable.socket_status_off);
                    setting.append(mContext.getString(R.string.m221开关) ).append(":").append(mContext.getString(R.string.m关闭));
                    if (!TextUtils.isEmpty(minTime) && !"0".equals(minTime)){
                        tvMin.setVisibility(View.VISIBLE);
                    }
                    tvMax.setVisibility(View.GONE);
                } else {
                    setting.append(mContext.getString(R.string.m221开关) ).append(":").append(mContext.getString(R.string.m开启));
                    helper.setImageResource(R.id.ivIcon,R.drawable.socket_status_on);
                    if (!TextUtils.isEmpty(maxTime)&& !"0".equals(maxTime)){
                        tvMax.setVisibility(View.VISIBLE);
                    }
                    tvMin.setVisibility(View.GONE);
                }
                helper.setVisible(R.id.ivEdit,true);
                break;
            case "thermostat"://智能温控器
                if ("shut".equals(linkType)) {
                    setting.append(mContext.getString(R.string.m221开关)).append(":").append(mContext.getString(R.string.m关闭));
                    helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_off);
                    if (!TextUtils.isEmpty(minTime) && !"0".equals(minTime)){
                        tvMin.setVisibility(View.VISIBLE);
                    }
                    tvMax.setVisibility(View.GONE);
                } else {
                    // The double is appended in Java's default form, so 26 shows as "26.0℃".
                    double linkValue = item.getLinkValue();
                    setting.append(mContext.getString(R.string.m221开关)).append(":").append(mContext.getString(R.string.m开启)).append(",");
                    setting.append(mContext.getString(R.string.m设置温度)).append(":").append(linkValue).append("℃");
                    helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_on);
                    if (!TextUtils.isEmpty(maxTime) && !"0".equals(maxTime)){
                        tvMax.setVisibility(View.VISIBLE);
                    }
                    tvMin.setVisibility(View.GONE);
                }
                helper.setVisible(R.id.ivEdit,true);
                break;
            // Built the same way as the thermostat branch, differing only in its icons.
            case "wukong"://唔家空调

                if ("shut".equals(linkType)) {
                    setting.append(mContext.getString(R.string.m221开关) ).append(":").append(mContext.getString(R.string.m关闭));
                    helper.setImageResource(R.id.ivIcon,R.drawable.aircondition_status_off);

                    if (!TextUtils.isEmpty(minTime) && !"0".equals(minTime)){
                        tvMin.setVisibility(View.VISIBLE);
                    }
                    tvMax.setVisibility(View.GONE);
                } else {
                    double linkValue = item.getLinkValue();
                    setting.append(mContext.getString(R.string.m221开关) ).append(":").append(mContext.getString(R.string.m开启)).append(",");
                    setting.append(mContext.getString(R.string.m设置温度)).append(":").append(linkValue).append("℃");
                    helper.setImageResource(R.id.ivIcon,R.drawable.aircondition_status_on);

                    if (!TextUtils.isEmpty(maxTime)&& !"0".equals(maxTime)){
                        tvMax.setVisibility(View.VISIBLE);
                    }
                    tvMin.setVisibility(View.GONE);
                }
                helper.setVisible(R.id.ivEdit,true);
                break;
            // road is read one character per channel, and only the character '1' means on. Each
            // channel is numbered from 1 by its index, not by any name.
            case "switch":
                int count=0;
                String road = item.getRoad();
                char[] chars = road.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    String name = mContext.getString(R.string.m221开关) + String.valueOf(i+1);//仅仅坐标，显示开关1，2，3
                    // For road "101" the text becomes
                    // "<label>1-<on>,<label>2-<off>,<label>3-<on>," with count 2.
                    if (String.valueOf(chars[i]).equals("1")) {
                        count++;
                        setting.append(name).append("-").append(mContext.getString(R.string.m开启)).append(",");
                    } else {
                        setting.append(name).append("-").append(mContext.getString(R.string.m关闭)).append(",");
                    }
                }
                // One channel that is on is enough to show the on icon and the maximum-time line.
                // With no channel on, the row gets the off icon and the minimum-time line.
                if (count > 0) {//有至少一路开监设备就是开的
                    helper.setImageResource(R.id.ivIcon,R.drawable.switch_status_on);
                    if (!TextUtils.isEmpty(maxTime)&& !"0".equals(maxTime)){
                        tvMax.setVisibility(View.VISIBLE);
                    }
                    tvMin.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(minTime) && !"0".equals(minTime)){
                        tvMin.setVisibility(View.VISIBLE);
                    }
                    tvMax.setVisibility(View.GONE);
                    helper.setImageResource(R.id.ivIcon,R.drawable.switch_status_off);
                }
                helper.setVisible(R.id.ivEdit,true);
                break;
        }
        // Every switch channel and the on-state temperature parts end with a comma. The single
        // trailing one is cut here, so "a,b," becomes "a,b".
        String s = setting.toString();
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        helper.setText(R.id.tv_device_set,s);

        // Registering these child views routes their taps to the adapter's item-child click
        // listener instead of the whole-row click.
        helper.addOnClickListener(R.id.rlEdit);
        helper.addOnClickListener(R.id.rlDelete);
        helper.addOnClickListener(R.id.ivUp);
        helper.addOnClickListener(R.id.ivDown);
    }

    /**
     * Swaps the row with the one above it and does nothing for position 0. notifyDataSetChanged
     * rebinds all rows, not just the two swapped ones, so every position number updates.
     */
    public void itemUp(int position) {
        List<SceneLinkageDevSettingBean> data = getData();
        if (position == 0) return;
        SceneLinkageDevSettingBean nowBean = data.get(position);
        SceneLinkageDevSettingBean newBean = data.get(position - 1);
        data.set(position, newBean);
        data.set(position - 1, nowBean);
        notifyDataSetChanged();
    }

    /**
     * Mirrors itemUp: swaps the row with the one below it and does nothing for the last position.
     */
    public void itemDown(int position) {
        List<SceneLinkageDevSettingBean> data = getData();
        if (position == data.size() - 1) return;
        SceneLinkageDevSettingBean nowBean = data.get(position);
        SceneLinkageDevSettingBean newBean = data.get(position + 1);
        data.set(position, newBean);
        data.set(position + 1, nowBean);
        notifyDataSetChanged();
    }
}
