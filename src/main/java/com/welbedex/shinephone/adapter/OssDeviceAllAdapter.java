/*
 * Binds a mixed list of devices in which item types 0, 1 and 2 all use the same row layout, so the
 * item type only decides which getters fill the type label and the ownership line. Type 0 shows a
 * datalogger type and its owning user, while types 1 and 2 show a model and the serial of the
 * owning datalogger.
 */
package com.welbedex.shinephone.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.OssDeviceAllBean;

import java.util.List;

public class OssDeviceAllAdapter extends BaseMultiItemQuickAdapter<OssDeviceAllBean, BaseViewHolder> {

    public OssDeviceAllAdapter(List<OssDeviceAllBean> data) {
        super(data);
        addItemType(0,R.layout.item_oss_devicelist);
        addItemType(1,R.layout.item_oss_devicelist);
        addItemType(2,R.layout.item_oss_devicelist);
    }

    @Override
    protected void convert(BaseViewHolder holder, OssDeviceAllBean item) {
        // These defaults apply to any other item type: empty alias, serial and type, an empty
        // title and "--" as the content.
        String datalogTitle = "", datalogContent = "--";

        String aliasStr = "", snStr = "", type = "";
        item.getStatus();
        int colorRes = R.color.oss_device_status_offline;

        switch (item.getItemType()) {
            case 0:
                aliasStr = item.getAlias();
                snStr = item.getSerialNum();
                type = item.getDatalogTypeText();

                datalogTitle = mContext.getString(R.string.所属用户);
                datalogContent = item.getUserName();
                break;
            case 1:
                aliasStr = item.getAlias();
                snStr = item.getSerialNum();
                type = item.getModelText();

                datalogTitle = mContext.getString(R.string.所属采集器);
                datalogContent = item.getDataLogSn();
                break;
            case 2:
                aliasStr = item.getAlias();
                snStr = item.getSerialNum();

                type = item.getModelText();

                datalogTitle = mContext.getString(R.string.所属采集器);
                datalogContent = item.getDataLogSn();
                break;
            default:
        }

        holder.setText(R.id.tvAlias, aliasStr);
        holder.setText(R.id.tvSn, snStr);
        holder.setText(R.id.tvType, type);

        // colorRes keeps its initial offline colour in this method, so the status text takes that
        // colour on every row, while its wording comes from getStatusText().
        holder.setTextColor(R.id.tvLost, ContextCompat.getColor(mContext,colorRes));
        holder.setText(R.id.tvLost, item.getStatusText());

        holder.setText(R.id.tvDatalogTitle, datalogTitle);
        holder.setText(R.id.tvDatalogContent, datalogContent);
    }
}
