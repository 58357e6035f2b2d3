/*
 * Renders a device table as a grid in which every item is a single cell. OssDeviceList3MainBean
 * carries the record, a device type (1, 2 or 3) and a column number, and getTextByDevice picks the
 * field for that pair. convert resets the reused cell view (title shown, icon gone, default
 * colour) before filling it, so styling from a status cell does not carry over to other cells.
 * Status cells also pass through getStatusColor, which colours the text and supplies a localized
 * label only for type 1, while getDeviceText names the type for type 1's column 1. Any empty or
 * unmatched result ends up as "---".
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssDeviceList3MainBean;
import com.welbedex.shinephone.bean.ossv3.OssDeviceManagerBean;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

public class OssDeviceList3TableAdapter extends BaseQuickAdapter<OssDeviceList3MainBean, BaseViewHolder> {

    /**
     * Every cell uses item_oss_device_list_main, which convert expects to hold tvTitle and ivIcon.
     */
    public OssDeviceList3TableAdapter(@Nullable List<OssDeviceList3MainBean> data) {
        super(R.layout.item_oss_device_list_main,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssDeviceList3MainBean item) {
        final TextView tvTitle = helper.getView(R.id.tvTitle);
        final ImageView ivIcon = helper.getView(R.id.ivIcon);
        // The colour is reset on every bind because getStatusColor changes it for status cells and
        // the same view holder is reused for other columns.
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.content_bg_white));

        MyUtils.showAllView(tvTitle);
        MyUtils.hideAllView(View.GONE,ivIcon);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);

        tvTitle.setText(getTextByDevice(item,tvTitle));
    }


    //根据设备类型（1,公用设备2，MIX或SPA设备3，AHS设备）获取文本
    private String getTextByDevice(OssDeviceList3MainBean item,TextView tv){
        // Each type has its own column layout. Type 1 has sixteen columns (0 to 15), with the
        // device type at 1 and the status at 9. Types 2 and 3 put the status at 7, and type 3
        // continues with energy, power, region and alias up to column 15. The text starts empty,
        // so an unknown type or column falls through to "---" at the end.
        String text = "";
        OssDeviceManagerBean.Pager.Data bean = item.getTotalBean();
        int deviceType = item.getDeviceType();
        int colNum = item.getColNum();
        switch (deviceType){
            case 1:
                switch (colNum){
                    case 0:
                        text = bean.getDeviceSn();
                        break;
                    case 1:
                        //设备类型
                        text = getDeviceText(deviceType);
                        break;
                    case 2:
                        text = bean.getAlias();
                        break;
                    case 3:
                        text = bean.getiCode();
                        break;
                    case 4:
                        //title ="所属电站",所属电站
                        text = bean.getPlantName();
                        break;
                    case 5:
                        //title ="所属者",所属者
                        text = bean.getAccountName();
                        break;
                    case 6:
                        //title ="地区",地区
                        text = bean.getCityText();
                        // A city of "-1" is treated like a missing one and shown as "---".
                        if(TextUtils.equals("-1",text) || TextUtils.isEmpty(text))
                            text = "---";
                        break;
                    case 7:
                        text = bean.getDatalog_sn();
                        break;
                    case 8:
                        //title ="最近上线时间",最近上线时间
                        text = bean.getTime();
                        break;
                    case 9:
                        //title ="设备状态",设备状态
                        text = bean.getStatus();
                        // For type 1 the returned label wins: status "0" gives the 等待 string
                        // coloured #d5b400. When the label is empty, because the status is blank
                        // or an unlisted code such as "5", the record's own status text is used
                        // instead.
                        String statusText = getStatusColor(deviceType, text,tv);
                        text = TextUtils.isEmpty(statusText) ?  bean.getStatusText():statusText;
                        break;
                    case 10:
                        text = bean.getNominal_power();
                        break;
                    case 11:
                        //title ="当日发电量(Kwh)",当日发电量(Kwh)
                        text = bean.getEtoday();

                        break;
                    case 12:
                        text = bean.getEtotal();
                        break;
                    case 13:
                        //title ="实时功率",实时功率
                        text = bean.getPac();

                        break;
                    case 14:
                        String eh = bean.getEh();
                        text = eh;
                        break;
                    case 15:
                        text = bean.getRemark();
                        break;
                }
                break;
            case 2:
                switch (colNum){
                    case 0:
                        text = bean.getDeviceSn();
                        break;
                    case 1:
                        text = bean.getAlias();
                        break;
                    case 2:
                        text = bean.getiCode();
                        break;
                    case 3:
                        //title ="所属电站",所属电站
                        text = bean.getPlantName();
                        break;
                    case 4:
                        //title ="所属者",所属者
                        text = bean.getAccountName();
                        break;
                    case 5:
                        text = bean.getDatalog_sn();
                        break;
                    case 6:
                        //title ="最近上线时间",最近上线时间
                        text = bean.getTime();
                        break;
                    case 7:
                        //title ="设备状态",设备状态
                        text = bean.getStatus();

                        //颜色
                        getStatusColor(deviceType, text,tv);
                        // For type 2 the call matters only for its colour, since it returns "" for
                        // this type. The displayed text comes from getStatusText, e.g. status "-2"
                        // shows that text coloured #3dbe04.
                        text = bean.getStatusText();
                        break;
                    case 8:
                        // Charge and discharge columns exist only for types 2 and 3, at columns 8
                        // and 9.
                        text = bean.getCharge();
                        break;
                    case 9:
                        text = bean.getDischarge();
                        break;
                    case 10:
                        //title ="地区",地区
                        text = bean.getCityText();
                        // Type 2 puts the region at column 10, after charge and discharge.
                        if(TextUtils.equals("-1",text) || TextUtils.isEmpty(text))
                            text = "---";
                        break;
                    case 11:
                        //title ="备注",备注
                        text = bean.getRemark();
                        break;
                }
                break;
            case 3:
                switch (colNum){
                    case 0:
                        text = bean.getDeviceSn();
                        break;
                    case 1:
                        // Type 3 shows the user alias in column 1 and the plain alias last, in
                        // column 15.
                        text = bean.getUserAlias();
                        break;
                    case 2:
                        text = bean.getiCode();
                        break;
                    case 3:
                        //title ="所属电站",所属电站
                        text = bean.getPlantName();
                        break;
                    case 4:
                        //title ="所属者",所属者
                        text = bean.getAccountName();
                        break;
                    case 5:
                        text = bean.getDatalog_sn();
                        break;
                    case 6:
                        //title ="最近上线时间",最近上线时间
                        text = bean.getTime();
                        break;
                    case 7:
                        //title ="设备状态",设备状态
                        text = bean.getStatus();

                        //颜色
                        getStatusColor(deviceType, text,tv);
                        // Same as type 2, but using type 3's colour table, where statuses "5" and
                        // "1" get different colours.
                        text = bean.getStatusText();
                        break;
                    case 8:
                        text = bean.getCharge();
                        break;
                    case 9:
                        text = bean.getDischarge();
                        break;
                    case 10:
                        //title ="当日发电量(Kwh)",当日发电量(Kwh)
                        text = bean.getEtoday();
                        break;
                    case 11:
                        text = bean.getEtotal();
                        break;
                    case 12:
                        //title ="实时功率",实时功率
                        text = bean.getPac();
                        break;
                    case 13:
                        text = bean.getNominal_power();
                        break;
                    case 14:
                        //title ="地区",地区
                        text = bean.getCityText();
                        if(TextUtils.equals("-1",text) || TextUtils.isEmpty(text))
                            text = "---";
                        break;
                    case 15:
                        text = bean.getAlias();
                        break;
                }
                break;
        }
        // This also catches getters that return null, so a cell never renders blank.
        if (TextUtils.isEmpty(text)){
            text = "---";
        }
        return text;
    }

    //设置状态颜色；只有设备类型1返回状态文本
    private String getStatusColor(int deviceType,String text,TextView tvTitle){
        // An empty status restores the default resource colour and returns "", so callers fall
        // back to the record's text.
        String myText = "";
        if (TextUtils.isEmpty(text)) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.content_bg_white));
        } else {
            // This colour stays for codes a type does not list, e.g. type 2 with "0" or type 3
            // with "2", and also for types outside 1 to 3. Only type 1 ever sets myText.
            String color = "#666666";
            switch (deviceType){
                case 1:
                    switch (text) {
                        case "1":
                            myText = mContext.getString(R.string.all_online);
                            //在线 #2cbd0a
                            color = "#2cbd0a";
                            break;
                        case "0":
                            myText = mContext.getString(R.string.等待);
                            //等待 #d5b400
                            color = "#d5b400";
                            break;
                        case "-1":
                            myText = mContext.getString(R.string.离线);
                            //离线 #aaaaaa
                            color = "#aaaaaa";
                            break;
                        case "3":
                            myText = mContext.getString(R.string.all_Fault);
                            //故障 #d23535
                            color = "#d23535";
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:
                    switch (text) {
                        case "1":
                            color = "#2cbd0a";
                            break;
                        case "-1":
                            color = "#aaaaaa";
                            break;
                        case "-2":
                            color = "#3dbe04";
                            break;
                        case "3":
                            color = "#d23535";
                            break;
                        case "2":
                            color = "#d5b400";
                            break;

                        default:
                            break;
                    }
                    break;
                case 3:
                    switch (text) {
                        case "1":
                            color = "#d19400";
                            break;
                        case "-1":
                            color = "#aaaaaa";
                            break;
                        case "0":
                            color = "#d5b400";
                            break;
                        case "3":
                            color = "#d23535";
                            break;
                        case "5":
                            color = "#2cbd0a";
                            break;

                        default:
                            break;
                    }
                    break;
            }
            // A malformed colour string throws; the exception is only logged, and the view keeps
            // its current colour.
            try {
                tvTitle.setTextColor(Color.parseColor(color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return myText;
    }

    private String getDeviceText(int deviceType) {
        // Maps the type to its label resource; any other value leaves the result as an empty
        // string.
        String text = "";

        switch (deviceType){
            case 1:
                text = mContext.getString(R.string.all_interver);
                break;
            case 2:
                text = mContext.getString(R.string.all_storage);
                break;
            case 3:
                text = mContext.getString(R.string.混储一体机);
                break;
        }

        return text;

    }

}
