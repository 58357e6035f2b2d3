/*
 * Shows the panels handed on as a sticky list and, on the right header action, configures each
 * panel's optimizer on the device. One request batch first writes 1 to every panel's configuration
 * register, then reads each register back. Each panel's config flag is set from its read value and
 * the list is redrawn.
 */
package com.welbedex.shinephone.activity.tigo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qfdqc.views.seattable.PanelBean;
import com.qfdqc.views.seattable.SeatBean;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoToolAdapter;
import com.welbedex.shinephone.util.max.ToolRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Configures the optimizers of the panels chosen in TigoToolActivity: writes each one's
 * configuration register on the device, reads it back and shows each panel's state.
 */
public class TigoToolConfigActivity extends DemoBase {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    private List<PanelBean> mPanelList;
    private TigoToolAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tigo_tool_config);
        ButterKnife.bind(this);
        // Registered before the adapter is built, so the sticky list already sits in mPanelList
        // when it is handed to the adapter.
        EventBus.getDefault().register(this);
        mTvTitle.setText(R.string.m配置优化器);
        mTvRight.setText(R.string.m配置);
        mAdapter = new TigoToolAdapter(R.layout.item_tigo_tool_config, mPanelList, 2);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBean(List<PanelBean> list) {
        mPanelList = list != null ? list : new ArrayList<>();
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                config();
                break;
        }
    }

    /** Writes 1 to each panel's configuration register, then reads them all back. */
    private void config() {
        int size = mAdapter.getItemCount();
        // With no rows there is nothing to configure, and no request goes out.
        if (size == 0) return;
        // Writes fill the first half and reads the second, so answer size + i is panel i's
        // read-back: panels at addresses 5 and 9 give {6,4205,1}, {6,4209,1}, {3,4205,4205},
        // {3,4209,4209}.
        int[][] funs = new int[2 * size][];
        for (int i = 0; i < size; i++) {
            int reg = TigoMaterialLayoutActivity.REG_CONFIG + ((SeatBean) mAdapter.getItem(i)).getComAddr();
            funs[i] = new int[]{6, reg, 1};
            funs[size + i] = new int[]{3, reg, reg};
        }
        ToolRequest.send(this, funs, answers -> {
            for (int i = 0; i < size; i++) {
                // A panel counts as configured only when its register reads back exactly 1.
                mAdapter.getItem(i).setConfig(ToolRequest.value(answers.get(size + i), 0) == 1);
            }
            mAdapter.notifyDataSetChanged();
            toast(R.string.m设置成功);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
