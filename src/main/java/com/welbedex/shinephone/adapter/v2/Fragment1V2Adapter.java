/*
 * Renders the device list as a multi-type adapter. The constructor maps item types to one of three
 * layouts: inverter, other device or storage. convert starts from lost-style defaults, and a
 * switch on the item type fills the parameter texts and picks a status color, status string,
 * device-name color and fallback icon. A shared tail then applies these to the name, status and
 * icon views. A status text sent with the item wins over the chosen string resource, and a
 * non-empty image URL wins over the fallback drawable.
 */
package com.welbedex.shinephone.adapter.v2;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.ScreenShootBaseMultiItemBaseAdapter;
import com.welbedex.shinephone.bean.v2.Fragment1ListBean;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.mix.MixUtil;

import java.util.List;

public class Fragment1V2Adapter extends ScreenShootBaseMultiItemBaseAdapter<Fragment1ListBean, BaseViewHolder> {

    public Fragment1V2Adapter(List<Fragment1ListBean> data) {
        super(data);
        // Types 0, 5, 6, 20 and 8 share the inverter layout, type 9 uses the other-device layout,
        // and 1, 2, 3, 4, 19 and 7 use the storage layout. The views convert sets must exist in
        // the layout for each type.
        addItemType(0, R.layout.item_frg1_device_inverter_v3);
        addItemType(5, R.layout.item_frg1_device_inverter_v3);
        addItemType(6, R.layout.item_frg1_device_inverter_v3);
        addItemType(20, R.layout.item_frg1_device_inverter_v3);
        addItemType(8, R.layout.item_frg1_device_inverter_v3);
        addItemType(9, R.layout.item_frg1_device_other_device);
        addItemType(1, R.layout.item_frg1_device_storage_spf5k_v3);
        addItemType(2, R.layout.item_frg1_device_storage_spf5k_v3);
        addItemType(3, R.layout.item_frg1_device_storage_spf5k_v3);
        addItemType(4, R.layout.item_frg1_device_storage_spf5k_v3);
        addItemType(19, R.layout.item_frg1_device_storage_spf5k_v3);
        addItemType(7, R.layout.item_frg1_device_storage_spf5k_v3);
    }


