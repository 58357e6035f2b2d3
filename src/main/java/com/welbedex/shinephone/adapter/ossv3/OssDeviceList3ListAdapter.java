/*
 * Binds each device record to one list row showing serial, status, power and today's energy, with
 * blank values shown as "---". convert fills the row through getText and asks getStatusColor first
 * for the status cell. getStatusColor colours the status view and returns a localized label only
 * for device type "1"; for any other type the record's own status text is used. The constructor
 * supplies the layout and data list, and BaseQuickAdapter calls convert for each row it binds.
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssDeviceManagerBean;

import java.util.List;

public class OssDeviceList3ListAdapter extends BaseQuickAdapter<OssDeviceManagerBean.Pager.Data, BaseViewHolder> {

    /**
     * convert looks up tvSN, tvStatus, tvPower and tvEnergy, so the item_ossjk_device_v3_list
     * layout has to provide all four ids.
     */
    public OssDeviceList3ListAdapter(@Nullable List<OssDeviceManagerBean.Pager.Data> data) {
        super(R.layout.item_ossjk_device_v3_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssDeviceManagerBean.Pager.Data item) {
        helper.setText(R.id.tvSN, getText(item.getDeviceSn()));

        String deviceType = item.getDeviceType();

        final TextView tvStatus = helper.getView(R.id.tvStatus);
        // This runs before the text is set because it sets the colour of the reused view on every
        // bind. An empty result means no local label applies: type "2" with status "1" gets a
        // colour but falls back to getStatusText.
        String statusText = getStatusColor(deviceType, item.getStatus(), tvStatus);
        if (TextUtils.isEmpty(statusText)) {
            statusText = item.getStatusText();
        }

        tvStatus.setText(getText(statusText));
        helper.setText(R.id.tvPower, getText(item.getPac()));
        helper.setText(R.id.tvEnergy, getText(item.getEtoday()));
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both become "---". Any other string,
     * whitespace included, passes through unchanged.
     */
    public String getText(String preText) {
        return TextUtils.isEmpty(preText) ? "---" : preText;
    }

    //设置状态颜色；只有设备类型1返回状态文本
    private String getStatusColor(String deviceType, String text, TextView tvTitle) {
        String myText = "";
        // An empty status skips the switches and uses the note_bg_white resource colour. It
        // returns "", so the caller shows the record's status text.
        if (TextUtils.isEmpty(text)) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.note_bg_white));
        } else {
            // This colour stays when the type or status matches no case, e.g. type "4", or type
            // "1" with status "7"; "" is returned then as well. deviceType has to be non-null
            // here, because switching on a null String throws NullPointerException.
            String statusColor = "#999999";
            switch (deviceType){
                case "1":
                    switch (text) {
                        case "1":
                            myText = mContext.getString(R.string.all_online);
                            //在线 #2cbd0a
                            statusColor = "#2cbd0a";
                            break;
                        case "0":
                            myText = mContext.getString(R.string.等待);
                            //等待 #d5b400
                            statusColor = "#d5b400";
                            break;
                        case "-1":
                            myText = mContext.getString(R.string.离线);
                            //离线 #aaaaaa
                            statusColor = "#aaaaaa";
                            break;
                        case "3":
                            myText = mContext.getString(R.string.all_Fault);
                            //故障 #d23535
                            statusColor = "#d23535";
                            break;
                        default:
                            break;
                    }
                    break;
                case "2":
                    switch (text) {
                        case "1":
                            statusColor = "#2cbd0a";
                            break;
                        case "-1":
                            statusColor = "#aaaaaa";
                            break;
                        case "-2":
                            statusColor = "#3dbe04";
                            break;
                        case "3":
                            statusColor = "#d23535";
                            break;
                        case "2":
                            statusColor = "#d5b400";
                            break;
                        default:
                            break;
                    }
                    break;
                case "3":
                    switch (text) {
                        case "1":
                            statusColor = "#d19400";
                            break;
                        case "-1":
                            statusColor = "#aaaaaa";
                            break;
                        case "0":
                            statusColor = "#d5b400";
                            break;
                        case "3":
                            statusColor = "#d23535";
                            break;
                        case "5":
                            statusColor = "#2cbd0a";
                            break;
                        default:
                            break;
                    }
                    break;
            }
            // parseColor throws on a malformed string; catching it keeps the row bound, and the
            // view keeps whatever colour it already had.
            try {
                tvTitle.setTextColor(Color.parseColor(statusColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return myText;
    }
}
