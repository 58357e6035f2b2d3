package com.welbedex.shinephone.adapter;

import android.content.Context;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.OssJKQuesTitleBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/** The work-order tiles of the installer's main screen: icon, title and count. */
public class OssJKQuesTitleAdapter extends CommonAdapter<OssJKQuesTitleBean> {

    public OssJKQuesTitleAdapter(Context context, int layoutId, List<OssJKQuesTitleBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OssJKQuesTitleBean bean, int position) {
        holder.setImageResource(R.id.ivIcon, bean.getImgRes());
        holder.setText(R.id.tvTitle, bean.getTitle());
        holder.setText(R.id.tvContent, bean.getContent());
    }

    /** Adds the items, first dropping the old ones when clear is set. */
    public void addAll(List<OssJKQuesTitleBean> list, boolean clear) {
        if (clear) mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }
}
