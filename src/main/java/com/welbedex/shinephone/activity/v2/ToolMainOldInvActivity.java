package com.welbedex.shinephone.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.mintool.OldInvConfigTypeSelectActivity;
import com.welbedex.shinephone.adapter.tool.ToolSelectAdapter;
import com.welbedex.shinephone.bean.tool.ToolSelectBean;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

/** The local tool of the older inverters: its settings list. */
public class ToolMainOldInvActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {
    AutoFitTextView mTvRight;
    AutoFitTextView mTvTitle;
    RecyclerView mRecyclerView;
    View mHeaderView;

    private final Class<?>[] screens = {OldInvParamCountryActivity.class, OldInvConfigTypeHLActivity.class,
            OldInvConfigTypeSelectActivity.class, OldInvConfigTypeTimeActivity.class, OldInvModeSetActivity.class,
            OldInvWarningActivity.class, OldInvErrorHistoryActivity.class, OldInvChartEnergyActivity.class,
            OldInvAdvanceSetActivity.class};
    private final int[] titles = {R.string.m安规设置, R.string.m有功功率百分比, R.string.m开关机, R.string.m时间设置,
            R.string.m模式设置, R.string.m故障信息, R.string.m325历史故障, R.string.m发电量, R.string.m高级设置};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_main_list);
        ButterKnife.bind(this);
        setHeaderImage(mHeaderView, -1, Position.LEFT, v -> finish());
        mTvTitle.setText("-S/MTL-S/TL3-S");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<ToolSelectBean> list = new ArrayList<>();
        for (int title : titles) {
            ToolSelectBean bean = new ToolSelectBean();
            bean.setTitle(getString(title));
            list.add(bean);
        }
        ToolSelectAdapter adapter = new ToolSelectAdapter(R.layout.item_tool_select_rv, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, screens[position]);
        intent.putExtra("title", getString(titles[position]));
        intent.putExtra("type", 0);
        startActivity(intent);
    }
}
