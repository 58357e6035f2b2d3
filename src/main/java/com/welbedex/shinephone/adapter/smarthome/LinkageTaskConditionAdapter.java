/*
 * Turns each LinkageTaskBean into one text line: a power direction, a comparison sign, a wattage
 * and the action. The action is either a set temperature or an on/off state. The optional
 * deviceType field changes only the name and on/off labels used for the on/off action.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.LinkageTaskBean;

import java.util.List;

public class LinkageTaskConditionAdapter extends BaseQuickAdapter<LinkageTaskBean, BaseViewHolder> {

    /**
     * Stays null when the two-argument constructor is used, which leaves the default labels in
     * place.
     */
    private String deviceType;

    public LinkageTaskConditionAdapter(String deviceType, int layoutResId, @Nullable List<LinkageTaskBean> data) {
        super(layoutResId, data);
        this.deviceType = deviceType;
    }


    public LinkageTaskConditionAdapter(int layoutResId, @Nullable List<LinkageTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkageTaskBean item) {

        String flag = item.getFlag();
        String taskPowerDir;
        // Only flag "0" selects the m261 label; every other value, null included, selects the m262
        // label.
        if ("0".equals(flag)) {
            taskPowerDir = mContext.getString(R.string.m261取电功率);
        } else {
            taskPowerDir = mContext.getString(R.string.m262馈电功率);
        }

        String type = item.getType();
        String symbol;
        // Any type other than "greater" or "less", null included, is shown as "=".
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

        // The socket, wukong and thermostat cases fall into default, which keeps the default
        // labels. "switch" only renames the action to roadName when that is non-empty.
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
                // The charger labels replace both on/off texts only together with a non-empty
                // gunName. With an empty gunName the default switch labels stay.
                case "charger":
                    if (!TextUtils.isEmpty(gunName)){
                        subName = gunName;
                        subStatusOn = mContext.getString(R.string.m充电);
                        subStatusOff = mContext.getString(R.string.m108停止充电);
                    }
                    break;
            }
        }

        // setType "1" shows the temperature and ignores onoff and the device-specific labels.
        if ("1".equals(setType)) {
            value = mContext.getString(R.string.m设置温度) + setTemp + "℃";
        } else {
            if ("1".equals(onoff)) {
                value =  subName + " : " + subStatusOn;
            } else {
                value =  subName + " : " + subStatusOff;
            }
        }
        // The sign sits directly between label and number. flag "0", type "greater", power "500",
        // onoff "1" and roadName "R1" under "switch" give "<m261>>500W  R1 : <m183>".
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
