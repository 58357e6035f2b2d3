/*
 * Sets a device's date and time. The user picks a date and a time in two separate pickers, and OK
 * joins them into one string that goes through the one-select screen's confirm-and-send path as
 * both the shown and the sent value. The setting arrives as a sticky EventBus event into mBean.
 * The read button reuses the one-select read path and writes into the first read line.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.ossv3.OssNewSetJumpBean;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Calendar;

import butterknife.ButterKnife;

/** An installer's date and time setting (the device clock): "yyyy-MM-dd HH:mm:ss" sent through ossSetNew1. */
public class OssNewSetTimeActivity extends DemoBase {
    AutoFitTextView mTvTitle;
    AutoFitTextView mTvRight;
    TextView mTvTitle1;
    TextView mTvNoteTitle1;
    TextView mTvContent1;
    TextView mTvReadContent1;
    TextView mTvTitle2;
    TextView mTvNoteTitle2;
    TextView mTvContent2;
    TextView mTvReadContent2;

    /**
     * Holds the setting for reading and sending. It is null until the sticky event arrives, and
     * until then both the read branch and the OK branch do nothing.
     */
    private OssNewSetJumpBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_time);
        ButterKnife.bind(this);
        mTvRight.setText(R.string.m370读取);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull OssNewSetJumpBean bean) {
        mBean = bean;
        mTvTitle.setText(bean.getTitle());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                OssNewSetOneSelectActivity.readParam(this, mBean, mTvReadContent1);
                break;
            case R.id.tvContent1:
                Calendar c = Calendar.getInstance();
                // DatePickerDialog months start at 0, hence m + 1; a picked month of 2 is written
                // as "03", with day and month zero-padded to two digits.
                new DatePickerDialog(this, (v, y, m, d) -> mTvContent1.setText(String.format("%d-%02d-%02d", y, m + 1, d)),
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tvContent2:
                Calendar c2 = Calendar.getInstance();
                // The picker uses a 24-hour clock, and seconds are always written as 00, so the
                // setting is precise only to the minute. Example: hour 9, minute 5 gives
                // "09:05:00".
                new TimePickerDialog(this, (v, h, min) -> mTvContent2.setText(String.format("%02d:%02d:00", h, min)),
                        c2.get(Calendar.HOUR_OF_DAY), c2.get(Calendar.MINUTE), true).show();
                break;
            case R.id.btnOK:
                // Both the date line and the time line must be filled before anything is sent.
                if (mBean == null || isEmpty(mTvContent1, mTvContent2)) return;
                // Both parts are trimmed and joined by a single space.
                String content = String.format("%s %s", mTvContent1.getText().toString().trim(), mTvContent2.getText().toString().trim());
                // The same string is shown in the confirmation and sent, because a time has no
                // separate label.
                OssNewSetOneSelectActivity.confirmAndSet(this, mBean, content, content);
                break;
        }
    }
}
