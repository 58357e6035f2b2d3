/*
 * Lists scenes and, for each one, summarises what the scene does to the single device given by
 * devId. convert sets the scene icon through the SmartHomeConstant name-to-resource map. It then
 * scans the scene's conf entries for that device and builds an on/off text that depends on the
 * device type. A switch gets a per-channel state, named from nameList. A socket gets on or off.
 * Wukong and thermostat types get on with a temperature, or off.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.view.AutofitTextViewThree;

import java.util.List;

public class DeviceSettingAdapter extends BaseQuickAdapter<ScenesBean.DataBean, BaseViewHolder> {
    private String devId;
    private List<String> nameList;
    private Context context;

    public DeviceSettingAdapter(Context context, int layoutResId, @Nullable List<ScenesBean.DataBean> data, String devId, List<String> nameList) {
        super(layoutResId, data);
        this.devId = devId;
        this.nameList = nameList;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenesBean.DataBean item) {
        AutofitTextViewThree tvName = helper.getView(R.id.tvName);
        String icon = item.getIcon();
        if (!TextUtils.isEmpty(icon)) {
            // An unknown icon name gives null, and the row keeps whatever icon it already had.
            Integer iconRes = SmartHomeConstant.getmScenesPickIcons().get(icon);
            if (iconRes != null){
                helper.setImageResource(R.id.ivIcon,iconRes);
            }
        }
        tvName.setText(item.getName());
        tvName.setMaxLines(1);
        List<SceneLinkageDevSettingBean> conf = item.getConf();
        // rlOnoff is cleared first, so a recycled row shows no old summary when no conf entry
        // matches.
        helper.setText(R.id.rlOnoff, "");
        for (int i = 0; i < conf.size(); i++) {
            SceneLinkageDevSettingBean sceneLinkageDevSettingBean = conf.get(i);
            String devId = sceneLinkageDevSettingBean.getDevId();
            // Each matching entry overwrites rlOnoff, so if several entries match, the last one is
            // shown.
            if (devId.equals(this.devId)){
                String devType = sceneLinkageDevSettingBean.getDevType();
                StringBuilder setting = new StringBuilder();
                String linkType = sceneLinkageDevSettingBean.getLinkType();
                switch (devType) {
                    case "switch":
                         String road = sceneLinkageDevSettingBean.getRoad();
                         // Each char of road is one channel, and '1' means on. Example: road "10"
                         // with names A and B gives "A-on,B-off", using the localized on and off
                         // strings. nameList needs at least as many entries as road has chars.
                         char[] chars = road.toCharArray();
                         if (nameList != null) {
                             for (int j = 0; j < chars.length; j++) {
                                 String name = nameList.get(j);
                                 if (String.valueOf(chars[j]).equals("1")){
                                     setting.append(name).append("-").append(context.getString(R.string.m开启)).append(",");
                                 }else {
                                     setting.append(name).append("-").append(context.getString(R.string.m关闭)).append(",");
                                 }
                             }
                        } else {
                             // Without channel names, continue moves to the next conf entry and
                             // writes nothing for this one.
                             continue;
                         }
                        break;
                    case "socket":
                        if (linkType.equals("open")){
                            setting.append(context.getString(R.string.m开启));
                        }else {
                            setting.append(context.getString(R.string.m关闭));
                        }
                        break;
                    case "wukong":
                    case "thermostat":
                        if (linkType.equals("set")){
                            double linkValue = sceneLinkageDevSettingBean.getLinkValue();
                            // Example: a set value of 24.0 gives the on string, then ",24.0℃". Any
                            // linkType other than "set" reads as off.
                            setting.append(context.getString(R.string.m开启)).append(",").append(linkValue).append("℃");
                        }else {
                            setting.append(context.getString(R.string.m关闭));
                        }
                        break;
                }
                String s = setting.toString();
                // Drops the trailing comma left by the switch loop.
                if (s.endsWith(",")){
                    s = s.substring(0,s.length()-1);
                }
                helper.setText(R.id.rlOnoff,s);
            }
        }
    }
}
