/*
 * Loads the user's chargers with getChargingList, appends an "add" head, and selects the charger
 * whose chargeId came in, or the first. select stores chargeId and connectors, resets connectorId
 * to 1 and calls getGunInfo, which fills status, preset, reserve and rate; the labels, the preset
 * and timed-charging editors and startOrStop all read these. Each server call goes through post,
 * which shows the progress dialog and hands on only a code 0 answer. EventBus messages from the
 * editors and device screens make it read the gun, or the whole list, again.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.ChargingHeadListAdapter;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.FreshListMsg;
import com.welbedex.shinephone.bean.eventbus.FreshTimingMsg;
import com.welbedex.shinephone.bean.eventbus.MsgEditdeviceStatusBean;
import com.welbedex.shinephone.bean.eventbus.RefreshRateMsg;
import com.welbedex.shinephone.bean.eventbus.SearchDevMsg;
import com.welbedex.shinephone.bean.smarthome.ChargingHeadBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The charger screen: the user's chargers as heads (the last one adds a charger), the chosen
 * charger's gun with its state, its preset (amount, energy or time) and its timed charging, and
 * start/stop. Opened with the charger's "devId" (none: the first charger), "devName", "roomId", "roomName".
 */
public class SmarthomeChargingActivity extends DemoBase {

