/*
 * Fourth step of the 5 GHz datalogger setup: it shows four numbered, localized hints in one text
 * view and moves on to DatalogConfig5GConfig4Activity. Previous and the back icon both finish this
 * screen.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class DatalogConfig5GNext4Activity extends DemoBase {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvNote)
    TextView mTvNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datalog_config5_gnext4);
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.步骤) + ":4");
        // Each hint gets its number and a trailing newline, so the text reads
        // "1.…\n2.…\n3.…\n4.…\n" and ends with a line break.
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("1.%s\n", getString(R.string.WiFiS设置提示1)));
        sb.append(String.format("2.%s\n", getString(R.string.WiFiS设置提示2)));
        sb.append(String.format("3.%s\n", getString(R.string.WiFiS设置提示3)));
        sb.append(String.format("4.%s\n", getString(R.string.WiFiS设置提示4)));
        mTvNote.setText(sb.toString());
    }

    @OnClick({R.id.ivLeft, R.id.btnPre, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnPre:
                finish();
                break;
            case R.id.btnNext:
                jumpTo(DatalogConfig5GConfig4Activity.class, false);
                break;
        }
    }
}
