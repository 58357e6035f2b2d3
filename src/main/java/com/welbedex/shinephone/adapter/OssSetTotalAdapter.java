/*
 * Puts two kinds of cell in one list through the multi-item base: each bean is offered to the
 * registered delegates, and the one whose isForViewType matches picks the layout and binds it.
 * Beans of type 4 become action tiles with an icon and label; every other type becomes a name and
 * value row. addAll refills the shared list and redraws all cells.
 */
package com.welbedex.shinephone.adapter;

import android.content.Context;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.OssDeviceDeticalBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/** The cells of the installer's detail screens: name and value rows, and action tiles (type 4). */
public class OssSetTotalAdapter extends MultiItemTypeAdapter<OssDeviceDeticalBean> {

    public OssSetTotalAdapter(Context context, List<OssDeviceDeticalBean> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<OssDeviceDeticalBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_oss_set_total_value;
            }

            @Override
            public boolean isForViewType(OssDeviceDeticalBean item, int position) {
                // The two tests are exact opposites, so each bean matches one delegate, never both
                // and never neither.
                return item.getType() != 4;
            }

            @Override
            public void convert(ViewHolder holder, OssDeviceDeticalBean bean, int position) {
                holder.setText(R.id.tvName, bean.getName1());
                holder.setText(R.id.tvValue, bean.getValue1());
            }
        });
        addItemViewDelegate(new ItemViewDelegate<OssDeviceDeticalBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_oss_set_total_action;
            }

            @Override
            public boolean isForViewType(OssDeviceDeticalBean item, int position) {
                return item.getType() == 4;
            }

            @Override
            public void convert(ViewHolder holder, OssDeviceDeticalBean bean, int position) {
                holder.setImageResource(R.id.ivIcon, bean.getImgResId());
                // The tile's label comes from value2, not name1, and lands in the same tvName id
                // that the value row's layout uses.
                holder.setText(R.id.tvName, bean.getValue2());
            }
        });
    }

    /** Adds the items, first dropping the old ones when clear is set. */
    public void addAll(List<OssDeviceDeticalBean> list, boolean clear) {
        // With clear false the new items append after the current ones, and with true they replace
        // them; notifyDataSetChanged redraws every cell either way.
        if (clear) mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }
}
