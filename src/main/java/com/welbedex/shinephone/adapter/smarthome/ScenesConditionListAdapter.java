/*
 * Binds the scene list. Each row shows the scene name, a background set by whether the scene is
 * manual or conditional, an on/off switch image, a strip of small type icons built at bind time
 * inside ll_type, and a device icon taken from the first configured action. setImageType creates
 * each strip icon and spaces every icon after the first. The more button, the switch and the row
 * background are registered as child clicks.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.bean.smarthome.ScenesConditionBean;

import java.util.List;

public class ScenesConditionListAdapter extends BaseQuickAdapter<ScenesBean.DataBean, BaseViewHolder> {

    public ScenesConditionListAdapter(int layoutResId, @Nullable List<ScenesBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenesBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setImageResource(R.id.iv_more, R.drawable.scenes_more);
        helper.setImageResource(R.id.iv_arrow, R.drawable.scenes_arrows);
        // This default stays when conf is null or empty; otherwise the first conf entry's devType
        // may replace it.
        helper.setImageResource(R.id.iv_device, R.drawable.thermostat_status_off);//默认使用地暖的图标
        String isCondition = item.getIsCondition();
        String status = item.getStatus();//1 关闭；0 ：启动
        //0手动，1自动
        helper.setBackgroundRes(R.id.srl_background, "0".equals(isCondition) ? R.drawable.shape_orange_rect_gradient : R.drawable.shape_blue_rect_gradient);
        helper.setImageResource(R.id.iv_switch, "0".equals(status) ? R.drawable.switch_blue_on : R.drawable.switch_off);
        //时间条件和联动条件type展示
        LinearLayout llType = helper.getView(R.id.ll_type);
        boolean hasTime = false;
        boolean hasDev = false;
        if ("1".equals(isCondition)) {
            // The strip is cleared on every bind, because rows are recycled and addView would
            // otherwise stack icons left over from earlier binds.
            llType.removeAllViews();
            List<ScenesConditionBean> condition = item.getCondition();
            // A condition with devType "time" sets the time flag and any other devType sets the
            // linkage flag. Three conditions, one time and two device, give both icons with time
            // first, while an empty list adds no icon.
            for (int i = 0; i < condition.size(); i++) {
                if (condition.get(i).getDevType().equals("time")) {
                    hasTime = true;
                } else {
                    hasDev = true;
                }
            }
            if (hasTime) {
                setImageType(llType, R.drawable.scene_timing_home);
            }
            if (hasDev) {
                setImageType(llType, R.drawable.scene_linkage_home);
            }
        } else {
            // Any isCondition other than "1", null included, counts as manual and shows only the
            // one-click icon.
            llType.removeAllViews();
            setImageType(llType, R.drawable.scene_onclick_home);
        }

        List<SceneLinkageDevSettingBean> conf = item.getConf();
        if (conf != null && conf.size() > 0) {
            SceneLinkageDevSettingBean sceneLinkageDevSettingBean = conf.get(0);
            String devType = sceneLinkageDevSettingBean.getDevType();
            // Only conf.get(0) is consulted however many entries exist, and a devType with no case
            // keeps the default icon.
            switch (devType) {
                case "thermostat"://地暖
                    helper.setImageResource(R.id.iv_device, R.drawable.thermostat_status_off);
                    break;
                case "wukong":
                    helper.setImageResource(R.id.iv_device, R.drawable.aircondition_status_off);
                    break;
                case "charger":
                    helper.setImageResource(R.id.iv_device, R.drawable.charger_status_off);
                    break;
                case "socket"://智能插座
                    helper.setImageResource(R.id.iv_device, R.drawable.socket_status_off);
                    break;
                case "switch"://智能开关
                    helper.setImageResource(R.id.iv_device, R.drawable.switch_status_off);
                    break;
            }
        }
        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.iv_switch);
        helper.addOnClickListener(R.id.srl_background);
    }

    /**
     * Builds one ImageView sized xa50 by xa50 pixels, stretched with FIT_XY, and appends it to the
     * end of the strip.
     */
    private void setImageType(LinearLayout llType, int res) {
        ImageView ivType = new ImageView(mContext);
        int width = mContext.getResources().getDimensionPixelSize(R.dimen.xa50);
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.xa50);
        int marginLeft = mContext.getResources().getDimensionPixelSize(R.dimen.xa10);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        // Only icons after the first get the xa10 left margin, so the first sits flush with the
        // start of the strip and the gap falls between icons.
        if(llType.getChildCount() != 0) {
            layoutParams.setMargins(marginLeft, 0, 0, 0);
        }
        ivType.setLayoutParams(layoutParams);
        ivType.setImageResource(res);
        ivType.setScaleType(ImageView.ScaleType.FIT_XY);
        llType.addView(ivType);
    }
}
