/*
 * Shows each value row of a device panel in the fixed item_device_data layout, binding icon, name,
 * value with unit, and text colour from the bean.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.DeviceDataBean;

import java.util.List;

/** The value rows of a device panel: icon, name, value with unit, in the row's colour. */
public class DeviceDataAdapter extends BaseQuickAdapter<DeviceDataBean, BaseViewHolder> {

    public DeviceDataAdapter(@Nullable List<DeviceDataBean> data) {
        super(R.layout.item_device_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceDataBean item) {
        // An icon id of 0 means none, and the view keeps whatever image it already had.
        if (item.getIconId() != 0) helper.setImageResource(R.id.ivIcon, item.getIconId());
        helper.setText(R.id.tvName, item.getItemName());
        // A null unit adds nothing: data 230 with unit "V" reads "230V", and with no unit just
        // "230".
        helper.setText(R.id.tvData, item.getData() + (item.getUnit() == null ? "" : item.getUnit()));
        // A colour of 0 leaves the current colour; setTextColor takes a colour value here, not a
        // colour resource id.
        if (item.getTextColor() != 0) helper.setTextColor(R.id.tvData, item.getTextColor());
    }
}
