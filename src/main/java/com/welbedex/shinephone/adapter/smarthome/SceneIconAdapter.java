/*
 * Shows a grid of scene icons. Each item's selected flag picks both the background and which icon
 * map supplies the image, and one tracked position keeps a single selection, with setmSelectedPos
 * clearing the old item before marking the new one.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.SceneIconBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;

import java.util.List;

public class SceneIconAdapter extends BaseQuickAdapter<SceneIconBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected yet; setmSelectedPos clears a previous item only when this is 0
     * or more.
     */
    private int mSelectedPos = -1;

    public SceneIconAdapter(int layoutResId, @Nullable List<SceneIconBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneIconBean item) {
        String iconName = item.getIconName();
        boolean selected = item.isSelected();

        // The icon name is a key into two maps: the pick icons give the selected look and the open
        // icons give the normal one.
        if (selected) {
            helper.setBackgroundRes(R.id.rlIcon, R.drawable.shape_light_blue_bg);
            Integer iconRes = SmartHomeConstant.getmScenesPickIcons().get(iconName);
            helper.setImageResource(R.id.ivIcon, iconRes);
        } else {
            helper.setBackgroundRes(R.id.rlIcon, R.drawable.shape_light_ray_bg);
            Integer iconRes = SmartHomeConstant.getmScenesOpenIcons().get(iconName);
            helper.setImageResource(R.id.ivIcon, iconRes);
        }
    }

    public int getmSelectedPos() {
        return mSelectedPos;
    }

    public void setmSelectedPos(int position) {
        if (mSelectedPos >= 0) {
            SceneIconBean item = getItem(mSelectedPos);
            if (item != null) {
                item.setSelected(false);
            }
        }
        // The new position is stored even when getItem returns null, and in that case no refresh
        // is requested, so the cleared old item is not redrawn until some later refresh.
        mSelectedPos = position;
        SceneIconBean iconBean = getItem(position);
        // Selecting the current position again still refreshes: the item was just cleared above,
        // so it reads as unselected and is set again.
        if(iconBean != null && !iconBean.isSelected()) {
            iconBean.setSelected(true);
            notifyDataSetChanged();
        }

    }
}
