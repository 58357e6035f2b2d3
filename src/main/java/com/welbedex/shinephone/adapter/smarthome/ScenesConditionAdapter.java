/*
 * Renders the trigger conditions of a scene. Each row shows the device name, a status icon and a
 * one-line summary, built in a StringBuilder by a switch on devType; a trailing comma is then cut
 * and the text goes to tv_device_set. Device rows describe a target on/off state, charger and
 * switch rows list one entry per connector or road, and time rows show the time and the repeat
 * rule. Edit and delete are registered as child clicks so the host handles them by position.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.ScenesConditionBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.List;

public class ScenesConditionAdapter extends BaseQuickAdapter<ScenesConditionBean, BaseViewHolder> {

    public ScenesConditionAdapter(int layoutResId, @Nullable List<ScenesConditionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenesConditionBean item) {
        String devType = item.getDevType();
        String devName = item.getDevName();
        String linkType = item.getLinkType();
        String linkValue = item.getLinkValue();

        helper.setText(R.id.tvDeviceName, devName);

        StringBuilder setting = new StringBuilder();
        // A devType that matches no case leaves the summary empty and sets no icon in this method.
        switch (devType) {
            case "thermostat"://地暖
            case "wukong":
                // The off icon is set before the linkType check, so an empty linkType still gets a
                // defined icon and an empty summary. Otherwise "shut" means off and any other
                // value means on.
                helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_off);
                if (!TextUtils.isEmpty(linkType)) {
                    if ("shut".equals(linkType)) {
                        setting.append(mContext.getString(R.string.m221开关)).append(":").append(mContext.getString(R.string.m关闭));
                        helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_off);
                    } else {
                        setting.append(mContext.getString(R.string.m221开关)).append(":").append(mContext.getString(R.string.m开启));
                        helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_on);
                    }
                }
                break;
            case "socket"://智能插座
                // Unlike the thermostat case there is no emptiness check here, so a null or empty
                // linkType falls through to the on branch.
                if ("shut".equals(linkType)) {
                    helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_off);
                    setting.append(mContext.getString(R.string.m221开关)).append(":").append(mContext.getString(R.string.m关闭));
                } else {
                    setting.append(mContext.getString(R.string.m221开关)).append(":").append(mContext.getString(R.string.m开启));
                    helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_on);
                }
                break;
            case "charger":
                int chargerIsonline = 0;
                String connectorId = item.getConnectorId();
                // An empty connectorId shows the off icon and an empty summary.
                if (!TextUtils.isEmpty(connectorId)) {
                    // Each character of connectorId is the state of one connector, in order. '1'
                    // counts as charging and '0' as stopped, while any other character adds
                    // nothing to the summary.
                    char[] chargeSateArral = connectorId.toCharArray();
                    List<String> gunNameList = item.getGunNameList();
                    for (int i = 0; i < chargeSateArral.length; i++) {
                        String chargerDefaultName = mContext.getString(R.string.充电桩) + String.valueOf(i + 1);
                        // Custom names are used only when the list has at least one entry per
                        // character. For connectorId "10" with a one-entry name list, both
                        // connectors fall back to the default label plus their 1-based number.
                        if (gunNameList != null && gunNameList.size() >= chargeSateArral.length) {
                            chargerDefaultName = gunNameList.get(i);
                        }
                        if (String.valueOf(chargeSateArral[i]).equals("1")) {//启动 充电中
                            chargerIsonline += 1;
                            setting.append(chargerDefaultName).append("-").append(mContext.getString(R.string.m充电)).append(",");
                        } else if (String.valueOf(chargeSateArral[i]).equals("0")) {//未启动 停止充电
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
                    // No connector state: show the off icon.
                    helper.setImageResource(R.id.ivIcon, R.drawable.charger_status_off);
                }
                break;
            case "switch"://智能开关
                int switchIsonline = 0;
                String road = item.getRoad();
                if (!TextUtils.isEmpty(road)) {
                    // Same per-character encoding as chargers, one character per switch road: '1'
                    // on, '0' off. An empty road shows the off icon and an empty summary.
                    char[] roadArral = road.toCharArray();
                    List<String> switchNames = item.getSwitchNameList();
                    for (int i = 0; i < roadArral.length; i++) {
                        String switchDefaultName = mContext.getString(R.string.m221开关) + String.valueOf(i + 1);
                        // Switch names follow the same all-or-nothing rule as the gun names above:
                        // a list shorter than road is ignored entirely.
                        if (switchNames != null && switchNames.size() >= roadArral.length) {
                            switchDefaultName = switchNames.get(i);
                        }
                        if (String.valueOf(roadArral[i]).equals("1")) {//启动 开
                            switchIsonline += 1;
                            setting.append(switchDefaultName).append("-").append(mContext.getString(R.string.m开启)).append(",");
                        } else if (String.valueOf(roadArral[i]).equals("0")) {//未启动 关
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
                    // No road state: show the off icon.
                    helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_off);
                }
                break;
            case "time":
                // The time row replaces the device name set earlier with a fixed string resource.
                helper.setText(R.id.tvDeviceName, mContext.getString(R.string.m380定时执行));
                helper.setImageResource(R.id.ivIcon, R.drawable.scenes_time);
                // The summary reads a label, a colon, timeValue, then the repeat label and a
                // colon, and the repeat rule follows. A linkType other than "-1", "0" or "1"
                // leaves the rule blank.
                setting.append(mContext.getString(R.string.m4)).append(":").append(item.getTimeValue())
                        .append(mContext.getString(R.string.m399重复)).append(":");
                if ("-1".equals(linkType)) {
                    setting.append(mContext.getString(R.string.m384单次));
                } else if ("0".equals(linkType)) {
                    setting.append(mContext.getString(R.string.m186每天));
                } else if ("1".equals(linkType)) {
                    // An all-ones mask collapses to the same string as linkType "0". Otherwise
                    // each '1' at index i appends the i-th entry of SmartHomeUtil.getWeeks plus a
                    // comma, so "1010000" appends entries 0 and 2.
                    if (linkValue.equals("1111111")) {
                        setting.append(mContext.getString(R.string.m186每天));
                    } else {
                        char[] weeksArray = linkValue.toCharArray();
                        for (int i = 0; i < weeksArray.length; i++) {
                            if (String.valueOf(weeksArray[i]).equals("1")) {
                                String week = SmartHomeUtil.getWeeks(mContext).get(i);
                                setting.append(week).append(",");
                            }
                        }
                    }
                }
                break;
        }
        // Charger, switch and weekday entries each end with a comma, so one trailing comma is
        // removed here: "A-x,B-y," becomes "A-x,B-y".
        String s = setting.toString();
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        helper.setText(R.id.tv_device_set, s);
        // Both buttons are child clicks, so the host's child-click listener receives them instead
        // of the item click.
        helper.addOnClickListener(R.id.rlEdit);
        helper.addOnClickListener(R.id.rlDelete);
    }
}
