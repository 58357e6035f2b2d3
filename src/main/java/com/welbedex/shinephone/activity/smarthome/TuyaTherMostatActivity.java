/*
 * Shows the user's thermostats as a horizontal device strip with a detail panel, and lets the user
 * switch one on or off, lock it, change its mode or holiday days and set its target temperature.
 * freshData loads the device list from the server, and refreshUI selects one entry.
 * getOneTherMostatData then fetches that entry's readings into thermostatDataBean, and initDevice
 * binds a Tuya device instance whose dp reports arrive in onDpUpdate. Each user command sets
 * isClicked and arms a 3-second timeout: a matching dp report stops it through mHandler and echoes
 * the value to the server via returnServer, while a timeout reverts an optimistic on/off toggle.
 * Commands and dp reports read thermostatDataBean, so they rely on getOneTherMostatData having
 * succeeded first.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.DeviceDataAdapter;
import com.welbedex.shinephone.adapter.smarthome.HeadDevListAdapter;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.smarthome.DeviceDataBean;
import com.welbedex.shinephone.bean.smarthome.SchemaDpdBean;
import com.welbedex.shinephone.bean.smarthome.ThermostatBean;
import com.welbedex.shinephone.bean.smarthome.TuyaDeviceHeadBean;
import com.welbedex.shinephone.handler.BaseHandlerCallBack;
import com.welbedex.shinephone.handler.NoLeakHandler;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.DividerItemDecoration;
import com.mylhyl.circledialog.CircleDialog;
import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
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
import org.xutils.common.util.LogUtil;

/**
 * Acts as its own Tuya network-event subscriber, as the device listener for the selected
 * thermostat, as the command callback for SmartHomeUtil, and as the handler callback for the stop
 * and timeout messages posted through mHandler.
 */
public class TuyaTherMostatActivity extends DemoBase implements NetWorkStatusEvent, IDevListener, SmartHomeUtil.OperationListener, BaseHandlerCallBack {

    @BindView(R.id.headerView)
    View headerView;

    @BindView(R.id.rv_Thermostat)
    RecyclerView mRvThermostat;

    @BindView(R.id.rv_data)
    RecyclerView mRvThermostatData;

    @BindView(R.id.ll_select_model)
    LinearLayout ll_select_model;

    //温控器icon
    private int[] mIconId;
    //对应item的名字
    private String[] mItemName;
    //对应item的模式
    private String[] mModels;
    //对应item的单位
    private String[] mUnit;
    /**
     * Text colour resource per data row, parallel by index to mIconId, mItemName and mUnit.
     */
    private int[] mTextColor;
    /**
     * Holds the server devices followed by one placeholder whose devType is "add". The same list
     * backs mAdapter, so a size above 1 means at least one real thermostat, and the last index is
     * the placeholder.
     */
    private List<TuyaDeviceHeadBean.HeadDevice> mThermostatListBeanList = new ArrayList<>();

    /**
     * Written as devType onto every head entry and data row, and passed as the type extra when
     * opening the add-device screen.
     */
    private String mDeviceType = "thermostat";

    //显示数据list
    private List<DeviceDataBean> mThermostatDataList = new ArrayList<>();

    //上下电
    private boolean openOrClose = false;

    //头部recyclerView设备适配器
    private HeadDevListAdapter mAdapter;
    //字段对应数据适配器
    private DeviceDataAdapter mDataAdapter;


    /**
     * Currently selected head entry. refreshUI replaces it, and toSetting and jumpTiming read its
     * name.
     */
    private TuyaDeviceHeadBean.HeadDevice mDeviceBean = new TuyaDeviceHeadBean.HeadDevice();

    /**
     * SDK device handle for mDevId. initDevice releases the previous one before creating a new
     * one, so only the selected thermostat reports to onDpUpdate.
     */
    private ITuyaDevice mTuyaDevice;

    /**
     * Latest readings of the selected thermostat. getOneTherMostatData loads them, then onDpUpdate
     * and initDevice patch them field by field; refreshStatus and the command paths read them.
     */
    private ThermostatBean thermostatDataBean;

    /**
     * Starts as the deviceId extra and is then overwritten by refreshUI with the chosen entry's
     * id.
     */
    private String mDevId;

    /**
     * Prevents a second registration with the Tuya event bus and tells onDestroy whether to
     * unregister.
     */
    private boolean mEventBusRegister;

    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;

    @BindView(R.id.tvSetting)
    TextView mTvSetting;

    //运行图片显示
    @BindView(R.id.iv_status)
    ImageView mIvStatus;

    //开关
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;

    @BindView(R.id.tv_unit)
    TextView tvUnit;


    @BindView(R.id.tv_setCurrentTemp)
    TextView mTvCurrentTemp;
    @BindView(R.id.tvIsLock)
    TextView mTvIsLock;
    @BindView(R.id.tvModle)
    TextView mTvModle;


    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;


