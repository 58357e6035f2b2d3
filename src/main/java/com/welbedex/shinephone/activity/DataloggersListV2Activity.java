package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.DatalogListV2Adapter;
import com.welbedex.shinephone.bean.DatalogListV2Bean;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.List;

/**
 * Datalogger list screen. Here it only sets the title and handles the header clicks.
 */
public class DataloggersListV2Activity extends DemoBase {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private List<DatalogListV2Bean> mList;
    private DatalogListV2Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dataloggers_list_v2);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.dataloggers_title);
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                break;
        }
    }
}
