/*
 * Shows weather rows from each item's current-conditions part: an icon chosen from the condition
 * code, plus text giving the condition and the temperature in degrees Celsius.
 */
package com.welbedex.shinephone.adapter.overview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.overview.OVWeatherBean;
import com.welbedex.shinephone.util.MyUtilsV2;

import java.util.List;

/** Weather rows: icon, condition and temperature. */
public class OVWeatherAdapter extends BaseQuickAdapter<OVWeatherBean.DataBean.HeWeather6Bean, BaseViewHolder> {
    public OVWeatherAdapter(int layoutResId, List<OVWeatherBean.DataBean.HeWeather6Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OVWeatherBean.DataBean.HeWeather6Bean item) {
        OVWeatherBean.DataBean.HeWeather6Bean.NowBean now = item.getNow();
        // An item without current conditions binds nothing, leaving the views as the recycled row
        // last had them.
        if (now == null) return;
        helper.setImageResource(R.id.ivIcon, MyUtilsV2.getWeatherIconByCondCode(now.getCond_code()));
        // Condition and temperature are joined by a comma and followed by ℃: "Sunny" and "25" give
        // "Sunny,25℃".
        helper.setText(R.id.tvContent, now.getCond_txt() + "," + now.getTmp() + "℃");
    }
}
