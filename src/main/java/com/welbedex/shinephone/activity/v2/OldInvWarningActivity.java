/*
 * Reads five input registers from 40 with function 0x04, both when opened and on each tap of the
 * header's refresh text. From the single answer it fills the fault and warning fields and the
 * date.
 */
package com.welbedex.shinephone.activity.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.ToolRequest;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * An old inverter's present fault and warning (input registers 40-44: fault code, warning code,
 * year, month, day); refreshed from the header's right text.
 */
public class OldInvWarningActivity extends DemoBase {
    View headerView;
    TextView mTvErrCode;
    TextView mTvErrCodeContent;
    TextView mTvError;
    TextView mTvErrorContent;
    TextView mTvWarm;
    TextView mTvWarnContent;
    TextView mTvTime;
    AutoFitTextView mTvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_inv_warning);
        ButterKnife.bind(this);
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getIntent().getStringExtra("title"));
        setHeaderTvRight(headerView, getString(R.string.wifilist_refresh), v -> read());
        read();
    }

    private void read() {
        ToolRequest.send(this, new int[][]{{0x04, 40, 44}}, answers -> {
            byte[] a = answers.get(0);
            int err = ToolRequest.value(a, 0);
            int warn = ToolRequest.value(a, 1);
            // The raw fault code is shown as it is, 0 included.
            mTvErrCodeContent.setText(String.valueOf(err));
            // A code of 0 shows the "none" text; any other code shows the label followed by the
            // code, so fault 12 reads as the fault label and "12".
            mTvErrorContent.setText(err == 0 ? getString(R.string.m无) : getString(R.string.m故障) + " " + err);
            mTvWarnContent.setText(warn == 0 ? getString(R.string.m无) : getString(R.string.m警告) + " " + warn);
            // Values 2, 3 and 4 fill the year, month and day, padded to 4, 2 and 2 digits.
            mTvTime.setText(String.format("%04d-%02d-%02d", ToolRequest.value(a, 2), ToolRequest.value(a, 3), ToolRequest.value(a, 4)));
        });
    }
}
