/*
 * Acts as one item-view delegate in a multi-type list adapter. It takes the items whose type is 2
 * and draws them as service order rows with a title, the application time, a customer line and a
 * status icon with text. The hosting context decides which field fills the customer line. For
 * unassigned orders, the logged-in OSS user's role decides whether the row reads as assigned.
 */
package com.welbedex.shinephone.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.order.ServerOrderMainActivity;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.util.Cons;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

public class OssGDListAdapter implements ItemViewDelegate<OssGDQuestionListBean> {

    /**
     * Used for string lookups and, through its class, to tell which screen hosts the list.
     */
    private Context mContent;

    public OssGDListAdapter(Context context) {
        mContent = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_oss_kfgd_list;
    }

    @Override
    public boolean isForViewType(OssGDQuestionListBean item, int position) {
        return item.getType() == 2;
    }

    @Override
    public void convert(ViewHolder viewHolder, OssGDQuestionListBean ossGDQuestionListBean, int i) {
        viewHolder.setText(R.id.textView2,ossGDQuestionListBean.getTitle());
        //申请时间
        String applicationTime = ossGDQuestionListBean.getApplicationTime();
        viewHolder.setText(R.id.textView5,applicationTime);
        //客户
        String address = ossGDQuestionListBean.getCustomerName();
        // Inside ServerOrderMainActivity the remarks replace the customer name; in either case an
        // empty result falls back to the address.
        if (mContent instanceof ServerOrderMainActivity) {
            address = ossGDQuestionListBean.getRemarks();
        }
        if (TextUtils.isEmpty(address)){
            address = ossGDQuestionListBean.getAddress();
        }
        viewHolder.setText(R.id.textView4,address);
        // Status values outside 1 to 5 match no case, so ivIcon and tvStatus are left as they
        // were.
        int status = ossGDQuestionListBean.getStatus();
        //问题单状态（1:待分配 2:待接收  3:服务中 4:待回访 5:已完成）
        switch (status) {
            case 1: {
                int icon = R.drawable.circle_ossgd_fenpei;
                String statusStr = mContent.getString(R.string.待分配);
                // An order in state 1 reads as already assigned only when a service provider name
                // is present and the user's role is 1, 2 or 3; otherwise it keeps the pending icon
                // and text.
                if (!TextUtils.isEmpty(ossGDQuestionListBean.getAuthorizedServiceProviderName())) {  //判断是否分配
                    try {
                        int role = Cons.ossUserBean.getRole();
                        if (role == 1 ||
                                role == 2 ||
                                role == 3) {
                            icon = R.drawable.circle_ossgd_fenpei_finish;
                            statusStr = mContent.getString(R.string.已分配);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                viewHolder.setImageResource(R.id.ivIcon, icon);
                viewHolder.setText(R.id.tvStatus, statusStr);
                break;
            }
            case 2:
                viewHolder.setImageResource(R.id.ivIcon, R.drawable.circle_ossgd_wait);
                viewHolder.setText(R.id.tvStatus, mContent.getString(R.string.待接收));
                break;
            case 3:
                viewHolder.setImageResource(R.id.ivIcon, R.drawable.circle_ossgd_processing);
                viewHolder.setText(R.id.tvStatus, mContent.getString(R.string.服务中));
                break;
            case 4:
                viewHolder.setImageResource(R.id.ivIcon, R.drawable.circle_ossgd_visit);
                viewHolder.setText(R.id.tvStatus, mContent.getString(R.string.待回访));
                break;
            case 5:
                viewHolder.setImageResource(R.id.ivIcon, R.drawable.circle_ossgd_yes);
                viewHolder.setText(R.id.tvStatus, mContent.getString(R.string.已完成));
                break;
        }
    }
}
