/*
 * Lets the user pick optimizer panels and hands the picked ones to TigoToolConfigActivity. A
 * sticky EventBus event delivers the panel list during register() in onCreate. onCreate then keeps
 * the panels that have an optimizer id and a comAddr other than 1000, all pre-checked. Item taps
 * toggle a panel's check. The next button posts the checked panels as a new sticky event before
 * opening the config screen.
 */
package com.welbedex.shinephone.activity.tigo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoToolAdapter;
import com.qfdqc.views.seattable.PanelBean;
import com.qfdqc.views.seattable.SeatBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TigoToolActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    private List<PanelBean> mList;
    private TigoToolAdapter mTigoToolAdapter;

    /**
     * Filled only by onEventBean; stays null if no sticky list event is waiting at registration.
     */
    private List<SeatBean> mPanelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tigo_tool);
        ButterKnife.bind(this);
        // Registering before the filtering below matters: a waiting sticky list is delivered here
        // on the main thread, so mPanelList is set by the time it is read.
        EventBus.getDefault().register(this);
        mTvTitle.setText(R.string.m625选择优化器);
        mTvRight.setText(R.string.下一步);

        mList = new ArrayList<>();
        mTigoToolAdapter = new TigoToolAdapter(R.layout.item_tigo_tool_config_select, mList, 1);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mTigoToolAdapter);
        mTigoToolAdapter.setOnItemClickListener(this);

        //数据处理
        if (mPanelList != null && mPanelList.size() > 0) {
            List<PanelBean> newList = new ArrayList<>();
            int size = mPanelList.size();
            for (int i = 0; i < size; i++) {
                SeatBean bean = mPanelList.get(i);
                // A panel without an optimizer id, or with comAddr 1000, is left out entirely, not
                // shown unchecked.
                if (!TextUtils.isEmpty(bean.getOptimezerId()) && bean.getComAddr() != 1000) {
                    bean.setCheck(true);
                    newList.add(bean);
                }
            }
            // If every panel is filtered out, the adapter data is left untouched.
            if (newList.size() > 0) {
                mTigoToolAdapter.replaceData(newList);
            }
        }
    }

    /**
     * A null list is stored as an empty list, so the check in onCreate sees size 0.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBean(List<SeatBean> list) {
        if (list != null) {
            mPanelList = list;
        } else {
            mPanelList = new ArrayList<>();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops this finished activity from receiving later list events, including
        // the sticky one it posts itself.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mTigoToolAdapter) {
            PanelBean item = mTigoToolAdapter.getItem(position);
            if (item != null) {
                // Only the check flag changes; the full refresh redraws every row for a single
                // toggle.
                item.setCheck(!item.isCheck());
                mTigoToolAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // Collects the checked panels in adapter order.
                List<PanelBean> newList = new ArrayList<>();
                int size = mTigoToolAdapter.getItemCount();
                for (int i = 0; i < size; i++) {
                    PanelBean bean = mTigoToolAdapter.getItem(i);
                    if (bean != null && bean.isCheck()) {
                        // Each chosen panel leaves with its config flag cleared, whatever value it
                        // held before.
                        bean.setConfig(false);
                        newList.add(bean);
                    }
                }
                // With nothing checked the user gets a prompt and the screen stays open.
                if (newList.size() <= 0) {
                    toast(R.string.m选择面板);
                    return;
                }
                // Posted as sticky so the next screen can receive it when it registers after this
                // call.
                EventBus.getDefault().postSticky(newList);
                jumpTo(TigoToolConfigActivity.class, false);
                break;
        }
    }
}
