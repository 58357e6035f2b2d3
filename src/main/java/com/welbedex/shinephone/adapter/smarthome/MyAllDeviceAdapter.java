/*
 * Lists every smart device as an icon and a name. The icon is chosen from the device type, and the
 * name falls back to a fixed word when the device has none.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.AllSmartDeviceBean;

import java.util.List;

public class MyAllDeviceAdapter extends BaseQuickAdapter<AllSmartDeviceBean.DataBean, BaseViewHolder> {
    public MyAllDeviceAdapter(int layoutResId, @Nullable List<AllSmartDeviceBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSmartDeviceBean.DataBean item) {
        String devType = item.getDevType();
        String name = item.getName();
        // devType must not be null, because a switch on a null String throws NullPointerException.
        // For the six known types, an empty name is replaced by the type key itself, and every
        // icon used is an on-state image.
        switch (devType) {
            case "socket"://插座
                if (TextUtils.isEmpty(name))
                    name = "socket";
                helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_on);
                break;
            case "thermostat"://温控阀
                if (TextUtils.isEmpty(name))
                    name = "thermostat";
                helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_on);
                break;
            case "wukong"://唔家空调
                if (TextUtils.isEmpty(name))
                    name = "wukong";
                helper.setImageResource(R.id.ivIcon, R.drawable.aircondition_status_on);
                break;
            case "charger"://汽车充电桩
                if (TextUtils.isEmpty(name))
                    name = "charger";
                helper.setImageResource(R.id.ivIcon, R.drawable.charger_status_on);
                break;
            case "switch"://面板
                if (TextUtils.isEmpty(name))
                    name = "switch";
                helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_on);
                break;
            case "shineBoot"://ShineBoot
                if (TextUtils.isEmpty(name))
                    name = "shineBoot";
                helper.setImageResource(R.id.ivIcon, R.drawable.shineboost_status_on);
                break;
            // Unknown types are named "device" and reuse the socket icon.
            default:
                if (TextUtils.isEmpty(name))
                    name = "device";
                helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_on);
                break;
        }
        // Set after the switch, so every branch's fallback name reaches the row.
        helper.setText(R.id.tvDeviceName, name);
    }
}
