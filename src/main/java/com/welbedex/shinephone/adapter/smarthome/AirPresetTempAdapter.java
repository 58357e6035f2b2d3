/*
 * Renders preset temperature rows with a temperature label, a time label and a vertical gradient
 * bar filled to the temperature value. The bar's colours are resolved once and shared by every
 * row, and taps on the bar go to the child click listener.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.AirPreTempBean;
import com.welbedex.shinephone.view.VerticalProgressBar;

import java.util.List;

public class AirPresetTempAdapter  extends BaseQuickAdapter<AirPreTempBean, BaseViewHolder> {


    private Context context;
    private int[] gradientColors;

    public AirPresetTempAdapter(Context context,int layoutResId, @Nullable List<AirPreTempBean> data) {
        super(layoutResId, data);

        // Three colour stops (start, center, end) are read from resources once, so convert does
        // not look them up for each row.
        gradientColors  = new int[]{
                ContextCompat.getColor(context, R.color.progress_gradient_start),
                ContextCompat.getColor(context, R.color.progress_gradient_center),
                ContextCompat.getColor(context, R.color.progress_gradient_end),
        };
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AirPreTempBean item) {
        helper.setText(R.id.tv_current_temp,item.getTemp()+"℃");
        helper.setText(R.id.tv_current_time,item.getTime());

        VerticalProgressBar mVPBar = helper.getView(R.id.progreebar_temp);

        mVPBar.setGradientColors(gradientColors);
        // getTemp must hold a number such as "26", or Float.parseFloat throws.
        mVPBar.setProgress(Float.parseFloat(item.getTemp()));
        helper.addOnClickListener(R.id.progreebar_temp);
    }

}
