/*
 * Renders one row of an energy table: a time label formatted according to the type fixed at
 * construction, followed by up to five numeric values. convert() runs for each bound row and
 * rewrites every text field, so recycled holders show no stale data.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.fragment1v3.EnergyDataV3Bean;
import com.welbedex.shinephone.util.MyUtils;

import java.util.Date;
import java.util.List;

public class EnergyDataV3Adapter extends BaseQuickAdapter<EnergyDataV3Bean, BaseViewHolder> {

    /**
     * Sets how getTime() is read in convert(): 0 as minutes, 1 as a whole number, 2 as a day count
     * starting at 1, and any other value printed as it is.
     */
    private int type;

    public EnergyDataV3Adapter(int layoutResId, @Nullable List<EnergyDataV3Bean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnergyDataV3Bean item) {
        float time = item.getTime();
        String timeStr ;
        switch (type) {
            case 0:
                // Minutes become milliseconds here: 90 gives 90 * 60000 = 5,400,000 ms, which is
                // then formatted with MyUtils.sdf_hm.
                timeStr = MyUtils.sdf_hm.format(new Date((long) (time * (60 * 1000))));
                break;
            case 1:
                timeStr = String.valueOf((int)time);
                break;
            case 2:
                // Day 1 maps to 0 ms, and day 3 maps to (3 - 1) * 86,400,000 = 172,800,000 ms.
                timeStr = MyUtils.sdf.format(new Date((long) ((time - 1) * (24 * 60 * 60 * 1000))));
                break;
            default:
                timeStr = String.valueOf(time);
        }
        helper.setText(R.id.tvTime, timeStr);

        List<Float> list = item.getValues();
        // All five slots are cleared first, so a row with fewer values keeps no text from a
        // previous item; the switch ignores any values past the fifth.
        helper.setText(R.id.tvParam1, "").setText(R.id.tvParam2, "").setText(R.id.tvParam3, "").setText(R.id.tvParam4, "").setText(R.id.tvParam5, "");
        for (int i = 0; i < list.size(); i++) {
            String value = String.valueOf(list.get(i));
            switch (i) {
                case 0:
                    helper.setText(R.id.tvParam1,value);
                    helper.getView(R.id.tvParam1).setVisibility(View.VISIBLE);
                    break;
                case 1:
                    helper.setText(R.id.tvParam2,value);
                    helper.getView(R.id.tvParam2).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    helper.setText(R.id.tvParam3,value);
                    helper.getView(R.id.tvParam3).setVisibility(View.VISIBLE);
                    break;
                case 3:
                    helper.setText(R.id.tvParam4,value);
                    helper.getView(R.id.tvParam4).setVisibility(View.VISIBLE);
                    break;
                case 4:
                    helper.setText(R.id.tvParam5,value);
                    helper.getView(R.id.tvParam5).setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }
}
