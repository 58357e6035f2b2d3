/*
 * Renders linkage task conditions vertically. Each row gets a fixed heading plus one detail line
 * built from the LinkageTaskBean. The detail text combines power direction, comparison sign,
 * wattage and either a set temperature or an on/off action. deviceType, when set, chooses the name
 * and on/off labels for that action.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.LinkageTaskBean;

import java.util.List;

public class LinkageTaskVerticalAdapter extends BaseQuickAdapter<LinkageTaskBean, BaseViewHolder> {

    /**
     * Set only by the three-argument constructor or setDeviceType. While null or empty, the
     * default labels are used.
     */
    private String deviceType;

    public LinkageTaskVerticalAdapter(String deviceType,int layoutResId, @Nullable List<LinkageTaskBean> data) {
        super(layoutResId, data);
        this.deviceType = deviceType;
    }


    public LinkageTaskVerticalAdapter(int layoutResId, @Nullable List<LinkageTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkageTaskBean item) {
        // Every row gets the same heading text, whatever the bean contains.
        String head = mContext.getString(R.string.执行条件);
        helper.setText(R.id.tv_task_name, head);

        String flag = item.getFlag();
        String taskPowerDir;
        // Only flag "0" selects the m261 label; any other value selects m262.
        if ("0".equals(flag)) {
            taskPowerDir = mContext.getString(R.string.m261取电功率);
        } else {
            taskPowerDir = mContext.getString(R.string.m262馈电功率);
        }

        String type = item.getType();
        String symbol;
        // Anything other than "greater" or "less" is shown as "=".
        if ("greater".equals(type)) {
            symbol = ">";
        } else if ("less".equals(type)) {
            symbol = "<";
        } else {
            symbol =  "=";
        }

        String power = item.getPower();
        String value;
        String setType = item.getSetType();
        String setTemp = item.getSetTemp();
        String onoff = item.getOnoff();
        String subName = mContext.getString(R.string.m221开关);
        String subStatusOn = mContext.getString(R.string.m183开启);
        String subStatusOff = mContext.getString(R.string.m184关闭);
        String roadName = item.getRoadName();
        String gunName = item.getGunName();

        // Only "switch" and "charger" change the labels. "switch" needs a non-empty roadName, and
        // "charger" needs a non-empty gunName before its charging labels apply.
        if (!TextUtils.isEmpty(deviceType)) {
            switch (deviceType) {
                case "socket":
                case "wukong":
                case "thermostat":
                default:
                    subName = mContext.getString(R.string.m221开关);
                    subStatusOn = mContext.getString(R.string.m183开启);
                    subStatusOff = mContext.getString(R.string.m184关闭);
                    break;
                case "switch":
                    if (!TextUtils.isEmpty(roadName)){
                        subName = roadName;
                    }
                    break;
                case "charger":
                    if (!TextUtils.isEmpty(gunName)){
                        subName = gunName;
                        subStatusOn = mContext.getString(R.string.m充电);
                        subStatusOff = mContext.getString(R.string.m108停止充电);
                    }
                    break;
            }
        }
        // With setType "1" the line ignores onoff. setTemp "24" gives "<m设置温度>24℃".
        if ("1".equals(setType)) {
            value = mContext.getString(R.string.m设置温度) + setTemp + "℃";
        } else {
            if ("1".equals(onoff)) {
                value =  subName + " : " + subStatusOn;
            } else {
                value =  subName + " : " + subStatusOff;
            }
        }
        // power is used as given, so a null power prints "null". flag "1", type "less", power
        // "300" and onoff "0" give "<m262><300W  <switch label> : <m184>".
        String detail = taskPowerDir + symbol + power + "W  " + value;
        helper.setText(R.id.tv_task_detail,detail);
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
