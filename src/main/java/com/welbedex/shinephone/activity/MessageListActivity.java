/*
 * Builds a fixed menu of notice categories from local resources, with no query, and opens the
 * matching message activity when a row is tapped. A row's position decides its target activity, so
 * the order of rows must match the switch in onItemClick.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.NoticeListAdapter;
import com.welbedex.shinephone.bean.NoticeListBean;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表
 */
public class MessageListActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private NoticeListAdapter mAdapter;
    /**
     * This list only seeds the adapter; initData fills the rows through replaceData.
     */
    private List<NoticeListBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mIvLeft.setImageResource(R.drawable.ov_back);
        mTvTitle.setText(R.string.fragment4_message);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new NoticeListAdapter(R.layout.item_notice_list_act, mList);
        mRecyclerView.setAdapter(mAdapter);
        initData();
        // The click listener is set after the rows are loaded, so every listed row is clickable as
        // soon as the screen appears.
        mAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        // The ids and titles arrays are parallel: index i of each builds row i. Both must keep the
        // same length and order.
        int[] ids = new int[]{
                R.drawable.notice_month_excel,
                R.drawable.notice_question,
                R.drawable.notice_warning,
                R.drawable.notice_system,
                R.drawable.notice_update,
        };

        String[] titles = new String[]{
                getString(R.string.m报表),
                getString(R.string.m客服回复),
                getString(R.string.m设备告警),
                getString(R.string.m重要通知),
                getString(R.string.mApp版本更新),
        };
        List<NoticeListBean> list = new ArrayList<>();
        int length = ids.length;
        //该包名下最后一条不显示
        if ("com.welbedex.shinephonec".equals(getPackageName())) {
            // Under the com.welbedex.shinephonec package the length drops from 5 to 4, so only the
            // last entry (app version update) is left out.
            length--;
        }
        // The loop reads ids and titles at the same index, so row i combines icon i with title i.
        for (int i = 0; i < length; i++) {
            NoticeListBean bean = new NoticeListBean();
            bean.setDrawableResId(ids[i]);
            bean.setTitle(titles[i]);
            list.add(bean);
        }
        mAdapter.replaceData(list);
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }

    //*****************************代理接口*****************************

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mAdapter) {
            Class target = null;
            // Positions 0 to 4 map to the rows in the order built by initData. When only four rows
            // exist, position 4 never occurs.
            switch (position) {
                case 0:
                    target = MessageMonthActivity.class;
                    break;
                case 1:
                    target = MessageQuestionActivity.class;
                    break;
                case 2:
                    target = MessageWarmActivity.class;
                    break;
                case 3:
                    target = MessageImportActivity.class;
                    break;
                case 4:
                    target = MessageUpdateActivity.class;
                    break;
                default:
                    break;
            }
            // Any position outside 0 to 4 leaves the target null, and the tap does nothing.
            if (target != null) {
                jumpTo(target, false);
            }
        }
    }
}
