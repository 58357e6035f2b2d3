/*
 * Shows one multi-way wall switch panel as a grid or list of rows and lets the user switch single
 * ways or all ways at once. refresh loads the panel record from the server, counts its ways, maps
 * each way to a data point id and reads its state from the SDK's cached device. Because the
 * activity is the device listener, dp reports arrive in onDpUpdate. A tap flips the row at once,
 * sends the command and starts a 3-second timer. A matching dp report posts message 0 to stop that
 * timer and reports the new state to the server, while the timer's message 1 shows a timeout toast
 * and flips a single row back. EventBus events reload the panel after renames, update the room
 * details, or close the screen.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.PanelSwitchAdapter;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.PanelSubNameBean;
import com.welbedex.shinephone.bean.eventbus.TransferDevMsg;
import com.welbedex.shinephone.bean.smarthome.DelSwitchBean;
import com.welbedex.shinephone.bean.smarthome.PanelSwitchBean;
import com.welbedex.shinephone.bean.smarthome.SchemaDpdBean;
import com.welbedex.shinephone.handler.BaseHandlerCallBack;
import com.welbedex.shinephone.handler.NoLeakHandler;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's click listeners, the SDK device listener, the command result listener and
 * the handler callback, so every path that changes a switch comes back into this class.
 */