    private ChargingHeadListAdapter mAdapter;
    private TextView tvGun, tvStatus, tvPreset, tvReserve, tvRate, btnCharge;
    private String chargeId;
    /**
     * Gun count of the chosen charger; connectorId runs from 1 to it.
     */
    private int connectors;
    private int connectorId = 1;
    /**
     * Empty before the first read, so startOrStop would send a start.
     */
    private String status = "";
    /**
     * Null shows "not set" and opens the editors without a current value.
     */
    private JSONObject preset, reserve;
    /**
     * Stays 0 until read; only a positive rate goes to ChargingSetActivity.
     */
    private double rate;
    private int roomId;
    private String roomName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smarthome_charging);
        chargeId = getIntent().getStringExtra("devId");
        // roomId (-1 when absent) and roomName are only passed on to AddChargingActivity.
        roomId = getIntent().getIntExtra("roomId", -1);
        roomName = getIntent().getStringExtra("roomName");
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        String devName = getIntent().getStringExtra("devName");
        setHeaderTitle(headerView, TextUtils.isEmpty(devName) ? getString(R.string.m充电桩) : devName);
        setHeaderTvRight(headerView, getString(R.string.m371设置), v -> {
            if (chargeId == null) return;
            Intent intent = new Intent(this, ChargingSetActivity.class);
            intent.putExtra("chargeId", chargeId);
            // The header text is the charger's name, kept current by select and searchFresh.
            intent.putExtra("devName", ((TextView) headerView.findViewById(R.id.tvTitle)).getText().toString());
            if (rate > 0) intent.putExtra("rate", String.valueOf(rate));
            startActivity(intent);
        });
        tvGun = findViewById(R.id.tv_gun);
        tvStatus = findViewById(R.id.tv_charging_status);
        tvPreset = findViewById(R.id.tv_preset_value);
        tvReserve = findViewById(R.id.tv_reserve_value);
        tvRate = findViewById(R.id.tv_rate_value);
        btnCharge = findViewById(R.id.bt_charge);
        RecyclerView rv = findViewById(R.id.rv_charging_head);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ChargingHeadListAdapter(new ArrayList<>());
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The last head is the "add" entry appended by getChargingList.
            if (position == mAdapter.getItemCount() - 1) {
                Intent intent = new Intent(this, AddChargingActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("roomName", roomName);
                startActivity(intent);
            } else {
                select(position);
            }
        });
        tvGun.setOnClickListener(v -> {
            if (connectors > 1) {
                // Cycles through the guns: with 3, 1 becomes 2, 2 becomes 3, and 3 becomes 3%3+1 =
                // 1.
                connectorId = connectorId % connectors + 1;
                getGunInfo();
            }
        });
        findViewById(R.id.tv_preset_amount).setOnClickListener(v -> editPreset("amount"));
        findViewById(R.id.tv_preset_electric).setOnClickListener(v -> editPreset("electric"));
        findViewById(R.id.tv_preset_time).setOnClickListener(v -> editPreset("time"));
        findViewById(R.id.ll_reserve).setOnClickListener(v -> editReserve());
        btnCharge.setOnClickListener(v -> startOrStop());
        EventBus.getDefault().register(this);
        getChargingList();
    }

    /**
     * A new map for each call, so callers can add their own keys.
     */
    private Map<String, Object> request() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SmartHomeUtil.getChargingUserName());
        map.put("lan", getLanguage());
        return map;
    }

    /** A gun's status in words, as the home page's charger row names them; another code as it comes. */
    private String statusText(String status) {
        // codes and words line up by position; SuspendedEV and Reserved also show the fault text,
        // and an unlisted code, or the empty string, is shown as it came.
        List<String> codes = java.util.Arrays.asList("Charging", "Available", "Preparing", "Finishing", "Unavailable",
                "Faulted", "SuspendedEV", "Reserved");
        int[] words = {R.string.m118充电中, R.string.m117空闲, R.string.m119准备中, R.string.m120充电结束, R.string.m122不可用,
                R.string.m121故障, R.string.m121故障, R.string.m121故障};
        int i = codes.indexOf(status);
        return i < 0 ? status : getString(words[i]);
    }

    /** Posts a charger call; a code 0 answer goes to the listener, any other shows the server's text. */
    private void post(String url, Map<String, Object> map, Answer answer) {
        post(url, map, answer, null);
    }

    /** As post, and a refused call then runs refused (when given). */
    private void post(String url, Map<String, Object> map, Answer answer, Runnable refused) {
        Mydialog.Show(this);
        PostUtil.postJson(url, SmartHomeUtil.mapToJsonString(map), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("code") == 0) {
                        answer.ok(object);
                    } else {
                        toast(object.optString("data"));
                        if (refused != null) refused.run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * ok may throw so handlers can use JSONObject getters that throw; post catches them.
     */
    private interface Answer {
        void ok(JSONObject object) throws Exception;
    }

    private void getChargingList() {
        post(SmartHomeUrlUtil.postGetChargingList(), request(), object -> {
            ChargingHeadBean bean = new Gson().fromJson(object.toString(), ChargingHeadBean.class);
            List<ChargingHeadBean.DataBean> list = new ArrayList<>();
            if (bean.getData() != null) list.addAll(bean.getData());
            // The "add" entry is appended after the chargers, so a list of size 1 has no charger.
            ChargingHeadBean.DataBean add = new ChargingHeadBean.DataBean();
            add.setDevType("add");
            list.add(add);
            mAdapter.replaceData(list);
            int pos = 0;
            // The loop stops before the "add" entry; the last match wins and none leaves 0: a
            // chargeId equal to the second charger's gives 1.
            for (int i = 0; i < list.size() - 1; i++) {
                if (list.get(i).getChargeId().equals(chargeId)) pos = i;
            }
            // With no charger, nothing is selected and the gun views keep their text.
            if (list.size() > 1) select(pos);
        });
    }

    private void select(int position) {
        List<ChargingHeadBean.DataBean> data = mAdapter.getData();
        // Clears every head so only the chosen one is checked.
        for (ChargingHeadBean.DataBean b : data) b.setChecked(false);
        ChargingHeadBean.DataBean bean = data.get(position);
        bean.setChecked(true);
        mAdapter.notifyDataSetChanged();
        chargeId = bean.getChargeId();
        connectors = bean.getConnectors();
        // A new charger starts on its first gun; set before getGunInfo uses it.
        connectorId = 1;
        setHeaderTitle(findViewById(R.id.headerView), bean.getName());
        getGunInfo();
    }

    /** Reads the chosen gun: its state, preset, timed charging and the charger's rate. */
    private void getGunInfo() {
        if (chargeId == null) return;
        Map<String, Object> map = request();
        map.put("chargeId", chargeId);
        map.put("connectorId", connectorId);
        post(SmartHomeUrlUtil.postGetChargingGun(), map, object -> {
            JSONObject data = object.getJSONObject("data");
            status = data.optString("status");
            preset = data.optJSONObject("preset");
            reserve = data.optJSONObject("reserve");
            rate = data.optDouble("rate", 0);
            List<String> letters = SmartHomeUtil.getLetter();
            // Gun 1 takes the first letter, as the list is indexed by connectorId - 1.
            tvGun.setText(letters.get(connectorId - 1) + " " + getString(R.string.枪));
            boolean charging = "Charging".equals(status);
            tvStatus.setText(statusText(status));
            // The label follows the same test as startOrStop's command choice.
            btnCharge.setText(charging ? R.string.m108停止充电 : R.string.m103充电);
            tvPreset.setText(preset == null ? getString(R.string.m185未设置) : presetText(preset));
            // Shown as start-end, plus the every-day text when loopType is 0: "22:00", "06:00" and
            // 0 give "22:00-06:00" and that text.
            tvReserve.setText(reserve == null ? getString(R.string.m185未设置)
                    : reserve.getString("start") + "-" + reserve.getString("end")
                    + (reserve.optInt("loopType") == 0 ? " " + getString(R.string.m186每天) : ""));
            tvRate.setText(String.valueOf(rate));
        });
    }

    private String presetText(JSONObject p) {
        String type = p.optString("type");
        String value = p.optString("value");
        // "amount" and "electric" get their own labels, with kWh after energy; any other type, a
        // missing one included, is shown as time.
        switch (type) {
            case "amount":
                return getString(R.string.m金额) + " " + value;
            case "electric":
                return getString(R.string.m201电量) + " " + value + "kWh";
            default:
                return getString(R.string.m202时长) + " " + value;
        }
    }

    private void editPreset(String type) {
        if (chargeId == null) return;
        Intent intent = new Intent(this, ChargingPresetEditActivity.class);
        intent.putExtra("chargeId", chargeId);
        intent.putExtra("connectorId", connectorId);
        intent.putExtra("presetType", type);
        // The current value goes along only when its type matches, so picking another type opens
        // empty.
        if (preset != null && type.equals(preset.optString("type"))) intent.putExtra("value", preset.optString("value"));
        startActivity(intent);
    }

    private void editReserve() {
        if (chargeId == null) return;
        Intent intent = new Intent(this, EditDurationActivity.class);
        intent.putExtra("chargeId", chargeId);
        intent.putExtra("connectorId", connectorId);
        // An existing timed charging sends its reserveId, times and loopType, which makes
        // EditDurationActivity show its delete row.
        if (reserve != null) {
            intent.putExtra("reserveId", reserve.optString("reserveId"));
            intent.putExtra("start", reserve.optString("start"));
            intent.putExtra("end", reserve.optString("end"));
            intent.putExtra("loopType", reserve.optInt("loopType"));
        }
        startActivity(intent);
    }

    private void startOrStop() {
        if (chargeId == null) return;
        if (Cons.isflag) {
            T.make(R.string.all_experience, this);
            return;
        }
        Map<String, Object> map = request();
        // Chosen from the last read status; anything but "Charging" sends a start.
        map.put("cmd", "Charging".equals(status) ? "remoteStopTransaction" : "remoteStartTransaction");
        map.put("chargeId", chargeId);
        map.put("connectorId", connectorId);
        // refused, the gun may have changed on its side: it is read again
        post(SmartHomeUrlUtil.postRequestReseerveCharging(), map, object -> {
            getGunInfo();
            // the home page reads its charger rows again
            MsgEditdeviceStatusBean changed = new MsgEditdeviceStatusBean();
            changed.setDevType("charger");
            changed.setDevId(chargeId);
            EventBus.getDefault().post(changed);
        }, this::getGunInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshTiming(FreshTimingMsg msg) {
        getGunInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        if ("charger".equals(msg.getDevType())) {
            // Type 2 keeps the message's charger to select after reloading; other types clear it,
            // so the first charger is chosen.
            chargeId = msg.getType() == 2 ? msg.getDevId() : null;
            getChargingList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshRate(RefreshRateMsg msg) {
        getGunInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshAll(FreshListMsg msg) {
        getGunInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchFresh(SearchDevMsg msg) {
        // Renames the header only for the shown charger and only with a non-empty name.
        if (msg.getDevId().equals(chargeId) && !TextUtils.isEmpty(msg.getName())) {
            setHeaderTitle(findViewById(R.id.headerView), msg.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
