/*
 * Shows the timing tasks of one smart-home device in a pull-to-refresh list. Tapping a task opens
 * an editor, the row's switch turns the task on or off on the server, and the header's right
 * button opens the editor for a new task. onCreate reads the intent extras, builds the views and
 * adapter, and loads the list through refresh. A DeviceTimingMsg on the EventBus reloads the list.
 * The subscription runs from onCreate to onDestroy, and both the load and the toggle post JSON to
 * the same timing-task URL, told apart by a task key.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.TuyaDevTimingAdapter;
import com.welbedex.shinephone.bean.eventbus.DeviceTimingMsg;
import com.welbedex.shinephone.bean.smarthome.SwitchTimingBean;
import com.welbedex.shinephone.bean.smarthome.TuyaDevTimingBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class SmartDeviceTimeListActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.srl_pull)
    SwipeRefreshLayout srlPull;
    @BindView(R.id.rvTiming)
    RecyclerView rvTiming;
    /**
     * Created in initRecyclerView and used by initListeners, so it is null until that method has
     * run.
     */
    private TuyaDevTimingAdapter mAdapter;
    private String mDevId;
    private String mDevName;
    private String tempUnit;
    private String mode;
    private String devType;
    /**
     * When true, the back arrow opens the device's detail screen instead of just closing this one.
     */
    private boolean config = false;

    /**
     * Defaults to -1 when the intent carries no roomId, and is passed on unchanged to the detail
     * screen.
     */
    private int roomId;
    private String roomName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_device_timing_setting);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Order matters: initRecyclerView needs the tempUnit read by initIntent, and initListeners
        // needs the adapter created by initRecyclerView.
        initIntent();
        initViews();
        initRecyclerView();
        initListeners();
        refresh();
    }

    private void initListeners() {
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    private void initIntent() {
        mDevName = getIntent().getStringExtra("devName");
        mDevId = getIntent().getStringExtra("devId");
        devType = getIntent().getStringExtra("deviceType");
        tempUnit = getIntent().getStringExtra("unit");
        mode = getIntent().getStringExtra("mode");
        config = getIntent().getBooleanExtra("config", false);
        roomId = getIntent().getIntExtra("roomId", -1);
        roomName = getIntent().getStringExtra("roomName");
        // Missing or empty extras fall back to "℃" and "smart", so the adapter and the editor
        // always receive a non-empty unit and mode.
        if (TextUtils.isEmpty(tempUnit)) {
            tempUnit = "℃";
        }
        if (TextUtils.isEmpty(mode)) {
            mode = "smart";
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.m178定时);
        tvRight.setText(R.string.m179新增);
        srlPull.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        // Pulling down reruns the same request that onCreate and the EventBus handler use.
        srlPull.setOnRefreshListener(this::refresh);
    }

    private void initRecyclerView() {
        rvTiming.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with an empty list, so the empty view shows until a successful response replaces
        // the data.
        mAdapter = new TuyaDevTimingAdapter(this, R.layout.item_tuya_device_switch_timing_list, new ArrayList<>(), tempUnit);
        final int spaceHeight = getResources().getDimensionPixelSize(R.dimen.xa10);

        //设置每一项的间隔
        DefaultItemDecoration mDefaultItemDecoration = new DefaultItemDecoration(ContextCompat.getColor(this, R.color.white), spaceHeight, spaceHeight);
        rvTiming.setAdapter(mAdapter);
        rvTiming.addItemDecoration(mDefaultItemDecoration);
        // The empty layout is inflated against the RecyclerView's parent, which is why the cast to
        // ViewGroup is needed.
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) rvTiming.getParent());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the request from the user name, device id and type, the search-task key/value pair
     * and the current language, then turns the map into JSON before posting.
     */
    private void refresh() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("userId", SmartHomeUtil.getUserName());
        jsonMap.put("devId", mDevId);
        jsonMap.put("devType", devType);
        jsonMap.put(SmartTaskEnum.SEARCHTIMGTASK.getKey(), SmartTaskEnum.SEARCHTIMGTASK.getValue());
        jsonMap.put("lan", getLanguage());
        final String jsonString = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(), jsonString, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                // Stops the pull spinner on any reply. The list is replaced only when code is 0
                // and both the parsed bean and its data are non-null, so any other reply leaves
                // the old rows in place.
                srlPull.setRefreshing(false);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        TuyaDevTimingBean mTuyaDevTimingBean = new Gson().fromJson(json, TuyaDevTimingBean.class);
                        if (mTuyaDevTimingBean != null) {
                            List<TuyaDevTimingBean.DataBean> data = mTuyaDevTimingBean.getData();
                            if (data != null) {
                                mAdapter.replaceData(data);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                // Only the spinner is reset; the list keeps its current rows.
                srlPull.setRefreshing(false);
            }
        });
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                if (config) {
                    jumpToDeviceDetail();
                } else {
                    finish();
                }
                break;
            case R.id.tvRight:
                // A fresh bean carrying only the device name makes the editor open as a new task
                // rather than an edit.
                TuyaDevTimingBean.DataBean dataBean = new TuyaDevTimingBean.DataBean();
                dataBean.setName(mDevName);
                jumpToSwitchTimgSet(devType, mDevId,dataBean);
                break;
            default:
                break;
        }
    }

    /**
     * Picks the detail screen by devType: thermostat, socket and switch each get their own
     * activity with the same four extras. Any other non-empty type shows a "not yet open" toast,
     * and an empty devType does nothing.
     */
    private void jumpToDeviceDetail() {
        if (!TextUtils.isEmpty(devType)) {
            switch (devType) {
                case "thermostat":
                    Intent intentThermostat = new Intent(SmartDeviceTimeListActivity.this, TuyaThemostatNewActivity.class);
                    intentThermostat.putExtra("deviceId", mDevId);
                    intentThermostat.putExtra("roomName", roomName);
                    intentThermostat.putExtra("roomId", roomId);
                    intentThermostat.putExtra("devName", mDevName);
                    jumpTo(intentThermostat, true);
                    break;
                case "socket":
                    Intent intentSocket = new Intent(SmartDeviceTimeListActivity.this, TuyaSocketActivity.class);
                    intentSocket.putExtra("deviceId", mDevId);
                    intentSocket.putExtra("roomName", roomName);
                    intentSocket.putExtra("roomId", roomId);
                    intentSocket.putExtra("devName", mDevName);
                    jumpTo(intentSocket, true);
                    break;
                case "switch":
                    Intent intentPanel = new Intent(SmartDeviceTimeListActivity.this, TuyaPanelActivity.class);
                    intentPanel.putExtra("deviceId", mDevId);
                    intentPanel.putExtra("roomName", roomName);
                    intentPanel.putExtra("roomId", roomId);
                    intentPanel.putExtra("devName", mDevName);
                    jumpTo(intentPanel, true);
                    break;
                default:
                    T.make(R.string.m暂未开放, this);
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data list, the same list that refresh replaced.
        TuyaDevTimingBean.DataBean dataBean = mAdapter.getData().get(position);
        if (view.getId() == R.id.ivSwitch) {
            // Flips the status: 0 becomes 1, and any other value, for example 1 or 2, becomes 0.
            // The bean itself is updated only after the server accepts the change.
            int status = dataBean.getStatus();
            if (status == 0) {
                try {
                    editTiming(1, dataBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    editTiming(0, dataBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's bean is given the current device name before it is handed to the editor, so
        // the editor shows this screen's name.
        final TuyaDevTimingBean.DataBean dataBean = mAdapter.getData().get(position);
        if (dataBean!=null){
            dataBean.setName(mDevName);
            jumpToSwitchTimgSet(devType, mDevId,dataBean);
        }
    }

    /**
     * Sends the row's existing timing fields with the new status and the update-task key. The post
     * goes to the same URL as refresh, and only the key tells the two requests apart. A null conf
     * list throws at size() and reaches the catch in onItemChildClick.
     */
    private void editTiming(final int status, final TuyaDevTimingBean.DataBean bean) throws Exception {
        Mydialog.Show(this);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cid", bean.getCid());
        jsonObject.put("status", status);
        jsonObject.put("devId", mDevId);
        jsonObject.put("devType", devType);
        jsonObject.put("loopType", bean.getLoopType());
        jsonObject.put("loopValue", bean.getLoopValue());
        jsonObject.put("status", status);
        jsonObject.put("cKey", bean.getcKey());
        jsonObject.put("timeValue", bean.getTimeValue());
        jsonObject.put(SmartTaskEnum.UPDATESMARTASK.getKey(), SmartTaskEnum.UPDATESMARTASK.getValue());
        jsonObject.put("lan", getLanguage());
        JSONArray jsonArray = new JSONArray();
        List<SwitchTimingBean> conf = bean.getConf();
        // Each conf entry is serialised with Gson and re-parsed into a JSONObject so it nests as
        // an object. An empty list sends no "conf" key at all.
        if (conf.size() > 0) {
            for (SwitchTimingBean switchTimingBean : conf) {
                String toJson = new Gson().toJson(switchTimingBean);
                JSONObject deviceJson = new JSONObject(toJson);
                jsonArray.put(deviceJson);
            }
            jsonObject.put("conf", jsonArray);
        }
        final String jsonString = jsonObject.toString();
        PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(), jsonString, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    // The dialog is dismissed before parsing, so it closes even when the reply
                    // cannot be parsed.
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // Only on code 0 is the server's "data" text toasted and the new status
                    // stored. notifyDataSetChanged then redraws the row's switch from the stored
                    // status.
                    if (code == 0) {
                        String msg = jsonObject.getString("data");
                        toast(msg);
                        bean.setStatus(status);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    private void jumpToSwitchTimgSet(String devType, String devId,TuyaDevTimingBean.DataBean dataBean) {
        // "switch" devices open SwitchTimingActivity; every other type, including a null one,
        // opens DeviceTimingSetActivity.
        Class clazz; //待跳转
        if ("switch".equals(devType)){
            clazz = SwitchTimingActivity.class;
        }else{
            clazz = DeviceTimingSetActivity.class;
        }
        List<SwitchTimingBean> conf = dataBean.getConf();
        Intent intent = new Intent(SmartDeviceTimeListActivity.this, clazz);
        Bundle bundle = new Bundle();
        bundle.putString("devId", devId);
        bundle.putString("devType", devType);
        bundle.putString("name", dataBean.getName());
        bundle.putString("cid", dataBean.getCid());
        bundle.putString("timeValue", dataBean.getTimeValue());//时间
        bundle.putString("key", dataBean.getcKey());
        bundle.putString("loopType", dataBean.getLoopType());//定时周期
        bundle.putString("loopValue", dataBean.getLoopValue());
        bundle.putString("cValue", dataBean.getcValue());
        bundle.putString("unit", tempUnit);//温度单位
        bundle.putString("mode", mode);
        // The whole conf list goes into the bundle as parcelables, next to the unit and mode that
        // this screen defaulted.
        bundle.putParcelableArrayList("conf", (ArrayList<? extends Parcelable>) conf);
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTimingList(DeviceTimingMsg msg) {
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in onCreate, so the bus stops delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