public class TuyaPanelActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener
        , BaseQuickAdapter.OnItemClickListener, IDevListener
        , SmartHomeUtil.OperationListener, BaseHandlerCallBack {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.rv_panel_grid)
    RecyclerView rvPanelGrid;
    @BindView(R.id.ivAllOpen)
    ImageView ivAllOpen;
    @BindView(R.id.ivAllClose)
    ImageView ivAllClose;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;

    /**
     * Created from mDevId in initDevice; it carries the dp listener and is the target of every
     * command, and it is released in onDestroy.
     */
    private ITuyaDevice mTuyaDevice;
    private String mDevId;
    private String mDevName;
    private PanelSwitchAdapter mPanelAdapter;
    /**
     * Made lazily by startTimer and cancelled and set to null by stopTimer, so each pending action
     * can run on a new timer.
     */
    private Timer mTimer;
    /**
     * Adapter index of the last tapped row; deviceTimeOut flips this row back when no dp report
     * comes in time.
     */
    private int position;
    private TimerTask timerTask;
    /**
     * Cached SDK device looked up once at start; refresh reads switch states from it, and the
     * all-on and all-off buttons check it for online status.
     */
    private DeviceBean deviceBean;
    private NoLeakHandler mHandler;
    /**
     * Stays null until the first successful refresh, and the header buttons refuse to act until
     * then.
     */
    private PanelSwitchBean panelSwitchBean;
    /**
     * Server names of the ways in switch order, rebuilt on each refresh and passed to the settings
     * screen.
     */
    private List<String> nameList = new ArrayList<>();
    /**
     * Set by setAllOnOff to 1 when at least one switch is on and to 0 otherwise.
     */
    private int onOffAll;
    /**
     * True from onResume until onPause; while it is false, stopTimer leaves the dialog open and
     * onDpUpdate does not report to the server.
     */
    private boolean isFragmentVisible = true;
    /**
     * Marks the pending action as all-on or all-off, so onDpUpdate reports every way and
     * deviceTimeOut skips reverting a single row; stopTimer and deviceTimeOut clear it.
     */
    private boolean isAll = false;
    /**
     * 判断是否是点击开关动作
     */
    private boolean isClickOnoff = false;

    /**
     * Room details come from the intent (roomId is -1 when the extra is absent), can be replaced
     * by a TransferDevMsg, and are only forwarded to the settings screen.
     */
    private String roomName;
    private int roomId;
    /**
     * dp点
     */
    private List<String> dps = new ArrayList<>();
    /**
     * 每一路的dp点
     */
    private List<String> roadDps = new ArrayList<>();

    /**
     * The order matters: the intent gives the device id that initDevice needs, the default dp ids
     * must exist before refresh maps them, and the empty grid adapter makes mPanelAdapter non-null
     * before any click or dp report can use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_panel);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initIntent();
        initViews();
        initDpId();
        // Sets an empty two-column grid for now; refresh replaces the adapter once the number of
        // ways is known.
        changeLayout(true, new ArrayList<>());
        initHander();
        refresh();
    }

    private void initHander() {
        mHandler = new NoLeakHandler(this);
    }

    /**
     * Default dp ids for up to five ways, used when the server sends no dpd mapping; refresh
     * overwrites them by index when it does.
     */
    private void initDpId() {
        dps.add("1");
        dps.add("2");
        dps.add("3");
        dps.add("4");
        dps.add("5");
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFragmentVisible = true;
    }

    /**
     * Registers this activity for dp reports right away, so updates can arrive before refresh has
     * filled roadDps; until then onDpUpdate skips them because no key matches.
     */
    private void initDevice() {
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
        mTuyaDevice.registerDevListener(this);
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
    }

    private void initIntent() {
        Intent intent = getIntent();
        mDevId = intent.getStringExtra("deviceId");
        roomName = intent.getStringExtra("roomName");
        roomId = intent.getIntExtra("roomId", -1);
        initDevice();
    }

    /**
     * Shows the loading dialog and posts the device id. On code 0 it rebuilds panelSwitchBean,
     * nameList and roadDps from scratch, so calling it again after a rename gives a fresh list and
     * no duplicate rows.
     */
    private void refresh() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("devId", mDevId);
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postRequestPanelInfo(), json,
                new PostUtil.postListener() {
                    @Override
                    public void Params(Map<String, String> params) {

                    }

                    @Override
                    public void success(String json) {
                        try {
                            Mydialog.Dismiss();
                            JSONObject jsonObject = new JSONObject(json);
                            // Any other code leaves the previous state and rows as they were;
                            // parse errors are caught and only printed.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                panelSwitchBean = new PanelSwitchBean();
                                nameList.clear();
                                roadDps.clear();
                                int road = 0;
                                Iterator<String> keys = data.keys();
                                while (keys.hasNext()) {//先获取值put panelSwitchBean 后面才知道开关的路数
                                    String key = keys.next();
                                    Object obj = data.get(key);
                                    if ("devId".equals(key)) {
                                        panelSwitchBean.setDevId((String) obj);
                                    } else if ("name".equals(key)) {
                                        panelSwitchBean.setName((String) obj);
                                    } else if ("onoff".equals(key)) {
                                        panelSwitchBean.setOnoff((Integer) obj);
                                    } else if ("online".equals(key)) {
                                        panelSwitchBean.setOnline((Integer) obj);
                                    } else if ("dpd".equals(key)) {
                                        panelSwitchBean.setDpd(new Gson().fromJson(obj.toString(), SchemaDpdBean.class));
                                    } else if (key.contains("code")) {
                                        road++;
                                    }
                                }

                                panelSwitchBean.setRoad(road);
                                // The title is only known after this call, so initViews runs again
                                // to show it; its decoration check stops a second divider from
                                // being added.
                                mDevName = data.getString("name");
                                initViews();
                                road = panelSwitchBean.getRoad();
                                SchemaDpdBean dpd = panelSwitchBean.getDpd();
                                // The server's dpd mapping replaces the five default dp ids by
                                // position, so way 1 uses whatever getSwitch_1 returns.
                                if (dpd != null) {
                                    dps.set(0, dpd.getSwitch_1());
                                    dps.set(1, dpd.getSwitch_2());
                                    dps.set(2, dpd.getSwitch_3());
                                    dps.set(3, dpd.getSwitch_4());
                                    dps.set(4, dpd.getSwitch_5());
                                }
                                // Switch ids are 1-based (i + 1), while dps, roadDps and adapter
                                // rows are 0-based; way i is row i.
                                for (int i = 0; i < road; i++) {
                                    PanelSwitchBean.SwichBean swichBean = new PanelSwitchBean.SwichBean();
                                    swichBean.setId(i + 1);
                                    // Without a cached device no state is set and the row keeps
                                    // its default value; roadDps also gets no entries, so later dp
                                    // reports match nothing.
                                    if (deviceBean != null) {
                                        if (dps.size() > i) {
                                            roadDps.add(dps.get(i));
                                            // The state is read from the cached dp map by dp id;
                                            // only the text "true" counts as on, so a missing dp
                                            // (shown as "null") comes out as off.
                                            String onoff = String.valueOf(deviceBean.getDps().get(dps.get(i)));
                                            swichBean.setOnOff("true".equals(onoff) ? 1 : 0);
                                        } else {
                                            // Ways beyond the dp list take their state from the
                                            // server's "onoff" + i field, which is 0-based, unlike
                                            // the code/name keys below. optInt gives 0 when the
                                            // field is absent.
                                            swichBean.setOnOff(data.optInt("onoff" + i));
                                        }
                                    }
                                    // getString throws when codeN or nameN is missing; the whole
                                    // refresh then stops in the catch, and rows built so far are
                                    // not shown.
                                    String code1 = data.getString("code" + swichBean.getId());
                                    swichBean.setName(code1);
                                    swichBean.setCustomName(data.getString("name" + swichBean.getId()));
                                    nameList.add(code1);
                                    panelSwitchBean.addSwitchBean(swichBean);
                                }

                                List<PanelSwitchBean.SwichBean> beanList = panelSwitchBean.getBeanList();
                                if (beanList != null) {
                                    // Two or more ways get the two-column grid and a single way a
                                    // vertical list; either way a new adapter with the fresh rows
                                    // is set.
                                    if (beanList.size() > 1) {
                                        changeLayout(true, beanList);
                                    } else {
                                        changeLayout(false, beanList);
                                    }
                                    // setAllOnOff compares the count of switches that are on
                                    // against this number, so it must be set before the call.
                                    panelSwitchBean.setSwitchNum(beanList.size());
                                    setAllOnOff();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void LoginError(String msg) {

                    }
                });
    }

    /**
     * Can run before the device name is known, and again after each refresh; the decoration check
     * keeps one divider on the list.
     */
    private void initViews() {
        tvTitle.setText(mDevName);
        tvRight.setText(R.string.m371设置);
        GlideUtils.getInstance().setImageBackground(this, R.drawable.panel_bg, clRoot);
        int itemDecorationSize = getResources().getDimensionPixelSize(R.dimen.xa30);
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(ContextCompat.getColor(this, R.color.white), itemDecorationSize, itemDecorationSize);
        if (rvPanelGrid.getItemDecorationCount() == 0) {
            rvPanelGrid.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Both branches build a new PanelSwitchAdapter over beanList, so the listeners must be
     * attached again each time.
     */
    private void changeLayout(boolean isGrid, List<PanelSwitchBean.SwichBean> beanList) {
        if (isGrid) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            rvPanelGrid.setLayoutManager(gridLayoutManager);
            mPanelAdapter = new PanelSwitchAdapter(this, R.layout.item_panel_switch, beanList);
            rvPanelGrid.setAdapter(mPanelAdapter);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvPanelGrid.setLayoutManager(layoutManager);
            mPanelAdapter = new PanelSwitchAdapter(this, R.layout.item_panel_switch, beanList);
            rvPanelGrid.setAdapter(mPanelAdapter);
        }

        mPanelAdapter.setOnItemChildClickListener(this);
        mPanelAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the settings area of a row opens the rename screen, keyed by this activity, device
        // id and 1-based switch id.
        PanelSwitchBean.SwichBean swichBean = (PanelSwitchBean.SwichBean) mPanelAdapter.getData().get(position);
        if (view.getId() == R.id.clSetting) {
            EditDevNameActivity.startEditNameActivity(this, swichBean.getCustomName(),
                    "switch", mDevId, swichBean.getId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The device is looked up again here, so a tap sees the latest online state rather than
        // the bean cached at start.
        if (adapter == mPanelAdapter) {
            DeviceBean mDevice = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
            // isOnline returns true when the device is missing or offline, after showing a toast;
            // the tap is then ignored.
            if (isOnline(mDevice)) {
                return;
            }
            PanelSwitchBean.SwichBean swichBean = (PanelSwitchBean.SwichBean) mPanelAdapter.getData().get(position);
            int onOff = swichBean.getOnOff();
            // The new state is the opposite of the row's current one: a row at 1 gets 0 and sends
            // false, any other value gets 1 and sends true.
            boolean onOffBoolean = onOff != 1;
            swichBean.setOnOff(onOffBoolean ? 1 : 0);
            mPanelAdapter.notifyItemChanged(position);
            setAllOnOff();

            // Stores the row and sets the click flag before the command is sent, so both the dp
            // callback and the 3-second timeout can find the pending action.
            this.position = position;
            isClickOnoff = true;
            startTimer();
            String dpId;
            dpId = String.valueOf(swichBean.getId());
            // Uses the mapped dp id for the first dps.size() rows; later rows fall back to their
            // switch id, for example row 6 sends dp "6".
            if (dps.size() > position) {
                dpId = dps.get(position);
            }
            SmartHomeUtil.sendCommand(dpId, onOffBoolean, mDevId, mTuyaDevice, this);
        }
    }

    /**
     * 判断设备是否可用
     *
     * @return true 网络不可用，false 网络可用
     */
    private boolean isOnline(DeviceBean deviceBean) {
        // Returns true, and so blocks the action, in two cases: no cached device, or a device that
        // reports itself offline.
        if (deviceBean == null) {
            com.welbedex.shinephone.util.T.make(getString(R.string.inverterset_set_no_facility), this);
            return true;
        } else if (!deviceBean.getIsOnline()) {
            com.welbedex.shinephone.util.T.make(R.string.inverterset_set_interver_no_online, this);
            return true;
        }
        return false;
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.llTiming, R.id.llAllOpen, R.id.llAllClose})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // Settings, timing and the all buttons all need a loaded panelSwitchBean; until
                // refresh succeeds they only show a retry toast.
                if (panelSwitchBean == null) {
                    toast(R.string.m368请重试或检查网络连接);
                    return;
                }
                intent = new Intent(this, TuyaDeviceSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", panelSwitchBean.getName());
                bundle.putString("devId", panelSwitchBean.getDevId());
                bundle.putString("deviceType", "switch");
                bundle.putString("roomName", roomName);
                bundle.putInt("roomId", roomId);
                // The cast holds because nameList is always created as an ArrayList.
                bundle.putStringArrayList("nameList", (ArrayList<String>) nameList);
                intent.putExtras(bundle);
                jumpTo(intent, false);
                break;
            case R.id.llTiming:
                if (panelSwitchBean == null) {
                    toast(R.string.m368请重试或检查网络连接);
                    return;
                }
                intent = new Intent(this, SmartDeviceTimeListActivity.class);
                intent.putExtra("devId", mDevId);
                intent.putExtra("devName", mDevName);
                intent.putExtra("deviceType", "switch");
                jumpTo(intent, false);
                break;
            case R.id.llAllOpen:
                if (panelSwitchBean == null) {
                    toast(R.string.m368请重试或检查网络连接);
                    return;
                }
                // Checks the device bean cached at start, not a fresh lookup as a row tap does.
                if (isOnline(deviceBean)) {
                    return;
                }
                isClickOnoff = true;
                // Marks the action as all-on or all-off before the command goes out, so the first
                // matching dp report reports every way to the server.
                isAll = true;
                startTimer();
                allOnoff(true);
                break;
            case R.id.llAllClose:
                if (panelSwitchBean == null) {
                    toast(R.string.m368请重试或检查网络连接);
                    return;
                }
                if (isOnline(deviceBean)) {
                    return;
                }
                isClickOnoff = true;
                isAll = true;
                startTimer();
                allOnoff(false);
                break;
            default:
        }
    }

    /**
     * Builds one ordered dp-to-state map covering every way and sends it as one command, so all
     * ways change in a single request.
     */
    private void allOnoff(boolean onOff) {
        //是否全开
        LinkedHashMap<String, Object> dpValueMap = new LinkedHashMap<>();
        // Ways past dps.size() (five by default) use their switch id, as a tap on one row does.
        for (int i = 0; i < panelSwitchBean.getRoad(); i++) {
            dpValueMap.put(dps.size() > i ? dps.get(i) : String.valueOf(i + 1), onOff);
        }

        SmartHomeUtil.sendCommand(dpValueMap, mDevId, mTuyaDevice, this);
    }

    /**
     * These device listener callbacks are left empty, so removal, online and network changes and
     * info updates do not change this screen.
     */
    @Override
    public void onRemoved(String devId) {

    }

    @Override
    public void onStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {

    }

    @Override
    public void onDevInfoUpdate(String devId) {

    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        // Reports for other devices are ignored. Keys that are not in roadDps are skipped, and
        // non-boolean values make getBoolean throw, which ends processing of the rest of the
        // report.
        if (devId.equals(mDevId)) {
            try {
                JSONObject jsonObject = new JSONObject(dpStr);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // The position in roadDps equals the adapter row, because refresh adds dp ids
                    // in way order starting at row 0.
                    int index = roadDps.indexOf(key);
                    if (index == -1) {
                        continue;
                    }
                    boolean value = jsonObject.getBoolean(key);
                    PanelSwitchBean.SwichBean swichBean = (PanelSwitchBean.SwichBean) mPanelAdapter.getData().get(index);
                    swichBean.setOnOff(value ? 1 : 0);
                    // Every matching key refreshes the whole list and the all buttons, whether or
                    // not a click is pending.
                    mPanelAdapter.notifyDataSetChanged();
                    setAllOnOff();

                    // Message 0 makes callBack stop the timer, so the pending timeout never fires
                    // and the dialog is closed.
                    Message msg = new Message();
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                    // isClickOnoff is cleared after the first matching key, so the server gets one
                    // report per user action. For an all action, every way 1..road is reported
                    // with that first key's value.
                    if(isFragmentVisible && isClickOnoff) {
                        if (isAll) {
                            for (int i = 0; i < panelSwitchBean.getRoad(); i++) {
                                returnServer(i + 1, value);
                            }
                        } else {
                            returnServer(index + 1, value);
                        }
                        isClickOnoff = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Counts the switches that are on. Example: 3 ways with 3 on highlights all-open; 0 on or 1 to
     * 2 on shows both buttons in their normal images.
     */
    private void setAllOnOff() {
        int onoff = 0;
        for (int i = 0; i < mPanelAdapter.getData().size(); i++) {
            PanelSwitchBean.SwichBean swichBean = (PanelSwitchBean.SwichBean) mPanelAdapter.getData().get(i);
            int onOff = swichBean.getOnOff();
            if (onOff == 1) {
                onoff++;
            }
        }
        onOffAll = onoff == 0 ? 0 : 1;
        // Needs getSwitchNum set by refresh; before that it is 0, so a list with no switches on
        // also reaches this first branch.
        if (onoff == panelSwitchBean.getSwitchNum()) {
            setOnoffButton(R.drawable.panel_all_open_clicked, R.drawable.panel_all_close_normal);
        } else if (onoff == 0) {
            setOnoffButton(R.drawable.panel_all_open_normal, R.drawable.panel_all_close_normal);
        } else {
            setOnoffButton(R.drawable.panel_all_open_normal, R.drawable.panel_all_close_normal);
        }
    }

    private void setOnoffButton(int allOpen, int allClose) {
        ivAllOpen.setImageResource(allOpen);
        ivAllClose.setImageResource(allClose);
    }

    /**
     * 返回服务器
     */
    private void returnServer(int dpId, boolean onoff) {
        Mydialog.Show(this);
        // Converts the state to 1 for on and 0 for off. The switch id sent is the 1-based way
        // number, not the dp id.
        int value = !onoff ? 0 : 1;
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("switchId", dpId);
        jsonMap.put("value", value);
        // The app language from getLanguage travels with the report as a string.
        jsonMap.put("lan", String.valueOf(getLanguage()));
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postPanelSettingSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // The dialog shown above is closed only on code 0; other codes and parse
                    // errors leave it as it is.
                    if (code == 0) {
                        Mydialog.Dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {

            }

        });
    }

    /**
     * 释放设备资源、解除注册监听器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending timeout before the device listener and EventBus subscription are
        // released.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each call cancels the previous pending task and schedules a new one, so only the latest
     * action can time out. The task runs on the timer thread and hands over to the handler with
     * message 1.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        Mydialog.Show(this);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        };

        // 3000 ms is how long a device has to answer with a dp report before the action counts as
        // timed out.
        mTimer.schedule(timerTask, 3000);
    }

    /**
     * Cancels and drops the whole timer, so the next startTimer creates a new one; the dialog is
     * only closed while the screen is visible.
     */
    private void stopTimer() {
        if (isFragmentVisible) {
            Mydialog.Dismiss();
        }
        if (mTimer != null) {
            mTimer.cancel();
            // Only reached after startTimer has run, which always assigns timerTask along with the
            // timer.
            timerTask.cancel();
            mTimer.purge();
            mTimer = null;
        }
        isAll = false;
    }

    @Override
    public void callBack(Message msg) {
        try {
            // Runs on the handler's thread: 0 means the device answered, and 1 means the 3-second
            // wait ran out. Errors are caught so a bad message cannot end the screen.
            switch (msg.what) {
                case 0:
                    stopTimer();
                    break;
                case 1:
                    com.welbedex.shinephone.util.T.make(getString(R.string.m477等待设备响应超时), this);
                    // The revert must read isAll before stopTimer clears it.
                    deviceTimeOut();
                    stopTimer();
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes the change a row tap made in advance. Example: a row changed from 0 to 1 goes back to
     * 0. All actions have no single row to revert.
     */
    private void deviceTimeOut() {
        if (!isAll) {
            PanelSwitchBean.SwichBean swichBean = (PanelSwitchBean.SwichBean) mPanelAdapter.getData().get(position);
            int onOff = swichBean.getOnOff();
            boolean onOffBoolean = onOff != 1;
            swichBean.setOnOff(!onOffBoolean ? 0 : 1);
            mPanelAdapter.notifyItemChanged(position);
            setAllOnOff();
        }
        isAll = false;
    }

    @Override
    public void sendCommandSucces() {

    }

    @Override
    public void sendCommandError(String code, String error) {

    }

    /**
     * Marks the screen hidden so a late dp report neither closes the dialog nor reports to the
     * server.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isFragmentVisible = false;
    }

    /**
     * Closes the screen when a DelSwitchBean is posted; the event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull DelSwitchBean bean) {
        finish();
    }

    /**
     * Both rename events reload the panel so the title and the way names show the new values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditSuccess(DevEditNameBean msg) {
        if (msg != null) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditSubSuccess(PanelSubNameBean msg) {
        if (msg != null) {
            refresh();
        }
    }

    /**
     * Closes on any "switch" event of type 1; the event's device id is not compared with mDevId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDev(DeviceAddOrDelMsg msg) {
        if (msg.getDevType().equals("switch") && msg.getType() == 1) {
            finish();
        }
    }

    /**
     * Keeps the room details current for the next time settings opens. A non-numeric room id makes
     * parseInt throw a NumberFormatException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevTransferBean(TransferDevMsg bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getRoomId())) {
                roomId = Integer.parseInt(bean.getRoomId());
            }
            if (!TextUtils.isEmpty(bean.getRoomName())) {
                roomName = bean.getRoomName();
            }
        }
    }

}
