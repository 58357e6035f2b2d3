/*
 * First step of the 5 GHz datalogger network setup: it shows the step number and an animated
 * guide, then hands off to step two. The back icon closes this screen, and Next opens
 * DatalogConfig5GNext2Activity through jumpTo.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ant.liao.GifView;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class DatalogConfig5GNext1Activity extends DemoBase {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.gif1)
    GifView mGif1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datalog_config5_g);
        ButterKnife.bind(this);
        // The title is the localized step label followed by ":1"; the later steps use ":2", ":3"
        // and ":4".
        mTvTitle.setText(getString(R.string.步骤) + ":1");
        mGif1.setGifImage(R.drawable.wifi5g_config);
        // The GIF is drawn at a size taken from two dimension resources rather than at its own
        // size.
        mGif1.setShowDimension(getResources().getDimensionPixelSize(R.dimen.xa375),
                getResources().getDimensionPixelSize(R.dimen.xa189));
    }

    @OnClick({R.id.ivLeft, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnNext:
                jumpTo(DatalogConfig5GNext2Activity.class, false);
                break;
        }
    }
}
