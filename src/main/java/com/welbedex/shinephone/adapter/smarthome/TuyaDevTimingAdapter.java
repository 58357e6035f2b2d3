/*
 * Builds each timer row from its bean: the time, a repeat text from SmartHomeUtil, an action label
 * from cKey, and a switch icon chosen by status. Taps on the switch go to the list's item-child
 * click listener.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.TuyaDevTimingBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.List;

/**
 * A device's timers: time, repeat and action, and a switch (ivSwitch) that turns the timer on (status 0) or off (1).
 */
public class TuyaDevTimingAdapter extends BaseQuickAdapter<TuyaDevTimingBean.DataBean, BaseViewHolder> {
    /**
     * Resolves the action labels and the repeat text.
     */
    private final Context context;
    /** The unit of a set temperature (the thermostat's ℃ or ℉). */
    private final String tempUnit;

    public TuyaDevTimingAdapter(Context context, int layoutResId, List<TuyaDevTimingBean.DataBean> data, String tempUnit) {
        super(layoutResId, data);
        this.context = context;
        this.tempUnit = tempUnit;
    }

    @Override
    protected void convert(BaseViewHolder helper, TuyaDevTimingBean.DataBean item) {
        // Any cKey other than "shut" starts as the on label. For "set" with a value, such as
        // cValue "26" and tempUnit "℃", the row reads the on label followed by " 26℃".
        String action = "shut".equals(item.getcKey()) ? context.getString(R.string.m184关闭) : context.getString(R.string.m183开启);
        if ("set".equals(item.getcKey()) && item.getcValue() != null) action += " " + item.getcValue() + tempUnit;
        helper.setText(R.id.tvTime, item.getTimeValue())
                .setText(R.id.tvRepeat, SmartHomeUtil.getLoopValue(context, item.getLoopType(), item.getLoopValue()))
                .setText(R.id.tvAction, action)
                .setImageResource(R.id.ivSwitch, item.getStatus() == 0 ? R.drawable.switch_blue_on : R.drawable.switch_off)
                .addOnClickListener(R.id.ivSwitch);
    }
}