    @Override
    protected void convert(BaseViewHolder helper, Fragment1ListBean item) {
        int status = item.getDeviceStatus();
        // These defaults reach the views unchanged for any item type the switch below does not
        // handle, so such a row shows as lost with the name in the wait color.
        int statusColorResId = R.color.inverter_lost;
        int statusResId = R.string.all_Lost;
        int snColor = R.color.inverter_wait;
        String statusText = item.getDeviceStatusText();
        int iconImageResId = R.drawable.plant_inveterlist;
        String imageUrl = item.getIconimg();
        switch (item.getItemType()) {
            case 0:
            case 5:
            case 6:
                helper.setText(R.id.tvParam1, item.getPowerStr());
                helper.setText(R.id.tvParam2, item.geteTodayStr());

                iconImageResId = R.drawable.plant_inveterlist;
                // Only type 0 with invType "4" uses the MyUtils lookups. Here the name turns
                // lost-colored when status is outside 1 to 4; for example status 0 gives a
                // lost-colored name, while status 3 keeps the wait color.
                if (item.getItemType() == 0 && "4".equals(item.getInvType())) {
                    statusColorResId = MyUtils.getInv1YangStatusTextColorResid(status);
                    statusResId = MyUtils.getInv1YangStatusTextResId(status);
                    if (status < 1 || status > 4) {
                        snColor = R.color.inverter_lost;
                    }
                } else if (item.isLost()) {
                    statusColorResId = R.color.inverter_lost;
                    statusResId = R.string.all_Lost;
                    snColor = R.color.inverter_lost;
                } else {
                    // Status 5 shows lost but keeps the name in the wait color. Unlisted codes,
                    // including 3, reach default and show lost with a lost-colored name.
                    switch (status) {
                        case 1:
                            statusColorResId = R.color.inverter_wait;
                            statusResId = R.string.all_Waiting;
                            break;
                        case 2:
                            statusColorResId = R.color.oss_status_normal;
                            statusResId = R.string.all_Normal;
                            break;
                        case 4:
                            statusColorResId = R.color.oss_status_fault;
                            statusResId = R.string.all_Fault;
                            break;
                        case 5:
                            statusColorResId = R.color.inverter_lost;
                            statusResId = R.string.all_Lost;
                            break;
                        default:
                            statusColorResId = R.color.inverter_lost;
                            statusResId = R.string.all_Lost;
                            snColor = R.color.inverter_lost;
                            break;
                    }
                }
                break;
            case 20:
                helper.setText(R.id.tvParam1, item.getPowerStr());
                helper.setText(R.id.tvParam2, item.geteTodayStr());

                iconImageResId = R.drawable.plant_inveterlist;
                if (item.isLost()) {
                    statusColorResId = R.color.inverter_lost;
                    statusResId = R.string.all_Lost;
                    snColor = R.color.inverter_lost;
                } else {
                    // This type uses its own code table, different from types 0, 5 and 6. Here 1
                    // is normal and 3 is fault, while 2 and 4 map to their own strings and 5 to 8
                    // share one string. Any other code shows lost.
                    switch (status) {
                        case 0:
                            statusColorResId = R.color.inverter_wait;
                            statusResId = R.string.all_Waiting;
                            break;
                        case 1:
                            statusColorResId = R.color.oss_status_normal;
                            statusResId = R.string.all_Normal;
                            break;
                        case 2:
                            statusColorResId = R.color.oss_status_normal;
                            statusResId = R.string.m203保留模式;
                            break;
                        case 4:
                            statusColorResId = R.color.oss_status_discharge;
                            statusResId = R.string.m226升级中;
                            break;
                        case 3:
                            statusColorResId = R.color.oss_status_fault;
                            statusResId = R.string.all_Fault;
                            break;
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            statusColorResId = R.color.oss_status_oprating;
                            statusResId = R.string.m202自检模式;
                            break;
                        default:
                            statusColorResId = R.color.inverter_lost;
                            statusResId = R.string.all_Lost;
                            snColor = R.color.inverter_lost;
                            break;
                    }
                }
                break;
            case 9://其他设备
                // When a parameter key is empty, its key and value views are both hidden as
                // INVISIBLE, so the row keeps its height. Otherwise the key is shown with a
                // trailing colon beside its value.
                if (TextUtils.isEmpty(item.getParam2())) {
                    MyUtils.hideAllView(View.INVISIBLE, helper.getView(R.id.tvParam2Key), helper.getView(R.id.tvParam2));
                } else {
                    MyUtils.showAllView(helper.getView(R.id.tvParam2Key), helper.getView(R.id.tvParam2));
                    helper.setText(R.id.tvParam2, item.getValue2());
                    helper.setText(R.id.tvParam2Key, item.getParam2() + ":");
                }
                if (TextUtils.isEmpty(item.getParam1())) {
                    MyUtils.hideAllView(View.INVISIBLE, helper.getView(R.id.tvParam1Key), helper.getView(R.id.tvParam1));
                } else {
                    MyUtils.showAllView(helper.getView(R.id.tvParam1Key), helper.getView(R.id.tvParam1));
                    helper.setText(R.id.tvParam1, item.getValue1());
                    helper.setText(R.id.tvParam1Key, item.getParam1() + ":");
                }

                iconImageResId = R.drawable.plant_inveterlist;
                // Other devices carry no status code, so they always show the normal string in the
                // wait color.
                statusColorResId = R.color.inverter_wait;
                statusResId = R.string.all_Normal;
                snColor = R.color.inverter_wait;
                break;
            case 8:
                helper.setText(R.id.tvParam1, item.getPowerStr());
                helper.setText(R.id.tvParam2, item.geteTodayStr());

                iconImageResId = R.drawable.plant_inveterlist;
                statusColorResId = R.color.inverter_wait;
                statusResId = R.string.all_Normal;
                snColor = R.color.inverter_wait;
                break;
            case 19:
                // The key view holds the whole line. For example, SOC values 80 and 75 give the
                // label, then ":BDC1:80% BDC2:75%". tvParam2 is not set for this type.
                helper.setText(R.id.tvParam2Key, mContext.getString(R.string.重复22) + ":BDC1:" + item.getBdc1Soc() + "%" + " BDC2:" + item.getBdc2Soc() + "%");

                iconImageResId = R.drawable.mix_icon;
                if (item.isLost()) {
                    statusColorResId = R.color.inverter_lost;
                    statusResId = R.string.all_Lost;
                    snColor = R.color.inverter_lost;
                } else {
                    // The text and color for a connected device of this type come from MixUtil
                    // lookups, and snColor keeps its wait default.
                    statusResId = MixUtil.getTLXHStatusResText(status);
                    statusColorResId = MixUtil.getTLXHStatusColorId(status);
                }
                break;
            case 1:
            case 2:
            case 3:
                helper.setText(R.id.tvParam2, item.getCapacity());
                iconImageResId = R.drawable.plant_list_storage;
                if (item.isLost()) {
                    statusColorResId = R.color.inverter_lost;
                    // A lost storage device shows the all_Flash string, not all_Lost, though it
                    // uses the same lost colors.
                    statusResId = R.string.all_Flash;
                    snColor = R.color.inverter_lost;
                } else {
                    switch (status) {
                        case 0:
                            statusColorResId = R.color.oss_status_oprating;
                            statusResId = R.string.all_Standby;
                            break;
                        case 1:
                            statusColorResId = R.color.oss_status_charge;
                            statusResId = R.string.all_Charge;
                            break;
                        case 2:
                            statusColorResId = R.color.oss_status_discharge;
                            statusResId = R.string.all_Discharge;
                            break;
                        case 3:
                            statusColorResId = R.color.oss_status_fault;
                            statusResId = R.string.all_Fault;
                            break;
                        // Codes -1 and 4 are treated like a lost device, including the
                        // lost-colored name. Any unlisted code falls to default and shows the m186
                        // string in the normal color.
                        case -1:
                        case 4:
                            statusColorResId = R.color.inverter_lost;
                            statusResId = R.string.all_Flash;
                            snColor = R.color.inverter_lost;
                            break;
                        default:
                            statusColorResId = R.color.oss_status_normal;
                            statusResId = R.string.m186在线;
                            break;
                    }
                }
                break;
            case 4:
            case 7:
                // Type 7 with no capacity value shows battery voltage under a voltage label. Other
                // items here show capacity under the storage_percent2 label.
                if (item.getItemType() == 7 && TextUtils.isEmpty(item.getCapacity())) {
                    helper.setText(R.id.tvParam2Key, mContext.getString(R.string.m电池电压) + ":");
                    helper.setText(R.id.tvParam2, item.getVbat());
                } else if (item.getItemType() == 19) {
                    helper.setText(R.id.tvParam2Key, mContext.getString(R.string.重复22) + ":BDC1:" + item.getBdc1Soc() + "%" + " BDC2:" + item.getBdc2Soc() + "%");
                } else {
                    helper.setText(R.id.tvParam2Key, mContext.getString(R.string.storage_percent2));
                    helper.setText(R.id.tvParam2, item.getCapacity());
                }
                iconImageResId = R.drawable.mix_icon;
                if (item.isLost()) {
                    statusColorResId = R.color.inverter_lost;
                    statusResId = R.string.all_Lost;
                    snColor = R.color.inverter_lost;
                } else {
                    switch (status) {
                        case 0:
                            statusColorResId = R.color.inverter_wait;
                            statusResId = R.string.m201等待模式;
                            break;
                        case 1:
                            statusColorResId = R.color.oss_status_oprating;
                            statusResId = R.string.m202自检模式;
                            break;
                        case 2:
                            statusColorResId = R.color.oss_status_normal;
                            statusResId = R.string.m203保留模式;
                            break;
                        case 4:
                            statusColorResId = R.color.oss_status_discharge;
                            statusResId = R.string.m205Flash模式;
                            break;
                        case 3:
                            statusColorResId = R.color.oss_status_fault;
                            statusResId = R.string.all_Fault;
                            break;
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            statusColorResId = R.color.oss_status_normal;
                            statusResId = R.string.all_Normal;
                            break;
                        // Code 9 shows lost but leaves the name in the wait color. Only unlisted
                        // codes also turn the name lost-colored.
                        case 9:
                            statusColorResId = R.color.inverter_lost;
                            statusResId = R.string.all_Lost;
                            break;
                        default:
                            statusColorResId = R.color.inverter_lost;
                            statusResId = R.string.all_Lost;
                            snColor = R.color.inverter_lost;
                            break;
                    }
                }
                break;
        }

        TextView tvSn = helper.getView(R.id.tvDeviceSn);
        tvSn.setText(item.getDeviceAilas());
        tvSn.setTextColor(ContextCompat.getColor(mContext, snColor));

        TextView tvStatus = helper.getView(R.id.tvDeviceStatus);
        // A color id of -1 leaves the current text color unchanged, and a string id of -1 clears
        // the text.
        if (statusColorResId != -1) {
            tvStatus.setTextColor(ContextCompat.getColor(mContext, statusColorResId));
        }
        // The item's own status text, when non-empty, replaces the string chosen above, but the
        // color picked by the switch still applies.
        if (!TextUtils.isEmpty(statusText)) {
            tvStatus.setText(statusText);
        } else {
            tvStatus.setText(statusResId == -1 ? "" : mContext.getString(statusResId));
        }

        ImageView ivIcon = helper.getView(R.id.ivIcon);
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.getInstance().showImageContext(mContext, imageUrl, ivIcon);
        } else {
            // Without an image URL, the same fallback drawable id is passed for all three resource
            // arguments of the Glide helper.
            GlideUtils.getInstance().showImageContext(mContext, iconImageResId, iconImageResId, iconImageResId, ivIcon);
        }


    }


}
