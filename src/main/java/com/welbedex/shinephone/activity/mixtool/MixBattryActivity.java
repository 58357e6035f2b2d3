/*
 * Reads the battery's eight input registers once when the screen opens and fills the status, code
 * and measurement views from the answer. The request row asks function 0x04 (Modbus read input
 * registers) for FIRST to FIRST+7, and in the callback slot i of the answer is register FIRST+i.
 * While registered, the screen also holds the sticky MaxDataBean from the tool list. Its click
 * handler either closes the screen or toasts the fault and warning codes.
 */
package com.welbedex.shinephone.activity.mixtool;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.max.MaxDataBean;
import com.welbedex.shinephone.ui.WaveView;
import com.welbedex.shinephone.util.max.ToolRequest;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * An SPH/SPA inverter's battery (input registers 0x200-0x207: status, fault code, warning code,
 * bus voltage 0.1 V, current 0.1 A, SOC %, temperature 0.1 °C, charge voltage 0.1 V).
 */
public class MixBattryActivity extends DemoBase {
    TextView mTvTitle;
    WaveView mWaveview;
    TextView mTvStatus;
    RadioGroup mRadioGroup;
    AutoFitTextViewTwo mTvErrCode;
    AutoFitTextViewTwo mTvWarnCode;
    TextView mTvBus;
    TextView mTvCurrent;
    TextView mTvSOC;
    TextView mTvTemp;
    TextView mTvCV;

    private MaxDataBean mMaxData;
    private static final int FIRST = 0x200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_battry);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mTvTitle.setText(R.string.m电池);
        ToolRequest.send(this, new int[][]{{0x04, FIRST, FIRST + 7}}, answers -> {
            byte[] a = answers.get(0);
            String[] status = getResources().getStringArray(R.array.mix_battery_status);
            int s = ToolRequest.value(a, 0);
            // A status beyond the end of the status-name array is shown as its raw number instead
            // of indexing past the end.
            mTvStatus.setText(s < status.length ? status[s] : String.valueOf(s));
            mTvErrCode.setText(String.valueOf(ToolRequest.value(a, 1)));
            mTvWarnCode.setText(String.valueOf(ToolRequest.value(a, 2)));
            // Tenths become units by dividing by 10f: a raw 523 shows as "52.3V".
            mTvBus.setText(ToolRequest.value(a, 3) / 10f + "V");
            mTvCurrent.setText(ToolRequest.value(a, 4) / 10f + "A");
            mTvSOC.setText(ToolRequest.value(a, 5) + "%");
            // The same SOC percentage also sets the wave view's progress.
            mWaveview.setProgress(ToolRequest.value(a, 5));
            mTvTemp.setText(ToolRequest.value(a, 6) / 10f + "°C");
            mTvCV.setText(ToolRequest.value(a, 7) / 10f + "V");
        });
    }

    /** The device read by the tool's main screen. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMin(MaxDataBean bean) {
        mMaxData = bean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else if (view.getId() == R.id.vErr) {
            // The toast reuses the code texts currently on screen, so it repeats whatever the last
            // read put there.
            toast(getString(R.string.m故障) + ":" + mTvErrCode.getText() + "  " + getString(R.string.m警告) + ":" + mTvWarnCode.getText());
        }
    }
}
