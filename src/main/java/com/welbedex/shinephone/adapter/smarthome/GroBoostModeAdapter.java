/*
 * Shows boost heating modes in two layouts. Item type 0 is for modes not yet configured and item
 * type 1 for configured ones. Unconfigured rows show only an icon, a title and a description.
 * Configured rows colour the card by status, where "1" means on. They build a detail line from the
 * time window, the repeat text from SmartHomeUtil.getLoopValue and the mode's own settings, and
 * make the on/off area a child click target. Modes "1", "2" and "3" are linkage, water heating and
 * temperature control.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.GroBoostModeBean;
import com.welbedex.shinephone.bean.smarthome.LinkageTaskBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.List;

public class GroBoostModeAdapter extends BaseMultiItemQuickAdapter<GroBoostModeBean, BaseViewHolder> {
    public GroBoostModeAdapter(List<GroBoostModeBean> data) {
        super(data);
        // Each bean's item type picks the layout: 0 maps to item_boost_nobeen and 1 to
        // item_boost_hasbeen.
        addItemType(0, R.layout.item_boost_nobeen);
        addItemType(1, R.layout.item_boost_hasbeen);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroBoostModeBean item) {
        if (item.getItemType() == 0) {//没设置过的
            String mode = item.getMode();
            // A mode outside "1" to "3" leaves the icon as the layout or an earlier bind set it. A
            // null mode throws in the string switch.
            switch (mode) {
                case "1"://联动模式图标
                    helper.setImageResource(R.id.iv_mode_icon, R.drawable.groboost_linkage_on);
                    break;
                case "2"://烧水模式图标
                    helper.setImageResource(R.id.iv_mode_icon, R.drawable.groboost_fixed_on);
                    break;
                case "3"://控温模式图标
                    helper.setImageResource(R.id.iv_mode_icon, R.drawable.groboost_control_on);
                    break;
            }
            helper.setText(R.id.tv_mode_name, item.getTitile());
            helper.setText(R.id.tv_mode_detail, item.getDes());
        } else {//设置过的
            View view = helper.getView(R.id.cl_background);
            ImageView ivSwitch = helper.getView(R.id.iv_onoff);
            TextView tvModeName = helper.getView(R.id.tv_mode_name);
            TextView tvModeDetail = helper.getView(R.id.tv_mode_detail);
            TextView tvPower = helper.getView(R.id.tv_mode_power);
            String mode = item.getMode();
            //获取模式状态，1打开，否则关闭
            String status = item.getStatus();
            // Any status other than "1", including null, gets the off colour scheme.
            if ("1".equals(status)) {
                setStatusOff(view, ivSwitch, tvModeName, tvModeDetail, tvPower, R.drawable.switch_blue_on, R.drawable.shape_blue_fillet_background, R.color.white_background, R.color.note_bg_blue, R.color.white1);

            } else {
                setStatusOff(view, ivSwitch, tvModeName, tvModeDetail, tvPower, R.drawable.switch_off, R.drawable.shape_white_corner_bg, R.color.title_bg_white, R.color.content_bg_white, R.color.white1);

            }

            // Example: start 08:00, end 10:00 and repeat text Mon give "08:00-10:00 Mon", and the
            // mode part is appended after that.
            String detail = "";
            String loopType = item.getLoopType();
            String loopValue = item.getLoopValue();
            String startTime = item.getStartTime();
            String endTime = item.getEndTime();
            String power = item.getPower();
            String loopValue1 = SmartHomeUtil.getLoopValue(mContext, loopType, loopValue);
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                detail += startTime + "-" + endTime;
            }

            // The repeat text is also skipped when it is the literal text "null".
            if (!TextUtils.isEmpty(loopValue1) && !"null".equals(loopValue1)) {
                detail += " " + loopValue1;
            }

            switch (mode) {
                case "1"://联动模式图标
                    tvPower.setVisibility(View.GONE);
                    if ("1".equals(status)) {
                        helper.setImageResource(R.id.iv_mode_icon, R.drawable.groboost_linkage_on);
                    } else {
                        helper.setImageResource(R.id.iv_mode_icon, R.drawable.groboost_linkage_off);
                    }
                    // Only the first linkage condition is written out. When there are more,
                    // tvPower is reused to show an ellipsis.
                    List<LinkageTaskBean> condition = item.getCondition();
                    if (condition != null && condition.size() > 0) {
                        LinkageTaskBean linkageTaskBean = condition.get(0);
                        String power1 = linkageTaskBean.getPower();
                        String flag = linkageTaskBean.getFlag();
                        // Flag "0" picks the drawn-power label, and any other value picks the
                        // fed-power label.
                        if ("0".equals(flag)) {
                            flag = mContext.getString(R.string.m261取电功率);
                        } else {
                            flag = mContext.getString(R.string.m262馈电功率);
                        }
                        String type = linkageTaskBean.getType();
                        // Comparison types other than greater and less, including null, print as
                        // =.
                        if ("greater".equals(type)) {
                            type = ">";
                        } else if ("less".equals(type)) {
                            type = "<";
                        } else {
                            type = "=";
                        }
                        String setTemp = linkageTaskBean.getSetTemp();
                        String re = mContext.getString(R.string.m设置温度);

                        setTemp = re + setTemp + "℃";


                        // Example: flag "0", type "greater", power 500 and setTemp 60 append the
                        // drawn-power label, ">500 ", the set-temperature label and "60℃".
                        detail += " " + flag + type + power1 + " " + setTemp;
                        if (condition.size() > 1) {
                            tvPower.setVisibility(View.VISIBLE);
                            tvPower.setText("…");
                        }
                    }
                    break;
                case "2"://烧水模式图标
                    // Water-heating mode always shows tvPower, here with the set power; for
                    // example, power 2000 gives the label followed by "2000W".
                    tvPower.setVisibility(View.VISIBLE);
                    if ("1".equals(status)) {
                        helper.setImageResource(R.id.iv_mode_icon, R.drawable.groboost_fixed_on);
                    } else {
                        helper.setImageResource(R.id.iv_mode_icon, R.drawable.groboost_fixed_off);
                    }
                    String setTemp = item.getTemp();

                    String re = mContext.getString(R.string.m设置温度);

                    setTemp = re + setTemp + "℃";

                    detail += " " + setTemp;

                    String powerSet = mContext.getString(R.string.烧水功率);
                    powerSet = powerSet + power + "W";
                    tvPower.setText(powerSet);
                    break;
                case "3"://控温模式图标
                    tvPower.setVisibility(View.GONE);
                    if ("1".equals(status)) {
                        helper.setImageResource(R.id.iv_mode_icon, R.drawable.groboost_control_on);
                    } else {
                        helper.setImageResource(R.id.iv_mode_icon, R.drawable.groboost_control_off);
                    }
                    // Reuses the setTemp and re locals declared under case "2". Switch cases share
                    // one scope, so both are given new values here.
                    setTemp = item.getTemp();
                    re = mContext.getString(R.string.m设置温度);

                    setTemp = re + setTemp + "℃";

                    detail += " " + setTemp;
                    break;
            }

            tvModeName.setText(item.getTitile());
            tvModeDetail.setText(detail);

            // Taps on the on/off area reach the adapter's child click listener, not the row click.
            helper.addOnClickListener(R.id.ll_onoff);
        }

    }

    /**
     * Applies one colour scheme to a configured row. res1 is the switch image, res2 the card
     * background, and res3 to res5 the text colours for the name, the detail and the power. Both
     * the on and the off scheme are applied here.
     */
    private void setStatusOff(View view, ImageView ivSwitch, TextView tvModeName, TextView tvModeDetail, TextView tvPower, int res1, int res2, int res3, int res4, int res5) {
        ivSwitch.setImageResource(res1);
        view.setBackgroundResource(res2);

        tvModeName.setTextColor(ContextCompat.getColor(mContext, res3));
        tvModeDetail.setTextColor(ContextCompat.getColor(mContext, res4));
        tvPower.setTextColor(ContextCompat.getColor(mContext, res5));
    }
}
