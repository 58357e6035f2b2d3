/*
 * Lets the user choose a network-configuration mode and returns it to the calling activity. The
 * fast-flash card returns mode 1 and the slow-flash card mode 0, both with RESULT_OK; the back
 * arrow finishes without setting a result.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Describe:
 * <p>
 * //配网方式
 */
public class SelectConfigTypeActivity extends DemoBase {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.headerView)
    LinearLayout headerView;

    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_fast_title)
    TextView tvFastTitle;
    @BindView(R.id.tv_fast_content)
    TextView tvFastContent;
    @BindView(R.id.cl_fast_flash)
    ConstraintLayout clFastFlash;
    @BindView(R.id.tv_slow_title)
    TextView tvSlowTitle;
    @BindView(R.id.tv_slow_content)
    TextView tvSlowContent;
    @BindView(R.id.cl_slow_flash)
    ConstraintLayout clSlowFlash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_config_type);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.选择配网方式);
    }

    @OnClick({R.id.ivLeft, R.id.cl_fast_flash, R.id.cl_slow_flash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.cl_fast_flash:
                selectMode(1);
                break;
            case R.id.cl_slow_flash:
                selectMode(0);
                break;
        }
    }

    /**
     * Puts the mode into the "mode" extra, sets RESULT_OK and closes, so the caller reads the
     * choice in its onActivityResult.
     */
    private void selectMode(int mode) {
        Intent intent = new Intent();
        intent.putExtra("mode", mode);
        setResult(RESULT_OK, intent);
        finish();
    }
}
