package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.smarthome.SwitchTimingBean;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A switch panel's timer: the timer of each road ("conf"), as SmartDeviceTimeListActivity hands
 * them over and as DeviceTimingSetActivity posts them back.
 */
public class SwitchTimingActivity extends DemoBase {
    private List<SwitchTimingBean> conf;
    private LinearLayout llRoads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_timing);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getIntent().getStringExtra("name"));
        llRoads = findViewById(R.id.ll_roads);
        conf = getIntent().getParcelableArrayListExtra("conf");
        if (conf == null) conf = new ArrayList<>();
        EventBus.getDefault().register(this);
        showRoads();
    }

    private void showRoads() {
        llRoads.removeAllViews();
        for (SwitchTimingBean bean : conf) {
            TextView tv = new TextView(this);
            tv.setText(bean.getName() + " " + bean.getTimeValue() + " " + bean.getcKey());
            llRoads.addView(tv);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTimingList(SwitchTimingBean bean) {
        for (int i = 0; i < conf.size(); i++) {
            if (bean.getRoad() != null && bean.getRoad().equals(conf.get(i).getRoad())) {
                conf.set(i, bean);
                showRoads();
                return;
            }
        }
        conf.add(bean);
        showRoads();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
