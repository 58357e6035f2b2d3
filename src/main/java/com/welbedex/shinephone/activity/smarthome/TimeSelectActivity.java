/*
 * Lets the user pick a start and an end hour from a 24-entry list and posts them as a
 * SelectTimeResultMsg on the event bus before closing, so the screen that wants the period must be
 * registered when save runs. Each hour is kept as an index that equals the hour, with -1 meaning
 * not picked yet.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.SelectTimeResultMsg;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.view.CustomPickView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** Picks a period of whole hours (start and end) and hands it back as a SelectTimeResultMsg. */
public class TimeSelectActivity extends DemoBase {

    /**
     * Entries "00:00" to "23:00"; position i holds hour i, which lets a picker index be stored
     * directly as the hour.
     */
    private final List<String> hours = new ArrayList<>();
    private TextView tvStart;
    private TextView tvEnd;
    /**
     * Stays -1 until picked; save refuses while either hour is -1.
     */
    private int startHour = -1;
    private int endHour = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_select);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
        for (int i = 0; i < 24; i++) hours.add(time(i));
        View header = findViewById(R.id.headerView);
        setHeaderImage(header, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(header, getString(R.string.m222时间段));
        setHeaderTvRight(header, getString(R.string.m182保存), v -> save());
        tvStart = findViewById(R.id.tv_start_time);
        tvEnd = findViewById(R.id.tv_end_time);
        findViewById(R.id.v_start_time).setOnClickListener(v -> pick(true));
        findViewById(R.id.v_end_time).setOnClickListener(v -> pick(false));
    }

    private static String time(int hour) {
        // Pads to two digits: 7 gives "07:00", 15 gives "15:00".
        return (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":00";
    }

    private void pick(boolean start) {
        int now = start ? startHour : endHour;
        // An unpicked hour opens the picker at 00:00, since Math.max turns -1 into 0.
        CustomPickView.showPickView(this, getString(R.string.m222时间段), hours, null, null, Math.max(now, 0), 0, 0,
                new CustomPickView.IOnPickViewSelectListener() {
                    @Override
                    public void onSelectedListener(int option1, int option2, int option3) {
                        if (start) {
                            startHour = option1;
                            tvStart.setText(time(option1));
                        } else {
                            endHour = option1;
                            tvEnd.setText(time(option1));
                        }
                    }

                    @Override
                    public void onTimeSelectedListener(Date date) {
                    }
                });
    }

    private void save() {
        if (startHour < 0 || endHour < 0) {
            toast(R.string.m258请同时设置起始和结束时间);
            return;
        }
        SelectTimeResultMsg msg = new SelectTimeResultMsg();
        msg.setStartTime(time(startHour));
        // The message carries both forms of each hour, e.g. hour 8 as "08:00" and as "8".
        msg.setEndTime(time(endHour));
        msg.setStartHour(String.valueOf(startHour));
        msg.setEndHour(String.valueOf(endHour));
        EventBus.getDefault().post(msg);
        finish();
    }
}
