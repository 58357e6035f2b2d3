/*
 * Shows a guide screen with a title and a picture of where the barcode sits, for the scanning
 * flow. onCreate sets the layout, binds the fields and then fills them in; tvTitle and ivSignal
 * stay null until ButterKnife.bind runs. The only handled click is the back arrow, which ends the
 * screen.
 */
package com.welbedex.shinephone.activity.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.view.AutoFitTextView;

public class ScanGuideActivity extends DemoBase {
    @BindView(R.id.iv_signal)
    ImageView ivSignal;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_guide);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.m条形码位置);
        // Fake bold makes the paint draw the title bold without changing the typeface.
        tvTitle.getPaint().setFakeBoldText(true);
        // The same drawable is passed for all three resource arguments and the target.
        GlideUtils.getInstance().showImageAct(this, R.drawable.scan_guide_signal, R.drawable.scan_guide_signal, R.drawable.scan_guide_signal, ivSignal);
    }


    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                // The caller sees this guide as completed rather than cancelled.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
