/*
 * Lets the user choose between two datalogger network setup methods, 2.4 GHz only or 2.4 GHz plus
 * 5 GHz. The WifiConfig5GBean it needs arrives as a sticky EventBus event, delivered on the main
 * thread after registration in onCreate, and is kept in mBean. The first row opens
 * NewWifiS2ConfigActivity with the bean's fields as extras, and the second starts the 5 GHz step
 * sequence at DatalogConfig5GNext1Activity. Until a bean has arrived, taps do nothing.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.tool.ToolSelectAdapter;
import com.welbedex.shinephone.bean.WifiConfig5GBean;
import com.welbedex.shinephone.bean.tool.ToolSelectBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class DatalogConfig5GToolActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private WifiConfig5GBean mBean;
    private String[] titles;
    private List<ToolSelectBean> mList;
    private ToolSelectAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datalog_config5_gtool);
        ButterKnife.bind(this);
        // Because the subscription is sticky, an event posted before this screen opened is still
        // delivered once it registers here; the unregister in onDestroy is the matching step.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBean(@NonNull WifiConfig5GBean bean) {
        this.mBean = bean;
    }

    private void initRecyclerView() {
        mTvTitle.setText(R.string.选择采集器配网方式);
        // Row order matters, because onItemClick maps position 0 to the 2.4 GHz method and
        // position 1 to the 2.4+5 GHz method.
        titles = new String[]{getString(R.string.方式) + " 1: 2.4GHz",
                getString(R.string.方式) + " 2: 2.4GHz+5GHz"};
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        // The adapter starts with an empty list, and initData replaces it with one bean per title.
        mAdapter = new ToolSelectAdapter(R.layout.item_tool_select_rv, mList);
        mRecyclerView.setAdapter(mAdapter);
        initData();
        mAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        List<ToolSelectBean> list = new ArrayList<>();
        for (String title : titles) {
            ToolSelectBean toolSelectBean = new ToolSelectBean();
            toolSelectBean.setTitle(title);
            list.add(toolSelectBean);
        }
        mAdapter.replaceData(list);
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Nothing happens without a received bean, or for clicks from another adapter.
        if (adapter != mAdapter || mBean == null) return;
        switch (position) {
            case 0:
                Class<NewWifiS2ConfigActivity> targetActivity = NewWifiS2ConfigActivity.class;
                LogUtil.i("ShineWifiSet:" + targetActivity.getSimpleName());
                Intent intent = new Intent(this, targetActivity);
                // The four extras are copied from the sticky bean, so they reflect the most recent
                // event received.
                intent.putExtra("wifiType", mBean.getWifiType());
                intent.putExtra("intType", mBean.getIntType());
                intent.putExtra("jumpType", mBean.getJumpType());
                intent.putExtra("sn", mBean.getSn());
                startActivity(intent);
                break;
            case 1:
                jumpTo(DatalogConfig5GNext1Activity.class, false);
                break;
        }
    }
}
