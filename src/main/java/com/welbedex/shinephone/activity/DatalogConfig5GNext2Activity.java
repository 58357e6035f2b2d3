/*
 * Second step of the 5 GHz datalogger setup: it shows only a step title. Previous and the back
 * icon both finish this screen, and Next opens DatalogConfig5GNext3Activity.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class DatalogConfig5GNext2Activity extends DemoBase {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datalog_config5_gnext2);
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.步骤) + ":2");
    }

    @OnClick({R.id.ivLeft, R.id.btnPre, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            // Previous does exactly what the back icon does.
            case R.id.btnPre:
                finish();
                break;
            case R.id.btnNext:
                jumpTo(DatalogConfig5GNext3Activity.class, false);
                break;
        }
    }
}
