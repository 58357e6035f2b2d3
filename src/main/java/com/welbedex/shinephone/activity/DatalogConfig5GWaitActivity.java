/*
 * Shows a two-minute countdown and a ripple animation while setup runs. Nothing here ends the wait
 * early; subclasses add the closing signal.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.RippleBackground;

/** Waits, counting down, while the datalogger joins the Wi-Fi; back closes it. */
public class DatalogConfig5GWaitActivity extends DemoBase {
    RippleBackground rippleBackground;
    AutoFitTextView mTvTitle;
    TextView tvTime;

    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datalog_config5_gwait);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.m配置中);
        rippleBackground.startRippleAnimation();
        // The timer runs 120 000 ms and ticks every 1000 ms. Integer division truncates, so 119
        // 400 ms left shows "119s".
        mTimer = new CountDownTimer(120_000, 1000) {
            @Override
            public void onTick(long left) {
                tvTime.setText(left / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // The last tick can show "1s", so the end sets "0s" itself and stops the ripple.
                tvTime.setText("0s");
                rippleBackground.stopRippleAnimation();
            }
        }.start();
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops ticks from writing into a destroyed screen.
        mTimer.cancel();
        super.onDestroy();
    }
}
