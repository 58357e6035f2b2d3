/*
 * Binds each smart-home scene row to its views through the BaseQuickAdapter convert hook. The row
 * gets a title, fixed icons, a background tinted by whether the scene is conditional, and a switch
 * image from its status. A device icon comes from the first linked device setting. Clicks on three
 * child views are registered so the host screen can handle the more icon, the switch and the row
 * body apart.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;

import java.util.List;

public class ScenesOnclickListAdapter extends BaseQuickAdapter<ScenesBean.DataBean, BaseViewHolder> {
    public ScenesOnclickListAdapter(int layoutResId, @Nullable List<ScenesBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ScenesBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setImageResource(R.id.iv_more, R.drawable.scenes_more);
        helper.setImageResource(R.id.iv_arrow, R.drawable.scenes_arrows);

        String isCondition = item.getIsCondition();
        String status = item.getStatus();//0 开
        // The string is compared to "0" with "0".equals, so a null isCondition never throws and
        // gets the blue gradient; only "0" selects orange. Likewise a null status shows the off
        // switch.
        helper.setBackgroundRes(R.id.srl_background, "0".equals(isCondition) ? R.drawable.shape_orange_rect_gradient :R.drawable.shape_blue_rect_gradient);
        helper.setImageResource(R.id.iv_switch,"0".equals(status) ? R.drawable.switch_orange_on: R.drawable.switch_off);
        helper.setImageResource(R.id.iv_type, R.drawable.onekey_white);
        // Registering these ids routes their taps to the adapter's child-click listener instead of
        // the whole-item click.
        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.iv_switch);
        helper.addOnClickListener(R.id.srl_background);
        // Only the first entry of conf decides the icon. With null or empty conf, or a devType
        // outside the five listed, iv_device is left as it was.
        List<SceneLinkageDevSettingBean> conf = item.getConf();
        if (conf != null && conf.size() > 0) {
            SceneLinkageDevSettingBean sceneLinkageDevSettingBean = conf.get(0);
            String devType = sceneLinkageDevSettingBean.getDevType();
            switch (devType) {
                case "socket":
                    helper.setImageResource(R.id.iv_device, R.drawable.socket_status_off);
                    break;
                case "switch":
                    helper.setImageResource(R.id.iv_device, R.drawable.switch_status_off);
                    break;
                case "thermostat":
                    helper.setImageResource(R.id.iv_device, R.drawable.thermostat_status_off);
                    break;
                case "wukong":
                    helper.setImageResource(R.id.iv_device, R.drawable.aircondition_status_off);
                    break;
                case "charger":
                    helper.setImageResource(R.id.iv_device, R.drawable.charger_status_off);
                    break;
            }
        }
    }
}
