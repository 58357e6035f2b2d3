package com.welbedex.shinephone.activity.mixtool;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.view.AutoFitTextView;

/** The SPH/SPA local tool: its settings list. */
public class MixToolMainActivity extends DemoBase {
    AutoFitTextView mTvRight;
    AutoFitTextView mTvTitle;
    RecyclerView mRecyclerView;
    View mHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_main_list);
        ButterKnife.bind(this);
        setHeaderImage(mHeaderView, -1, Position.LEFT, v -> finish());
        mTvTitle.setText("SPH/SPA");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
