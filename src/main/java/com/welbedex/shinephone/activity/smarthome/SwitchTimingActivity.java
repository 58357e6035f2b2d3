/*
 * Edits one timer that covers every way of a switch panel. On create it asks the server for the
 * panel's info to learn how many ways there are and their names, then lists one row per way with
 * that way's timer from conf, the per-way list handed in. Tapping a row opens
 * DeviceTimingSetActivity; the edited way comes back as a SwitchTimingBean event, replaces or
 * joins conf, and the rows are redrawn. OK posts the whole conf, as a new timer when no cid came
 * in or as an update of that cid, and on success announces DeviceTimingMsg and closes.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DeviceTimingMsg;
import com.welbedex.shinephone.bean.smarthome.SwitchTimingBean;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A switch panel's timer: the timer of each road ("conf"), as SmartDeviceTimeListActivity hands
 * them over and as DeviceTimingSetActivity posts them back. A road opens its timer's editor; OK
 * saves the timer (a new one without cid) with every road set.
 */
public class SwitchTimingActivity extends DemoBase {
    /**
     * The per-way timers, matched to ways by their road string ("1", "2", ...); never null after
     * onCreate, and list order decides which entry save treats as first.
     */
    private List<SwitchTimingBean> conf;
    private LinearLayout llRoads;
    private String devId;
    private String cid;
    /** The panel's ways (road 1, 2, ...) by their names, as the panel's info gives them. */
    private final List<String> wayNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_timing);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getIntent().getStringExtra("name"));
        setHeaderTvRight(headerView, getString(R.string.all_ok), v -> save());
        llRoads = findViewById(R.id.ll_roads);
        devId = getIntent().getStringExtra("devId");
        cid = getIntent().getStringExtra("cid");
        conf = getIntent().getParcelableArrayListExtra("conf");
        if (conf == null) conf = new ArrayList<>();
        // Registered before the request and kept until onDestroy, so way timers posted back from
        // the editor arrive while this screen waits below it.
        EventBus.getDefault().register(this);
        refreshWays();
    }

    private void refreshWays() {
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("devId", devId);
        PostUtil.postJson(SmartHomeUrlUtil.postRequestPanelInfo(), SmartHomeUtil.mapToJsonString(jsonMap), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject data = new JSONObject(json).getJSONObject("data");
                    wayNames.clear();
                    // Ways are numbered from 1 and counted until the first missing codeN key: with
                    // code1 and code2 present but no code3 there are two ways; a missing nameN
                    // gives an empty name.
                    for (int i = 1; data.has("code" + i); i++) wayNames.add(data.optString("name" + i));
                    showRoads();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
            }
        });
    }

    private SwitchTimingBean roadTiming(String road) {
        for (SwitchTimingBean bean : conf) if (road.equals(bean.getRoad())) return bean;
        return null;
    }

    private void showRoads() {
        // Rebuilt from scratch each time, so it is run after every change to wayNames or conf.
        llRoads.removeAllViews();
        int pad = getResources().getDimensionPixelSize(R.dimen.xa10);
        for (int i = 0; i < wayNames.size(); i++) {
            String road = String.valueOf(i + 1);
            String name = wayNames.get(i);
            // A way with no entry in conf shows the not-set text and opens the editor empty.
            SwitchTimingBean bean = roadTiming(road);
            TextView tv = new TextView(this);
            tv.setPadding(pad, pad, pad, pad);
            // Otherwise the row reads time, repeat text from SmartHomeUtil.getLoopValue and the
            // action, which is off only for cKey "shut" and on for any other key.
            String timing = bean == null ? getString(R.string.m482未设置定时) : bean.getTimeValue() + " "
                    + SmartHomeUtil.getLoopValue(this, bean.getLoopType(), bean.getLoopValue()) + " "
                    + getString("shut".equals(bean.getcKey()) ? R.string.m184关闭 : R.string.m183开启);
            tv.setText(name + "  " + timing);
            // The bean is the one found at this redraw; onEventTimingList redraws after each
            // change, so the row is rebuilt with the new bean.
            tv.setOnClickListener(v -> editRoad(road, name, bean));
            llRoads.addView(tv);
        }
    }

    /** The road's timer in the device timer editor, which posts it back (onEventTimingList). */
    private void editRoad(String road, String name, SwitchTimingBean bean) {
        Intent intent = new Intent(this, DeviceTimingSetActivity.class);
        intent.putExtra("devId", devId);
        intent.putExtra("devType", "switch");
        intent.putExtra("name", name);
        intent.putExtra("road", road);
        // For a way without a timer only the identity extras go, and the editor starts blank.
        if (bean != null) {
            intent.putExtra("timeValue", bean.getTimeValue());
            intent.putExtra("key", bean.getcKey());
            intent.putExtra("loopType", bean.getLoopType());
            intent.putExtra("loopValue", bean.getLoopValue());
        }
        jumpTo(intent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTimingList(SwitchTimingBean bean) {
        // a road's new timing replaces the one it had
        SwitchTimingBean old = bean.getRoad() == null ? null : roadTiming(bean.getRoad());
        // A bean without a road is never matched and is appended; set at indexOf keeps the
        // replaced way's position in conf.
        if (old != null) conf.set(conf.indexOf(old), bean);
        else conf.add(bean);
        showRoads();
    }

    /** Adds the timer (or changes it, with its cid); the first road set gives the timer's own time, repeat and action. */
    private void save() {
        // With no way set there is nothing to save; the toast reuses the not-set text and the
        // screen stays open.
        if (conf.isEmpty()) {
            toast(R.string.m482未设置定时);
            return;
        }
        try {
            // conf.get(0) is the earliest entry in list order, not necessarily road 1: handed-in
            // entries keep their order and newly set ways are appended.
            SwitchTimingBean first = conf.get(0);
            JSONObject json = new JSONObject();
            // An empty or absent cid means a new timer, which sends user and device; an existing
            // one is addressed by cid alone.
            boolean add = TextUtils.isEmpty(cid);
            if (add) {
                json.put("userId", SmartHomeUtil.getUserName());
                json.put("devId", devId);
                json.put(SmartTaskEnum.ADDTIMGTASK.getKey(), SmartTaskEnum.ADDTIMGTASK.getValue());
            } else {
                json.put("cid", cid);
                json.put(SmartTaskEnum.UPDATESMARTASK.getKey(), SmartTaskEnum.UPDATESMARTASK.getValue());
            }
            json.put("devType", "switch");
            json.put("status", 0);
            json.put("timeValue", first.getTimeValue());
            json.put("loopType", first.getLoopType());
            json.put("loopValue", first.getLoopValue());
            json.put("cKey", first.getcKey());
            JSONArray roads = new JSONArray();
            Gson gson = new Gson();
            // Each way is serialized by Gson with the field names SwitchTimingBean declares.
            for (SwitchTimingBean bean : conf) roads.put(new JSONObject(gson.toJson(bean)));
            json.put("conf", roads);
            json.put("lan", getLanguage());
            PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(), json.toString(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                }

                @Override
                public void success(String content) {
                    try {
                        JSONObject answer = new JSONObject(content);
                        // The server's data text is shown for every parsed answer, failures
                        // included; only code 0 announces the change and closes.
                        toast(answer.optString("data"));
                        if (answer.getInt("code") == 0) {
                            EventBus.getDefault().post(new DeviceTimingMsg());
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void LoginError(String str) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the register in onCreate so the bus drops its reference to this destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