    /**
     * Timer for the 3000 ms command timeout. stopTimer cancels it and sets it to null, so
     * startTimer creates a fresh one after each stop.
     */
    private Timer mTimer;
    /**
     * Pending timeout task. startTimer cancels it before scheduling a new one, so only the latest
     * command's timeout can fire.
     */
    private TimerTask timerTask;
    /**
     * Receives what=0 (stop) and what=1 (timeout) messages, both handled in callBack.
     */
    private NoLeakHandler mHandler;
    /**
     * Index of the selected entry in mThermostatListBeanList. The timing button's guard reads it,
     * and deleteDev removes the entry at this index.
     */
    private int selectPos;


    @BindView(R.id.smart_home_empty_page)
    LinearLayout emptyPage;
    @BindView(R.id.rl_thermostat)
    RelativeLayout rlThermostat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thermostat_main);
        ButterKnife.bind(this);
        initHeaderView();
        initViews();
        initIntent();
        // Fills the row arrays and the picker values; it has to run before initRvTherMostatData
        // reads mItemName, mIconId, mUnit and mTextColor.
        initResource();
        // Creates mAdapter, which initListener and the HeadRvAddButton call inside freshData both
        // need.
        initRvTherMostat();
        initRvTherMostatData();
        initListener();
        // Registers with the Tuya SDK event bus, which is separate from the default EventBus
        // instance registered below.
        initEventBus();
        initHander();
        // Starts the device list request; the screen stays on the empty page until that request
        // returns at least one real device.
        freshData();
        // Subscribes to DevEditNameBean and DeviceAddOrDelMsg events; onDestroy unregisters.
        EventBus.getDefault().register(TuyaTherMostatActivity.this);
    }

    private void initHander() {
        mHandler = new NoLeakHandler(this);
    }


    private void initViews() {
        // When Cons.isflag is set, the setting and timing buttons get the grey icons, and those
        // actions show toast R.string.m7 instead of running.
        if ( Cons.isflag) {
            ivSetting.setImageResource(R.drawable.set);
            ivDelete.setImageResource(R.drawable.timing_gray_icon);
        } else {
            ivSetting.setImageResource(R.drawable.tuya_set_enable);
            ivDelete.setImageResource(R.drawable.timing_blue_icon);
        }
        // Starts on the empty page; freshData shows the thermostat panel only after a list with a
        // real device arrives.
        MyUtils.hideAllView(View.GONE, rlThermostat);
        MyUtils.showAllView(emptyPage);
        // On tablets, the target temperature and its unit are enlarged to 70 sp.
        if (MyUtils.isPad(this)) {
            mTvSetting.setTextSize(TypedValue.COMPLEX_UNIT_SP, 70);
            tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 70);
        }
    }

    private String roomName;
    private int roomId;

    private void initIntent() {
        mDevId = getIntent().getStringExtra("deviceId");
        roomName = getIntent().getStringExtra("roomName");
        // Defaults to -1 when no roomId is passed; it is only forwarded to the settings screen.
        roomId = getIntent().getIntExtra("roomId", -1);
    }

    private void initResource() {
        // The four row arrays are parallel: index i gives the icon, name, unit and colour of data
        // row i. refreshDataList fills rows 0 to 3 from getRoomTemp, getFloorTemp, getPower and
        // getTotalEle in that order.
        mIconId = new int[]{R.drawable.smart_home_room_temp, R.drawable.smart_home_floor_temp, R.drawable.tuya_power_current, R.drawable.tuya_power_month};
        mItemName = new String[]{getResources().getString(R.string.m房间温度), getResources().getString(R.string.m地板温度), getResources().getString(R.string.m当前功率), getResources().getString(R.string.m累计用电)};
        mUnit = new String[]{"℃", "℃", "w", "kWh"};
        // Order must match the position switch in setModle: position 0 opens the holiday picker, 1
        // sends "smart" and 2 sends "hold".
        mModels = new String[]{getString(R.string.m假日模式), getString(R.string.m智能模式), getString(R.string.m持续模式)};
        mTextColor = new int[]{R.color.tuya_temper_text, R.color.tuya_temper_text, R.color.tuya_power_text, R.color.tuya_power_month_text};
        // Holiday picker values "0" to "99". setHolidayMode parses the chosen string back to an
        // int day count.
        holiday = new String[100];
        for (int i = 0; i < 100; i++) {
            holiday[i] = String.valueOf(i);
        }
        // 71 target temperatures from 5.0 upward in 0.5 steps, so the last is 5.0 + 70 × 0.5 =
        // 40.0, stored as strings for the picker.
        temps = new String[71];
        double temp = 5.0;
        for (int i = 0; i < 71; i++) {
            temps[i] = String.valueOf(temp);
            temp += 0.5;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set back to true on return, so dp echoes reach returnServer and stopTimer dismisses the
        // dialog again.
        isFragmentVisible = true;
    }

    private void back() {
        finish();
    }

    /**
     * Loads every thermostat of the user and rebuilds the head list with the add placeholder last.
     * It then selects the entry whose id equals mDevId, or index 0 when none matches.
     */
    private void freshData() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("uid", SmartHomeUtil.getUserName());
        jsonMap.put("devType", "thermostat");
        jsonMap.put("lan", getLanguage());

        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson(SmartHomeUrlUtil.postDeviceOneType(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    // The dialog is dismissed before parsing, so a malformed reply still clears
                    // it; exceptions are only logged.
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {//成功
                        Gson gson = new Gson();
                        TuyaDeviceHeadBean headBean = gson.fromJson(json, TuyaDeviceHeadBean.class);
                        if (headBean != null) {
                            // Clearing also drops the placeholder added in initRvTherMostat, so
                            // HeadRvAddButton below restores exactly one at the end.
                            mThermostatListBeanList.clear();
                            mThermostatListBeanList.addAll(headBean.getData());
                            for (int i = 0; i < mThermostatListBeanList.size(); i++) {
                                TuyaDeviceHeadBean.HeadDevice headDevice1 = mThermostatListBeanList.get(i);
                                // Server entries get the thermostat devType, which lets the click
                                // listener tell them apart from the "add" entry.
                                headDevice1.setDevType(mDeviceType);
                            }
                            HeadRvAddButton();
                            // The placeholder is always in the list, so size 2 means one real
                            // thermostat, and size 1 means only the placeholder, which shows the
                            // empty page.
                            if (mThermostatListBeanList.size() > 1) {
                                MyUtils.hideAllView(View.GONE, emptyPage);
                                MyUtils.showAllView(rlThermostat);
                                int pos = 0;
                                for (int i = 0; i < mThermostatListBeanList.size(); i++) {
                                    String devId = mThermostatListBeanList.get(i).getDevId();
                                    // Example: with entries [A, B, add] and mDevId equal to B's
                                    // id, pos becomes 1. An unknown or null mDevId leaves pos at
                                    // 0, since the placeholder's devId never matches.
                                    if (devId != null && devId.equals(mDevId)) {
                                        pos = i;
                                        break;
                                    }
                                }
                                refreshUI(pos);
                            } else {
                                MyUtils.hideAllView(View.GONE, rlThermostat);
                                MyUtils.showAllView(emptyPage);
                            }
                        }
                    } else {
                        // A non-zero code is handled the same way as an empty list.
                        MyUtils.hideAllView(View.GONE, rlThermostat);
                        MyUtils.showAllView(emptyPage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {
                // A network or login failure also falls back to the empty page, with no retry.
                MyUtils.hideAllView(View.GONE, rlThermostat);
                MyUtils.showAllView(emptyPage);
            }
        });
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> back());
        setHeaderTitle(headerView, getResources().getString(R.string.m温控器));
    }

    /**
     * Horizontal device strip with a white divider, sized by the xa30 dimension, between items.
     */
    private void initRvTherMostat() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mAdapter = new HeadDevListAdapter(mThermostatListBeanList);
        mRvThermostat.setLayoutManager(mLinearLayoutManager);
        mRvThermostat.setAdapter(mAdapter);

        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.xa30);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, false, R.color.white, dimensionPixelSize);
        mRvThermostat.addItemDecoration(dividerItemDecoration);

        // Adds the placeholder right away, so the add entry is visible even before or without a
        // server reply.
        HeadRvAddButton();
    }

    /**
     * Appends a new "add" entry on every call, so the list must be cleared before each call after
     * the first, as freshData does.
     */
    private void HeadRvAddButton() {
        TuyaDeviceHeadBean.HeadDevice bean = new TuyaDeviceHeadBean.HeadDevice();
        bean.setDevType("add");
        mThermostatListBeanList.add(bean);
        mAdapter.replaceData(mThermostatListBeanList);
    }

    private void initRvTherMostatData() {
        // Two-column grid holding the four reading rows.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        mDataAdapter = new DeviceDataAdapter(mThermostatDataList);
        mRvThermostatData.setLayoutManager(mGridLayoutManager);
        mRvThermostatData.setAdapter(mDataAdapter);
        initDataRvData();
    }

    /**
     * Builds the four rows with " - " as their data until getOneTherMostatData returns; every
     * index gets the same placeholder text.
     */
    private void initDataRvData() {
        List<DeviceDataBean> newList = new ArrayList<>();
        for (int i = 0; i < mItemName.length; i++) {
            DeviceDataBean bean = new DeviceDataBean();
            switch (i) {
                case 0:
                    bean.setData(" - ");
                    break;
                case 1:
                    bean.setData(" - ");
                    break;
                case 2:
                    bean.setData(" - ");
                    break;
                case 3:
                    bean.setData(" - ");
                    break;
            }

            bean.setIconId(mIconId[i]);
            bean.setItemName(mItemName[i]);
            bean.setUnit(mUnit[i]);
            bean.setTextColor(getResources().getColor(mTextColor[i]));
            bean.setDevType(mDeviceType);
            newList.add(bean);
        }

        // refreshDataList and onDpUpdate later fill rows by index through mDataAdapter.getData().
        mDataAdapter.replaceData(newList);
    }

    private void initListener() {
        // Tapping the "add" entry requires Wi-Fi to be enabled before the add flow opens; tapping
        // a device selects it and reloads its data.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TuyaDeviceHeadBean.HeadDevice bean = mAdapter.getItem(position);
            if (bean != null) {
                if (bean.getDevType().equals("add")) {
                    // Looks up the Wi-Fi service through the application context.
                    WifiManager mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    assert mWifiManager != null;
                    if (!mWifiManager.isWifiEnabled()) {
                        toast(getResources().getString(R.string.m连接wifi));
                    } else {
                        gotoAddDevice();
                    }
                } else {
                    refreshUI(position);
                }
            }
        });
    }

    /**
     * Opens the add-device screen with the thermostat type and finishes this activity. When
     * Cons.isflag is set, only toast R.string.m7 is shown.
     */
    private void gotoAddDevice() {
         if(Cons.isflag){
            T.toast(R.string.m7);
        }else{
            Intent intent = new Intent(TuyaTherMostatActivity.this, AddhomeDeviceActivity.class);
            intent.putExtra("type", mDeviceType);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Marks only pos as checked and stores it in mDeviceBean and selectPos. It then switches
     * mDevId to that entry's id and fetches its data. Every caller passes a real device index,
     * never the placeholder's.
     */
    private void refreshUI(int pos) {
        for (int i = 0; i < mThermostatListBeanList.size(); i++) {
            mThermostatListBeanList.get(i).setChecked(false);
        }
        TuyaDeviceHeadBean.HeadDevice headDevice = mThermostatListBeanList.get(pos);
        mDeviceBean = headDevice;
        this.selectPos = pos;
        headDevice.setChecked(true);
        mAdapter.notifyDataSetChanged();
        mDevId = headDevice.getDevId();
        getOneTherMostatData();
    }


    /**
     * Redraws the power badge, target temperature, lock label and mode label from openOrClose and
     * thermostatDataBean; it leaves the reading rows alone.
     */
    private void refreshStatus() {
        if (openOrClose) {
            setStatusUi(R.drawable.tuya_device_thermostat_on_line, R.drawable.tuya_device_switch_open, R.string.m205已开启, R.color.headerView);
        } else {
            setStatusUi(R.drawable.tuya_device_thermostat_off_line, R.drawable.tuya_device_switch_close, R.string.m206已关闭, R.color.note_bg_white);
        }

        mTvSetting.setText(String.valueOf(thermostatDataBean.getSetTemp()));
        //加锁
        if (thermostatDataBean.getIsLock() == 1) {
            mTvIsLock.setText(getString(R.string.m加锁));
        } else {
            mTvIsLock.setText(getString(R.string.m不加锁));
        }
        //模式
        String mode = thermostatDataBean.getMode();
        // Known modes map to their labels, and any other non-empty value is shown as received. An
        // empty mode leaves the previous label in place.
        if (!TextUtils.isEmpty(mode)) {
            switch (mode) {
                case "holiday":
                    mode = getString(R.string.m假日模式);
                    break;
                case "smart":
                    mode = getString(R.string.m智能模式);
                    break;
                case "hold":
                    mode = getString(R.string.m持续模式);
                    break;
            }
            mTvModle.setText(mode);
        }
    }


    private void setStatusUi(int resStatus, int resOnOff, int sOnoff, int onOffColor) {
        mIvStatus.setImageResource(resStatus);
        mIvSwitch.setImageResource(resOnOff);
        mTvSwitch.setText(sOnoff);
        mTvSwitch.setTextColor(ContextCompat.getColor(this, onOffColor));
    }


    /**
     * Fetches one thermostat's readings; the reply's data object becomes thermostatDataBean, and
     * refreshDataList pushes it to the UI.
     */
    private void getOneTherMostatData() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson(SmartHomeUrlUtil.postGetOneThermostatData(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    // A reply without a data object only logs the exception, because the
                    // assignment below is never reached and the old readings stay.
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject paddleObject = jsonObject.getJSONObject("data");
                    Gson gson = new Gson();
                    thermostatDataBean = gson.fromJson(paddleObject.toString(), ThermostatBean.class);

                    if (thermostatDataBean != null) {
                        refreshDataList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Has no body, so a failed request leaves the previous readings on screen.
            @Override
            public void LoginError(String error) {
            }
        });
    }

    /**
     * getDevice runs first so that the power state cached by the SDK overrides the server's onOff
     * before openOrClose is derived from it.
     */
    private void refreshDataList() {
        getDevice();
        // Row index follows the order set in initResource: 0 room temperature, 1 floor
        // temperature, 2 power, 3 total energy.
        for (int i = 0; i < mDataAdapter.getData().size(); i++) {
            DeviceDataBean bean = mDataAdapter.getData().get(i);
            switch (i) {
                case 0:
                    bean.setData(thermostatDataBean.getRoomTemp());
                    break;
                case 1:
                    bean.setData(thermostatDataBean.getFloorTemp());
                    break;
                case 2:
                    bean.setData(thermostatDataBean.getPower());
                    break;
                case 3:
                    bean.setData(thermostatDataBean.getTotalEle());
                    break;

            }
        }
        mDataAdapter.notifyDataSetChanged();

        int status = thermostatDataBean.getOnOff();
        // Any non-zero onOff counts as on.
        openOrClose = status != 0;
        refreshStatus();
    }

    private void getDevice() {
        initDevice();
    }

    /**
     * Rebinds the SDK listener to mDevId, then reads that device's cached dps. It needs
     * thermostatDataBean loaded, because it takes the dpd schema from it.
     */
    private void initDevice() {
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }

        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
        mTuyaDevice.registerDevListener(this);
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        // Caches the dp key schema in dpdBean for onDpUpdate; when it is null, the fixed fallback
        // keys are used instead.
        dpdBean = thermostatDataBean.getDpd();
        String power1 = "101";
        if (dpdBean != null) {
            power1 = dpdBean.getPower1();
        }
        if (deviceBean != null) {
            Map<String, Object> dps = deviceBean.getDps();
            // Only the string "true" counts as on. A missing key becomes "null" through
            // String.valueOf and so sets onOff to 0.
            String onOff = String.valueOf(dps.get(power1));

            thermostatDataBean.setOnOff("true".equals(onOff) ? 1 : 0);
        }
    }


    /**
     * One click handler for seven views. ll_delete opens the timing list rather than deleting
     * anything.
     */
    @OnClick({R.id.ll_delete, R.id.ll_setting, R.id.ll_isLock, R.id.ll_model, R.id.ll_current_temp, R.id.to_add_device, R.id.ll_thermostat_switch})
    public void therMostatSwitch(View view) {

        switch (view.getId()) {
            case R.id.ll_current_temp:
                setCurrentTemp(mTvCurrentTemp);
                break;
            case R.id.ll_delete:
                // The last entry is the add placeholder, which has no timing list.
                if (selectPos != mThermostatListBeanList.size() - 1) {
                    jumpTiming();
                }
                break;
            case R.id.ll_isLock:
                childlock();
                break;
            case R.id.ll_model:
                setModle(ll_select_model);
                break;
            case R.id.ll_setting:
                if( Cons.isflag){
                    toast(R.string.m7);
                }else {
                    // Opens settings only once a device id is known.
                    if (mDeviceBean != null && !TextUtils.isEmpty(mDevId))
                        toSetting();
                }
                break;
            case R.id.ll_thermostat_switch:
                if( Cons.isflag) {
                    toast(R.string.m7);
                }else {
                    // isOnline shows a toast explaining why the command is refused.
                    if (!isOnline() || mTuyaDevice == null)
                        return;
                    // Optimistic toggle: the UI flips at once. isClickOnoff lets deviceTimeOut
                    // flip it back if no report arrives within 3000 ms, and isClicked lets the
                    // echoing report be sent to the server.
                    openOrClose = !openOrClose;
                    isClicked = true;
                    isClickOnoff = true;
                    refreshStatus();
                    startTimer();
                    dpdBean = thermostatDataBean.getDpd();
                    String power1 = "101";
                    if (dpdBean != null) {
                        power1 = dpdBean.getPower1();
                    }
                    // Sends the new boolean under the power1 key, with this activity as the
                    // OperationListener.
                    SmartHomeUtil.sendCommand(power1, openOrClose, mDevId, mTuyaDevice, this);
                }
                break;
            case R.id.to_add_device:
                gotoAddDevice();
                break;
        }
    }

    /**
     * Returns true only when the SDK knows the device and reports it online; each failing case
     * shows its own toast.
     */
    private boolean isOnline() {//在线
        boolean isOnline = false;
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        if (deviceBean == null) {
            T.make(getString(R.string.inverterset_set_no_facility), TuyaTherMostatActivity.this);
        } else {
            if (!deviceBean.getIsOnline()) {
                T.make(R.string.inverterset_set_interver_no_online, TuyaTherMostatActivity.this);
            } else {
                isOnline = true;
            }
        }
        return isOnline;
    }

    /**
     * Passes the room name and room id from the launching intent on to the settings screen.
     */
    private void toSetting() {TuyaDeviceSettingActivity.startSettingActivity(TuyaTherMostatActivity.this, mDeviceBean.getName(), "thermostat", mDevId,roomName,roomId );
    }

    /**
     * Asks whether to lock. Position 0 sends true and position 1 sends false under the lock key,
     * after an online check made when the choice is tapped.
     */
    private void childlock() {
        if ( Cons.isflag) {
            toast(R.string.m7);
        }else {
            if (TextUtils.isEmpty(mDevId) || mTuyaDevice == null)
                return;
            new CircleDialog.Builder().setTitle(getString(R.string.m是否加锁))
                    .setItems(new String[]{getString(R.string.m加锁), getString(R.string.m不加锁)}, (parent, v, position, id) -> {
                        if (isOnline()) {
                            isClicked = true;
                            startTimer();
                            boolean secondValue = position == 0;
                            dpdBean = thermostatDataBean.getDpd();
                            String lockkey = "108";
                            if (dpdBean != null) {
                                lockkey = dpdBean.getLock();
                            }
                            SmartHomeUtil.sendCommand(lockkey, secondValue, mDevId, mTuyaDevice, TuyaTherMostatActivity.this);
                        }
                    }).setNegative(getString(R.string.all_no), null).show(getSupportFragmentManager());
        }
    }

    /**
     * Opens the timing list for the selected thermostat, passing its id, name and type.
     */
    private void jumpTiming() {
        Intent timingIntent = new Intent(TuyaTherMostatActivity.this, SmartDeviceTimeListActivity.class);
        timingIntent.putExtra("devId", mDevId);
        timingIntent.putExtra("devName", mDeviceBean.getName());
        timingIntent.putExtra("deviceType", "thermostat");
        jumpTo(timingIntent, false);
    }

    public void setModle(View v) {
        if (Cons.isflag) {
            toast(R.string.m7);
        } else {
            if (TextUtils.isEmpty(mDevId) || mTuyaDevice == null)
                return;
            new CircleDialog.Builder().setTitle(getString(R.string.m模式))
                    .setItems(mModels, (parent, v1, position, id) -> {
                        dpdBean = thermostatDataBean.getDpd();
                        String controlmode = "103";
                        if (dpdBean != null) {
                            controlmode = dpdBean.getControlmode();
                        }
                        // LinkedHashMap keeps the dp entries of the command in insertion order.
                        LinkedHashMap<String, Object> smartMap = new LinkedHashMap<>();
                        // Position 0 defers to the holiday picker, which checks online state and
                        // sends the mode and day count together. Positions 1 and 2 send their mode
                        // at once under the controlmode key.
                        switch (position) {
                            case 0:
                                setHolidayMode();
                                break;
                            case 1:
                                isClicked = true;
                                startTimer();
                                smartMap.put(controlmode, "smart");
                                SmartHomeUtil.sendCommand(smartMap, mDevId, mTuyaDevice, TuyaTherMostatActivity.this);
                                break;
                            case 2:
                                isClicked = true;
                                startTimer();
                                smartMap.put(controlmode, "hold");
                                SmartHomeUtil.sendCommand(smartMap, mDevId, mTuyaDevice, TuyaTherMostatActivity.this);
                                break;
                        }
                    }).setNegative(getString(R.string.all_no), null).show(getSupportFragmentManager());
        }
    }

    private String[] holiday;


    /**
     * The chosen index picks a string from holiday, which is parsed back to the day count.
     * Example: the eighth row sends "holiday" under controlmode and 7 under timeHoliday in one
     * command.
     */
    private void setHolidayMode() {
        List<String> list = Arrays.asList(holiday);
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            if (isOnline()) {
                isClicked = true;
                startTimer();
                int day = Integer.parseInt(list.get(options1));
                dpdBean = thermostatDataBean.getDpd();
                String controlmode = "103";
                String timeHoliday = "109";
                if (dpdBean != null) {
                    controlmode = dpdBean.getControlmode();
                    timeHoliday = dpdBean.getTimeholiday();
                }
                LinkedHashMap<String, Object> holidayMap = new LinkedHashMap<>();
                holidayMap.put(controlmode, "holiday");
                holidayMap.put(timeHoliday, day);
                SmartHomeUtil.sendCommand(holidayMap, mDevId, mTuyaDevice, TuyaTherMostatActivity.this);
            }
        })
                .setTitleText(getString(R.string.m假日模式))
                .setSubmitText(getString(R.string.all_ok))//确定按钮文字
                .setCancelText(getString(R.string.all_no))//取消按钮文字
                .setTitleBgColor(0xffffffff)
                .setTitleColor(0xff333333)
                .setSubmitColor(0xff333333)
                .setCancelColor(0xff999999)
                .setBgColor(0xffffffff)
                .setTitleSize(18)
                .setTextColorCenter(0xff333333)
                .setLabels(getString(R.string.m天), "", "")
                .build();
        pvOptions.setPicker(list);//设置选项
        pvOptions.show();
    }

    private String[] temps;

    /**
     * Sends the target temperature in tenths of a degree: picking "21.5" gives 21.5 × 10 = 215.0,
     * which intValue truncates to 215. onDpUpdate reverses this by dividing by 10 to the power of
     * the default scale 1.
     */
    public void setCurrentTemp(View view) {
        if ( Cons.isflag) {
            toast(R.string.m7);
        }else {
            // Does nothing until the readings, a device id and the SDK handle all exist.
            if (thermostatDataBean == null || TextUtils.isEmpty(mDevId) || mTuyaDevice == null)
                return;
            List<String> list = Arrays.asList(temps);
            OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {

                if (isOnline()) {
                    isClicked = true;
                    startTimer();
                    Double value = Double.valueOf(list.get(options1));
                    value = value * 10;
                    int temp = Double.valueOf(value).intValue();
                    dpdBean = thermostatDataBean.getDpd();
                    String settemp = "102";
                    if (dpdBean != null) {
                        settemp = dpdBean.getSettemp();
                    }
                    SmartHomeUtil.sendCommand(settemp, temp, mDevId, mTuyaDevice, TuyaTherMostatActivity.this);
                }
            })
                    .setTitleText("")
                    .setSubmitText(getString(R.string.all_ok))//确定按钮文字
                    .setCancelText(getString(R.string.all_no))//取消按钮文字
                    .setTitleBgColor(0xffffffff)
                    .setTitleColor(0xff333333)
                    .setSubmitColor(0xff333333)
                    .setCancelColor(0xff999999)
                    .setBgColor(0xffffffff)
                    .setTitleSize(18)
                    .setTextColorCenter(0xff333333)
                    .setLabels("℃", "", "")
                    .build();
            pvOptions.setPicker(list);//设置选项
            pvOptions.show();
        }
    }

    /**
     * Cleared in onPause and set in onResume. While false, dp echoes aren't reported to the server
     * and stopTimer leaves the dialog shown.
     */
    private boolean isFragmentVisible = true;//页面是否可见
    /**
     * Set only by the on/off button; it tells deviceTimeOut that openOrClose was flipped
     * optimistically and must be flipped back.
     */
    private boolean isClickOnoff;

    /**
     * Handles SDK dp reports for the selected device only. Each command key updates
     * thermostatDataBean, stops the pending timeout, reports the value to the server when a user
     * command caused it, and redraws.
     */
    @Override
    public void onDpUpdate(String devId, String dpsJson) {//设备主动上报数据
        if (devId.equals(mDevId)) {
            try {
                JSONObject jsonObject = new JSONObject(dpsJson);
                Iterator<String> it = jsonObject.keys();
                String power1 = "101";
                String settemp = "102";
                String controlmode = "103";
                String roomtemper = "105";
                String lockkey = "108";
                String floortemper = "106";
                // Scales are powers of ten: a raw value is divided by 10^scale, so raw 215 with
                // scale 1 becomes 21.5. They stay at 1 when dpdBean or its scale string is
                // missing.
                int settempscale = 1;
                int roomtemperscale = 1;
                int floortemperscale = 1;
                if (dpdBean != null) {
                    power1 = dpdBean.getPower1();
                    settemp = dpdBean.getSettemp();
                    controlmode = dpdBean.getControlmode();
                    roomtemper = dpdBean.getRoomtemper();
                    lockkey = dpdBean.getLock();
                    floortemper = dpdBean.getFloortemper();
                    if (!TextUtils.isEmpty(dpdBean.getSettemp_scale())) {
                        settempscale = Integer.parseInt(dpdBean.getSettemp_scale());
                    }
                    if (!TextUtils.isEmpty(dpdBean.getRoomtemper_scale())) {
                        roomtemperscale = Integer.parseInt(dpdBean.getRoomtemper_scale());
                    }
                    if (!TextUtils.isEmpty(dpdBean.getFloortemper_scale())) {
                        floortemperscale = Integer.parseInt(dpdBean.getFloortemper_scale());
                    }
                }
                while (it.hasNext()) {
                    String key = it.next();
                    if (key.equals(power1)) {//开关
                        // When a report holding the power key has more than two keys, the handler
                        // returns here. The remaining keys are skipped and notifyDataSetChanged
                        // below isn't reached, though keys handled earlier in the loop keep their
                        // updates.
                        if (jsonObject.length() > 2) {

                            return;
                        }
                        openOrClose = jsonObject.getBoolean(key);
                        if (!openOrClose) {
                            thermostatDataBean.setOnOff(0);
                        } else {
                            thermostatDataBean.setOnOff(1);
                        }
                        // Any matching report counts as the device's answer and cancels the
                        // pending timeout through what=0.
                        sendStopMsg();
                        // isClicked is cleared inside returnServer, so only the first matching
                        // report after a command is echoed.
                        if (isFragmentVisible && isClicked) {
                            // Reports under the fixed number given here, whichever dpd key
                            // matched.
                            returnServer(101, thermostatDataBean.getOnOff());
                        }
                        refreshStatus();
                    } else if (key.equals(settemp)) {
                        double set_temp = 0.0;
                        // Example: raw 215 with settempscale 1 gives 215 / 10 = 21.5, stored as
                        // the string "21.5".
                        set_temp = jsonObject.getDouble(key) / Math.pow(10, settempscale);
                        thermostatDataBean.setSetTemp(String.valueOf(set_temp));
                        sendStopMsg();
                        if (isFragmentVisible && isClicked) {
                            returnServer(102, thermostatDataBean.getSetTemp());
                        }
                        refreshStatus();
                    } else if (key.equals(controlmode)) {
                        String mode = jsonObject.getString(key);
                        thermostatDataBean.setMode(mode);
                        sendStopMsg();
                        if (isFragmentVisible && isClicked) {
                            returnServer(103, thermostatDataBean.getMode());
                        }
                        refreshStatus();
                    } else if (key.equals(roomtemper)) {
                        // Room temperature updates only row 0 and the bean; it neither stops the
                        // timer nor reports to the server.
                        double roomtemp = jsonObject.getDouble(key) / Math.pow(10, roomtemperscale);
                        thermostatDataBean.setRoomTemp(String.valueOf(roomtemp));
                        DeviceDataBean bean = mDataAdapter.getData().get(0);
                        bean.setData(roomtemp);
                    } else if (key.equals(lockkey)) {
                        boolean isLock = jsonObject.getBoolean(key);
                        if (isLock) {
                            thermostatDataBean.setIsLock(1);
                        } else {
                            thermostatDataBean.setIsLock(0);
                        }
                        sendStopMsg();
                        if (isFragmentVisible && isClicked) {
                            returnServer(108, thermostatDataBean.getIsLock());
                        }
                        refreshStatus();
                    } else if (key.equals(floortemper)) {
                        // Row 1 and the bean get the scaled floor value; like room temperature, it
                        // leaves the timer alone.
                        double fooltemp = jsonObject.getDouble(key);
                        thermostatDataBean.setFloorTemp(fooltemp / Math.pow(10, floortemperscale));
                        DeviceDataBean bean = mDataAdapter.getData().get(1);
                        bean.setData(fooltemp / Math.pow(10, floortemperscale));
                    }
                }
                // One refresh covers all rows updated by this report.
                mDataAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts what=0 so that stopTimer runs inside callBack rather than directly here.
     */
    private void sendStopMsg() {
        Message msg = new Message();
        msg.what = 0;
        mHandler.sendMessage(msg);
    }

    /**
     * Set by every user command and cleared in returnServer, so that only the first dp report
     * after a command is echoed to the server.
     */
    private boolean isClicked;

    /**
     * Posts devId, devType, a dps map holding the single dp and its value, and lan to the server.
     * The dialog is dismissed only when the reply code is 0.
     */
    private void returnServer(int dp, Object value) {
        isClicked = false;
        isClickOnoff = false;
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("devType", "thermostat");

        Map<String, Object> dps = new HashMap<>();
        dps.put(String.valueOf(dp), value);
        jsonMap.put("dps", dps);
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postSendCommandSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {//成功
                        Mydialog.Dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }


    /**
     * Shows the loading dialog and arms a single 3000 ms timeout. The TimerTask runs on the Timer
     * thread, so it only posts what=1 and leaves the UI work to callBack.
     */
    private void startTimer() {//开启定时器
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        Mydialog.Show(this);  //开始转圈

        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        };
        mTimer.schedule(timerTask, 3000);
    }

    /**
     * Restores the on/off state only for an unanswered power toggle; other commands just redraw
     * from thermostatDataBean, which still holds the last reported values.
     */
    private void deviceTimeOut() {//设备超时
        if (isClickOnoff) {
            openOrClose = !openOrClose;
            isClickOnoff = false;
        }
        refreshStatus();
    }

    /**
     * Ends the Timer thread. A later startTimer builds a new Timer because mTimer is set to null
     * here.
     */
    private void stopTimer() {//取消定时器
        if (isFragmentVisible) {
            Mydialog.Dismiss();
        }
        if (mTimer != null) {
            mTimer.cancel();
            timerTask.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    /**
     * Finds the renamed device by indexOf with a probe that holds only its id, so the lookup
     * relies on HeadDevice.equals; nothing changes when no entry matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditSuccess(DevEditNameBean msg) {
        if (null != msg) {
            String devId = msg.getDevId();
            List<TuyaDeviceHeadBean.HeadDevice> data = mAdapter.getData();
            TuyaDeviceHeadBean.HeadDevice deviceBean = new TuyaDeviceHeadBean.HeadDevice();
            deviceBean.setDevId(devId);
            int index = data.indexOf(deviceBean);
            if(index!=-1){
                data.get(index).setName(msg.getName());
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * For the thermostat type, message type 1 removes the entry at selectPos, the currently
     * selected device. It then selects the first remaining device, or shows the empty page when
     * only the placeholder is left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDev(DeviceAddOrDelMsg msg) {
        if (msg.getDevType().equals("thermostat")) {
            if (msg.getType() == 1) {//删除
                mThermostatListBeanList.remove(selectPos);
                mAdapter.notifyDataSetChanged();
                if (mThermostatListBeanList.size() > 1) {
                    MyUtils.hideAllView(View.GONE, emptyPage);
                    MyUtils.showAllView(rlThermostat);
                    refreshUI(0);
                } else {
                    MyUtils.hideAllView(View.GONE, rlThermostat);
                    MyUtils.showAllView(emptyPage);
                }
            }
        }
    }

    /**
     * This and the other SDK and command callbacks below have no body, so only onDpUpdate changes
     * this screen.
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
    public void sendCommandSucces() {

    }

    @Override
    public void sendCommandError(String code, String error) {

    }

    @Override
    public void onEvent(NetWorkStatusEventModel netWorkStatusEventModel) {

    }

    protected void initEventBus() {
        if (!mEventBusRegister) {
            mEventBusRegister = true;
            TuyaSdk.getEventBus().register(this);
        }
    }


    /**
     * Dp key schema of the selected device, taken from thermostatDataBean whenever a command is
     * built or initDevice runs. While it is null, the fixed fallback keys are used.
     */
    private SchemaDpdBean dpdBean;


    @Override
    protected void onPause() {
        super.onPause();
        // Stops dp echoes from being reported while the screen is hidden.
        isFragmentVisible = false;
    }


    /**
     * Releases the timer, the device listener and both event bus registrations.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer also discards a pending timeout task.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
        if (mEventBusRegister) {
            TuyaSdk.getEventBus().unregister(this);
            mEventBusRegister = false;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles the messages posted by sendStopMsg and by the timer task. A timeout shows a toast,
     * restores the state and tears down the timer; exceptions are only logged.
     */
    @Override
    public void callBack(Message msg) {
        try {
            switch (msg.what) {
                case 0://停止取消定时器
                    stopTimer();
                    break;
                case 1://设备响应超时
                    T.make(getString(R.string.m477等待设备响应超时), TuyaTherMostatActivity.this);
                    deviceTimeOut();
                    stopTimer();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
