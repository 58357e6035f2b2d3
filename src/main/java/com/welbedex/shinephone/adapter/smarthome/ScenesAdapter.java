/*
 * Binds each scene row to its name, an icon looked up in the scene pick-icon map and an on/off
 * switch image. The switch area is registered as a child click so the host handles toggling per
 * position.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;

import java.util.List;

public class ScenesAdapter extends BaseQuickAdapter<ScenesBean.DataBean, BaseViewHolder> {

    public ScenesAdapter(int layoutResId, @Nullable List<ScenesBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenesBean.DataBean item) {
        String icon = item.getIcon();
        String name = item.getName();
        String status = item.getStatus();//1 关闭；0 ：启动
        helper.setText(R.id.tvName, name);
        // The default icon is set first, so a row with no icon name, or with a name missing from
        // the map, never keeps the icon of the scene it showed before it was recycled.
        helper.setImageResource(R.id.ivIcon,R.drawable.scenes_changjing00_normal);
        if (!TextUtils.isEmpty(icon)) {
            Integer iconRes = SmartHomeConstant.getmScenesPickIcons().get(icon);
            if (iconRes != null) {
                helper.setImageResource(R.id.ivIcon, iconRes);
            }
        }
        // Only "0" shows the on image; null or any other status shows off.
        if ("0".equals(status)) {
            helper.setImageResource(R.id.ivSwitch, R.drawable.smarthome_on);
        } else {
            helper.setImageResource(R.id.ivSwitch, R.drawable.smarthome_off);
        }

        helper.addOnClickListener(R.id.rlOnoff);
    }
}
