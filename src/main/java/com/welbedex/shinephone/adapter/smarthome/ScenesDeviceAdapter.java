/*
 * Renders the actions a scene performs on devices. Each row shows the device name, an icon and a
 * summary built by a switch on devType; a trailing comma is trimmed before the summary goes to
 * tv_device_set, and edit and delete are registered as child clicks. Thermostat and "wukong" rows
 * add a target temperature when not shut, charger and switch rows list one entry per character of
 * their state strings, and socket rows show on or off only.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;

import java.util.List;

public class ScenesDeviceAdapter extends BaseQuickAdapter<SceneLinkageDevSettingBean, BaseViewHolder> {

    public ScenesDeviceAdapter(int layoutResId, @Nullable List<SceneLinkageDevSettingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneLinkageDevSettingBean item) {
        String devType = item.getDevType();
        String devName = item.getDevName();
        String linkType = item.getLinkType();

        helper.setText(R.id.tvDeviceName, devName);

        StringBuilder setting = new StringBuilder();
        // An unlisted devType leaves the summary empty and sets no icon in this method.
        switch (devType) {
            case "thermostat"://地暖
                // "shut" is the only off value: null or any other linkType takes the on branch,
                // which also reports the set temperature.
                if ("shut".equals(linkType)) {
                    setting.append(mContext.getString(R.string.m221开关)).append(":").append(mContext.getString(R.string.m关闭));
                    helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_off);
                } else {
                    // linkValue is a double appended as it stands, so 22 appears as "22.0"
                    // followed by the degree sign.
                    double linkValue = item.getLinkValue();
                    setting.append(mContext.getString(R.string.m221开关)).append(":").append(mContext.getString(R.string.m开启))
                            .append(",").append(mContext.getString(R.string.m设置温度)).append(":").append(linkValue).append("℃");
                    helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_on);
                }
                break;
            case "wukong":
                // Same rule as the thermostat case, but it uses the aircondition icons.
                if ("shut".equals(linkType)) {
                    setting.append(mContext.getString(R.string.m221开关)).append(":").append(mContext.getString(R.string.m关闭));
                    helper.setImageResource(R.id.ivIcon, R.drawable.aircondition_status_off);
                } else {
                    double linkValue = item.getLinkValue();
                    setting.append(mContext.getString(R.string.m221开关)).append(":").append(mContext.getString(R.string.m开启))
                            .append(",").append(mContext.getString(R.string.m设置温度)).append(":").append(linkValue).append("℃");
                    helper.setImageResource(R.id.ivIcon, R.drawable.aircondition_status_on);
                }
                break;
            case "charger":
                int chargerIsonline = 0;
                String connectorId = item.getConnectorId();
                // An empty connectorId shows the off icon with an empty summary.
                if (!TextUtils.isEmpty(connectorId)) {
                    // Each character is one connector, in order. Here any character other than '1'
                    // counts as stopped, so "1x" lists the first connector as charging, the second
                    // as stopped, and selects the on icon.
                    char[] chargeSateArral = connectorId.toCharArray();
                    List<String> gunNameList = item.getGunNameList();
                    for (int i = 0; i < chargeSateArral.length; i++) {
                        // The default label is a string resource followed by the 1-based index,
                        // and it is used unless the name list covers every connector.
                        String chargerDefaultName = mContext.getString(R.string.m221开关) + String.valueOf(i + 1);
                        // A name list shorter than the state string is ignored entirely:
                        // connectorId "110" with two names labels all three connectors by default.
                        if (gunNameList != null && gunNameList.size() >= chargeSateArral.length) {
                            chargerDefaultName = gunNameList.get(i);
                        }
                        if (String.valueOf(chargeSateArral[i]).equals("1")) {//启动 充电中
                            chargerIsonline += 1;
                            setting.append(chargerDefaultName).append("-").append(mContext.getString(R.string.m103充电)).append(",");
                        } else {
                            setting.append(chargerDefaultName).append("-").append(mContext.getString(R.string.m108停止充电)).append(",");
                        }
                    }
                    //若有一个在运行则为在线
                    if (chargerIsonline > 0) {
                        helper.setImageResource(R.id.ivIcon, R.drawable.charger_status_on);
                    } else {
                        helper.setImageResource(R.id.ivIcon, R.drawable.charger_status_off);
                    }
                } else {
                    // No state: show the off icon
                    helper.setImageResource(R.id.ivIcon, R.drawable.charger_status_off);
                }
                break;
            case "socket"://智能插座
                // There is no emptiness check, so a null or empty linkType shows the on state.
                if ("shut".equals(linkType)) {
                    helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_off);
                    setting.append(mContext.getString(R.string.m221开关)).append(":").append(mContext.getString(R.string.m关闭));
                } else {
                    setting.append(mContext.getString(R.string.m221开关)).append(":").append(mContext.getString(R.string.m开启));
                    helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_on);
                }
                break;
            case "switch"://智能开关
                int switchIsonline = 0;
                String road = item.getRoad();
                if (!TextUtils.isEmpty(road)) {
                    // One character per road: '1' is on and anything else is off. Any '1' selects
                    // the on icon, and an empty road shows the off icon with an empty summary.
                    char[] roadArral = road.toCharArray();
                    List<String> switchNameList = item.getSwitchNameList();
                    for (int i = 0; i < roadArral.length; i++) {
                        String switchDefaultName = mContext.getString(R.string.m221开关) + String.valueOf(i + 1);
                        // Switch names follow the same rule as gun names: they are used only when
                        // the list has at least one entry per road.
                        if (switchNameList != null && switchNameList.size() >= roadArral.length) {
                            switchDefaultName = switchNameList.get(i);
                        }
                        if (String.valueOf(roadArral[i]).equals("1")) {//启动 开
                            switchIsonline += 1;
                            setting.append(switchDefaultName).append("-").append(mContext.getString(R.string.m开启)).append(",");
                        } else {
                            setting.append(switchDefaultName).append("-").append(mContext.getString(R.string.m关闭)).append(",");
                        }
                    }
                    //若有一个在运行则为在线
                    if (switchIsonline > 0) {
                        helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_on);
                    } else {
                        helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_off);
                    }
                } else {
                    // No state: show the off icon
                    helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_off);
                }
                break;
        }
        // Charger and switch entries each end with a comma, so the last one is cut: "A-x,B-y,"
        // becomes "A-x,B-y".
        String s = setting.toString();
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        helper.setText(R.id.tv_device_set, s);
        // Edit and delete are child clicks, so the host's child-click listener gets them with the
        // row position.
        helper.addOnClickListener(R.id.rlEdit);
        helper.addOnClickListener(R.id.rlDelete);
    }
}
