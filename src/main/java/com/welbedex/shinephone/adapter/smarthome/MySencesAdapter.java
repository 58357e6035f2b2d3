/*
 * Binds scenes, plus an add-entry row, into a multi-item RecyclerView adapter. Each scene row gets
 * its name, an icon looked up by key, a status-dependent colour scheme and a strip of badge
 * images. setImageType adds one badge per call, spaced after the first, and convert clears the
 * strip first so recycled rows start empty.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.bean.smarthome.ScenesConditionBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;

import java.util.List;

public class MySencesAdapter extends BaseMultiItemQuickAdapter<ScenesBean.DataBean, BaseViewHolder> {

    public static final int TYPE_ADD = -1;
    public static final int TYPE_DEFAULT = 0;
    private Context context;

    public MySencesAdapter(Context context, @Nullable List<ScenesBean.DataBean> data) {
        super(data);
        // TYPE_ADD (-1) inflates item_home_scenes_add and TYPE_DEFAULT (0) inflates
        // item_scenes_list.
        addItemType(TYPE_ADD, R.layout.item_home_scenes_add);
        addItemType(TYPE_DEFAULT, R.layout.item_scenes_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenesBean.DataBean item) {

        if (item.getItemType()==TYPE_ADD){

            String name = context.getString(R.string.m373自定义);
            helper.setText(R.id.tvLinkName,name);
            helper.setImageResource(R.id.iv_add_scenes,R.drawable.scenes_add);
        }else {
            String icon = item.getIcon();
            String name = item.getName();
            String status = item.getStatus();

            helper.setText(R.id.tvName,name);

            LinearLayout llType = helper.getView(R.id.ll_type);

            ImageView ivOnoff = helper.getView(R.id.ivOnoff);
            ConstraintLayout clParent = helper.getView(R.id.parent_ground);
            // The default icon is set first so a recycled row never keeps another scene's icon; it
            // stays when the key is empty or missing from the icon map.
            helper.setImageResource(R.id.ivIcon,R.drawable.scenes_changjing00_open);
            //自定义图片
            if (!TextUtils.isEmpty(icon)){
                Integer ids = SmartHomeConstant.getmScenesNormalIcons().get(icon);
                if (ids!=null){
                    helper.setImageResource(R.id.ivIcon,ids);
                }
            }
            //自定义图片结束
            if ("0".equals(status)){
                //生效
                ivOnoff.setImageResource(R.drawable.circle_green);

                // status "0" gets the green marker and the item_scenes_bg background, while any
                // other status, null included, falls to the red branch.
                clParent.setBackgroundResource(R.drawable.item_scenes_bg);
                helper.setTextColor(R.id.tvName,ContextCompat.getColor(context,R.color.white_background));

            }else {
                //失效
                ivOnoff.setImageResource(R.drawable.circle_point_red);
                clParent.setBackgroundResource(R.drawable.shape_light_cyan);
                helper.setTextColor(R.id.tvName,ContextCompat.getColor(context,R.color.scenes_list_condition_end));
            }

            helper.setImageResource(R.id.ivMore,R.drawable.scene_edit_home);

            String isCondition = item.getIsCondition();
            if ("1".equals(isCondition)){
                //有条件
                llType.removeAllViews();
                // Badges come from the condition list: any "time" entry adds one timing badge and
                // any other devType adds one linkage badge. Duplicates add nothing more, so [time,
                // time, socket] yields two badges with timing first, and an empty list yields
                // none.
                List<ScenesConditionBean> condition = item.getCondition();
                boolean hasTime = false;
                boolean hasDev = false;
                for (int i=0;i<condition.size();i++){
                    if (condition.get(i).getDevType().equals("time")){
                        //有时间
                        hasTime=true;
                    }else {
                        hasDev = true;
                    }
                }

                if (hasTime){
                    setImageType(llType, R.drawable.scene_timing_home);
                }
                if (hasDev){
                    setImageType(llType, R.drawable.scene_linkage_home);
                }
            }else {
                //无条件
                llType.removeAllViews();
                // Without conditions the strip holds a single badge.
                setImageType(llType, R.drawable.scene_onclick_home);
            }
        }
        helper.addOnClickListener(R.id.ivMore);
        helper.addOnClickListener(R.id.iv_add_scenes);
    }

    private void setImageType(LinearLayout llType, int img) {
        ImageView ivType = new ImageView(context);
        // Width and height both use xa26, giving square badges.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.xa26);
        int dim5 = context.getResources().getDimensionPixelSize(R.dimen.xa26);
        int dim10 = context.getResources().getDimensionPixelSize(R.dimen.xa10);

        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(dimensionPixelSize, dim5);
        // Only badges after the first get an xa10 left margin, so the first sits flush with the
        // strip's start.
        if (llType.getChildCount()!=0){
            linearLayout.setMargins(dim10,0,0,0);
        }
        ivType.setLayoutParams(linearLayout);
        ivType.setImageResource(img);
        ivType.setScaleType(ImageView.ScaleType.FIT_XY);
        llType.addView(ivType);
    }


}
