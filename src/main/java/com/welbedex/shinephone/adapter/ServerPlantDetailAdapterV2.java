/*
 * Binds one plant card: energy figures, name, creation date, power values, a picture loaded
 * through GlideUtils, an optional address, and either an alarm count or the power group. Each
 * branch that hides a view also shows the alternative, so a recycled holder ends up with exactly
 * the views this plant needs. Taps on the alarm container and the address views are registered as
 * child clicks for the hosting screen to handle.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Urlsutil;

import java.util.List;

public class ServerPlantDetailAdapterV2 extends BaseQuickAdapter<ServerPlantListBean.Plant, BaseViewHolder> {

    public ServerPlantDetailAdapterV2(@Nullable List<ServerPlantListBean.Plant> data) {
        super(R.layout.server_plant_details_item_3_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerPlantListBean.Plant plant) {
        //今日发电量/总发电量
        if (MyUtils.getLanguage(mContext) != 0) {
            helper.setText(R.id.tvEnergyNote,
                    String.format("%s", mContext.getString(R.string.今日发电)));
            helper.setText(R.id.tvEnergy,
                    String.format("%skWh", String.valueOf(plant.geteToday()))
            );
        } else {
            helper.setText(R.id.tvEnergyNote,
                    String.format("%s/%s",
                            mContext.getString(R.string.今日发电),
                            mContext.getString(R.string.总发电量))
            );
            helper.setText(R.id.tvEnergy,
                    String.format("%s/%skWh", String.valueOf(plant.geteToday()), String.valueOf(plant.geteTotal()))
            );
        }
        helper.setText(R.id.tvPlantName, plant.getPlantName());
        helper.setText(R.id.tvCreateTime, plant.getCreateDateText());
        helper.setText(R.id.tvPower, plant.getCurrentPacStr());
        helper.setText(R.id.tvTotalPower, plant.getNominalPowerStr());
        String plantImgName = plant.getPlantImgName();
        ImageView imageView = helper.getView(R.id.plant_picture);
        if (!TextUtils.isEmpty(plantImgName)){
            // The picture path is the plant image base URL, then the logged-in account name, then
            // the file name, so Cons.userBean must be set before rows are bound.
            String url = Urlsutil.getPlantImageInfo + Cons.userBean.getAccountName() + "/" + plantImgName;
            GlideUtils.getInstance().showImageContext(mContext, R.drawable.loading, R.drawable.pic_error, url, imageView);
        } else {
            // With no image name, the error drawable serves as the placeholder, the error image
            // and the source alike.
            GlideUtils.getInstance().showImageContext(mContext, R.drawable.pic_error, R.drawable.pic_error,R.drawable.pic_error, imageView);
        }
        String plantAddress = plant.getPlantAddress();
        String city = plant.getCity();
        // INVISIBLE keeps the address space in the layout; when the address is shown, the street
        // address takes priority over the city.
        if (TextUtils.isEmpty(plantAddress) &&  TextUtils.isEmpty(city)) {
            //都不显示
            MyUtils.hideAllView(View.INVISIBLE, helper.getView(R.id.ivAddress), helper.getView(R.id.tvAddress));
        } else {
            MyUtils.showAllView(helper.getView(R.id.ivAddress), helper.getView(R.id.tvAddress));
            if (!TextUtils.isEmpty(plantAddress)){
                helper.setText(R.id.tvAddress, plantAddress);
            } else {
                helper.setText(R.id.tvAddress, city);
            }
        }
        int errorNum = plant.getAlarmValue();
        helper.setText(R.id.tvError,String.valueOf(errorNum));
        // Any alarm hides the power group but keeps its space, while no alarm removes the error
        // container from the layout entirely.
        if (errorNum > 0 ) {
            MyUtils.hideAllView(View.INVISIBLE, helper.getView(R.id.groupPower));
            MyUtils.showAllView(helper.getView(R.id.vContainerError));
        } else {
            MyUtils.hideAllView(View.GONE, helper.getView(R.id.vContainerError));
            MyUtils.showAllView(helper.getView(R.id.groupPower));
        }

        helper.addOnClickListener(R.id.vContainerError, R.id.ivAddress, R.id.tvAddress);
    }

}
