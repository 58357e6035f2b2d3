/*
 * Shows the user's smart sockets as a horizontal strip with an "add" tile at the end, and shows
 * live readings and the on/off state for the selected socket. A first request loads the socket
 * list, then selecting a socket loads its energy figures and binds a device instance from the Tuya
 * SDK, whose data-point callbacks update the tiles as they arrive. A switch tap flips the shown
 * state at once, sends the command and starts a 3-second timer. A matching on/off report stops the
 * timer, and a timeout reverts the state. Timer and callback results reach the main thread as
 * handler messages 0 and 1.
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.DeviceDataAdapter;
import com.welbedex.shinephone.adapter.smarthome.HeadDevListAdapter;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.smarthome.DeviceDataBean;
import com.welbedex.shinephone.bean.smarthome.PaddleBean;
import com.welbedex.shinephone.bean.smarthome.SchemaDpdBean;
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
 * Registers itself with both event buses, with the selected device as its data-point listener, and
 * with its own leak-safe handler, so every asynchronous path ends in one of this class's
 * callbacks.
 */
public class TuyaPaddleActivity extends DemoBase implements NetWorkStatusEvent, IDevListener, SmartHomeUtil.OperationListener, BaseHandlerCallBack {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.rl_paddle)
    RelativeLayout rlPaddle;
    @BindView(R.id.iv_paddle_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_paddle_status)
    TextView mTvStatus;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.rv_paddle)
    RecyclerView mRvPaddle;
    @BindView(R.id.rv_data)
    RecyclerView mRvPaddleData;
    @BindView(R.id.smart_home_empty_page)
    LinearLayout emptyPage;
    @BindView(R.id.tv_ele_today)
    TextView tvEleToday;

    /**
     * Shared by reference with mAdapter. After each load its last entry is a placeholder whose
     * devType is "add", so real sockets occupy indices 0 to size-2.
     */
    private List<TuyaDeviceHeadBean.HeadDevice> mPaddleList = new ArrayList<>();
    private HeadDevListAdapter mAdapter;
    private DeviceDataAdapter mDataAdapter;
    /**
     * Holds four tiles in a fixed order: monthly energy, power, voltage, current. refreshDataList
     * and onDpUpdate address them by these indices.
     */
    private List<DeviceDataBean> mPaddleDataList;
    /**
     * The four resource arrays below are index-aligned with the tile order used by initDataRvData.
     */
    private int[] mIconId;
    private String[] mItemName;
    private String[] mUnit;
    private int[] mTextColor;
    /**
     * Guards registration with the Tuya SDK event bus so it happens at most once. onDestroy clears
     * it after unregistering.
     */
    private boolean mEventBusRegister;
    private String mDevId;
    private ITuyaDevice mTuyaDevice;
    private String mDeviceType = "socket";
    /**
     * On/off state currently displayed. A tap flips it before the device confirms, and a timeout
     * flips it back.
     */
    private boolean openOrClose = false;
    private TuyaDeviceHeadBean.HeadDevice mDeviceBean = new TuyaDeviceHeadBean.HeadDevice();
    /**
     * Maps the roles on/off, current, power and voltage to the device's data-point keys and
     * scales. When it is null, the defaults in onDpUpdate apply.
     */
    private SchemaDpdBean dpdBean;
    private PaddleBean paddleDataBean;

    /**
     * Set in onResume and cleared in onPause. Together with isClickOnoff, it decides whether a
     * confirmed switch is reported to the server and whether the progress dialog is dismissed.
     */
    private boolean isFragmentVisible = true;
    private Timer mTimer;
    private TimerTask timerTask;
    /**
     * Marks a switch change started by a tap, so only that change is reported back through
     * returnServer. returnServer clears it.
     */
    private boolean isClickOnoff = false;
    private NoLeakHandler mHandler;
    /**
     * Index of the highlighted entry in mPaddleList. deleteDev removes this index, and the timing
     * button is ignored when it points at the trailing "add" placeholder.
     */
    private int selectPos;
    private String roomName;
    private int roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be bound before use, the intent's deviceId must be read
        // before freshData picks the selection, the resource arrays must exist before
        // initRvPaddleData builds tiles, and mAdapter must exist before HeadRvAddButton and
        // initListener use it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paddle_main);
        ButterKnife.bind(this);
        initHeaderView();
        initViews();
        initIntent();
        initResource();
        initRvPaddle();
        initRvPaddleData();
        initListener();
        initEventBus();
        initHander();
        freshData();
        EventBus.getDefault().register(this);
    }

    private void initHander(){
        mHandler = new NoLeakHandler(this);
    }

    private void initViews() {
        // Cons.isflag picks the gray icon set. The click handlers below refuse the same actions
        // under this flag with toast m7.
        if (Cons.isflag) {
            ivSetting.setImageResource(R.drawable.set);
            ivDelete.setImageResource(R.drawable.timing_gray_icon);
        } else {
            ivSetting.setImageResource(R.drawable.tuya_set_enable);
            ivDelete.setImageResource(R.drawable.timing_blue_icon);
        }
        // Starts on the empty page. freshData shows the content only when at least one real socket
        // comes back.
        MyUtils.hideAllView(View.GONE, rlPaddle);
        MyUtils.showAllView(emptyPage);
    }

    private void initIntent() {
        mDevId = this.getIntent().getStringExtra("deviceId");
        roomName = getIntent().getStringExtra("roomName");
        // roomId becomes -1 when the caller passed none. roomName and roomId are only forwarded to
        // the settings screen.
        roomId = getIntent().getIntExtra("roomId",-1);
    }

    private void initResource() {
        mIconId = new int[]{R.drawable.tuya_power_month, R.drawable.tuya_power_current,
                R.drawable.server_tuya_voltage, R.drawable.server_tuya_electric};
        mItemName = new String[]{this.getResources().getString(R.string.m本月用电), this.getResources().getString(R.string.m当前功率), this.getResources().getString(R.string.m当前电压), this.getResources().getString(R.string.m当前电流)};
        mUnit = new String[]{"kWh", "w", "v", "A"};
        mTextColor = new int[]{R.color.tuya_power_month_text, R.color.tuya_power_text, R.color.tuya_voltage_text, R.color.tuya_electric_text};
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFragmentVisible = true;
    }

    private void back(){
        finish();
    }

    protected void initEventBus() {
        if (!mEventBusRegister) {
            mEventBusRegister = true;
            TuyaSdk.getEventBus().register(this);
        }
    }

    private void freshData() {
        // Requests every device of type "socket" for the current user. The request body keeps the
        // insertion order uid, devType, lan.
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("uid", SmartHomeUtil.getUserName());
        jsonMap.put("devType", "socket");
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
                    Mydialog.Dismiss();
                    JSONObject jObject = new JSONObject(json);
                    int code = jObject.getInt("code");
                    if (code == 0) {
                        TuyaDeviceHeadBean bean = new Gson().fromJson(json, TuyaDeviceHeadBean.class);
                        if (bean != null) {
                            // Replaces the list in place, because the adapter holds the same list
                            // object. The "add" placeholder is then appended again so it stays
                            // last.
                            mPaddleList.clear();
                            mPaddleList.addAll(bean.getData());
                            int i = 0;
                            for (i = 0; i < mPaddleList.size(); i++) {
                                mPaddleList.get(i).setDevType(mDeviceType);
                            }
                            HeadRvAddButton();
                            // A size above 1 means at least one real socket besides the
                            // placeholder. For example, with sockets A and B plus "add" (size 3)
                            // and mDevId equal to B's id, pos becomes 1. If no id matches, the
                            // first socket is selected.
                            if(mPaddleList.size() > 1){
                                MyUtils.hideAllView(View.GONE, emptyPage);
                                MyUtils.showAllView(rlPaddle);
                                int pos = 0;
                                for(i = 0; i < mPaddleList.size(); i++){
                                    String devId = mPaddleList.get(i).getDevId();
                                    if(devId != null && devId.equals(mDevId)){
                                        pos = i;
                                        break;
                                    }
                                }
                                refreshUI(pos);
                            }else{
                                MyUtils.hideAllView(View.GONE, rlPaddle);
                                MyUtils.showAllView(emptyPage);
                            }
                        }
                    } else {
                        MyUtils.hideAllView(View.GONE, rlPaddle);
                        MyUtils.showAllView(emptyPage);
                    }
                } catch (Exception E) {
                    E.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {
                MyUtils.hideAllView(View.GONE, rlPaddle);
                MyUtils.showAllView(emptyPage);
            }
        });
    }

    private void getOnePaddleData() {
        // Loads the stored figures for the socket in mDevId. A successful parse of "data" into a
        // PaddleBean leads to refreshDataList, which also binds the SDK device.
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson(SmartHomeUrlUtil.postGetOneSocketData(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }
            @Override
            public void success(String json) {
                try {
                    Mydialog.Dismiss();
                    JSONObject jObject = new JSONObject(json);
                    JSONObject dataObject = jObject.getJSONObject("data");
                    paddleDataBean = new Gson().fromJson(dataObject.toString(), PaddleBean.class);
                    if (paddleDataBean != null) {
                        refreshDataList();
                    }
                } catch (Exception E) {
                    E.printStackTrace();
                }
            }
            @Override
            public void LoginError(String error) {
            }
        });
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, view -> back());
        setHeaderTitle(headerView, getResources().getString(R.string.m插座));
    }

    private void initRvPaddle() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The adapter receives mPaddleList itself, so later in-place changes need only a notify
        // call.
        mAdapter = new HeadDevListAdapter(mPaddleList);
        mRvPaddle.setLayoutManager(mLinearLayoutManager);
        mRvPaddle.setAdapter(mAdapter);
        int dimen = getResources().getDimensionPixelSize(R.dimen.xa30);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL,
                false, R.color.white, dimen);
        mRvPaddle.addItemDecoration(dividerItemDecoration);
        // Adds the placeholder before the first load, so the strip shows an add tile even while
        // the request is pending. freshData clears it along with the rest.
        HeadRvAddButton();
    }

    private void HeadRvAddButton() {
        // Placeholder entry with no devId. The click listener recognises it only through devType
        // "add".
        TuyaDeviceHeadBean.HeadDevice bean = new TuyaDeviceHeadBean.HeadDevice();
        bean.setDevType("add");
        mPaddleList.add(bean);
        mAdapter.replaceData(mPaddleList);
    }

    private void initRvPaddleData() {
        mPaddleDataList = new ArrayList<>();
        // Two columns, so the four tiles form a 2x2 grid.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        mDataAdapter = new DeviceDataAdapter(mPaddleDataList);
        mRvPaddleData.setLayoutManager(mGridLayoutManager);
        mRvPaddleData.setAdapter(mDataAdapter);
        initDataRvData();
    }

    private void initDataRvData() {
        List<DeviceDataBean> newList = new ArrayList<>();
        // Each tile starts with " - " until real data arrives. Icon, name, unit and color are
        // taken from the same index of the resource arrays.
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
                default:
                    break;
            }
            bean.setIconId(mIconId[i]);
            bean.setItemName(mItemName[i]);
            bean.setUnit(mUnit[i]);
            bean.setTextColor(getResources().getColor(mTextColor[i]));
            bean.setDevType(mDeviceType);
            newList.add(bean);
        }
        mDataAdapter.replaceData(newList);
    }

    private void refreshUI(int pos) {
        // Clears every checked flag first so exactly one entry is highlighted. The entry's devId
        // then becomes mDevId before its data is fetched.
        for (int i = 0; i < mPaddleList.size(); i++) {
            mPaddleList.get(i).setChecked(false);
        }
        TuyaDeviceHeadBean.HeadDevice bean = mPaddleList.get(pos);
        mDeviceBean = bean;
        selectPos = pos;
        bean.setChecked(true);
        mAdapter.notifyDataSetChanged();
        mDevId = bean.getDevId();
        getOnePaddleData();
    }

    private void refreshDataList() {
        // Each reading arrives as text. Empty text becomes "0.0" before parsing, and is then
        // rounded to two decimals. For example, a power of "12.345" is parsed as 12.345f and shown
        // through roundDouble2String(…, 2).
        for (int i = 0; i < mDataAdapter.getData().size(); i++) {
            DeviceDataBean bean = mDataAdapter.getData().get(i);
            String monthEleNew;
            float monthEle;
            String powerNew;
            float power;
            String voltageNew;
            float voltage;
            String currentNew;
            float current;
            switch (i) {
                case 0:
                    monthEleNew = paddleDataBean.getMonthEle();
                    if(TextUtils.isEmpty(monthEleNew)){
                        monthEleNew = "0.0";
                    }
                    monthEle = Float.parseFloat(monthEleNew);
                    monthEleNew = MyUtils.roundDouble2String(monthEle, 2);
                    bean.setData(monthEleNew);
                    // The monthly tile ends up holding SmartHomeUtil.showDouble's result, which
                    // replaces the rounded string set just before.
                    bean.setData(SmartHomeUtil.showDouble(monthEle));
                    break;
                case 1:
                    powerNew = paddleDataBean.getPower();
                    if(TextUtils.isEmpty(powerNew)){
                        powerNew = "0.0";
                    }
                    power = Float.parseFloat(powerNew);
                    powerNew = MyUtils.roundDouble2String(power, 2);
                    bean.setData(powerNew);
                    break;
                case 2:
                    voltageNew = paddleDataBean.getVoltage();
                    if(TextUtils.isEmpty(voltageNew)){
                        voltageNew = "0.0";
                    }
                    voltage = Float.parseFloat(voltageNew);
                    voltageNew = MyUtils.roundDouble2String(voltage, 2);
                    bean.setData(voltageNew);
                    break;
                case 3:
                    currentNew = paddleDataBean.getCurrentNew();
                    if(TextUtils.isEmpty(currentNew)){
                        currentNew = "0.0";
                    }
                    current = Float.parseFloat(currentNew);
                    currentNew = MyUtils.roundDouble2String(current, 2);
                    bean.setData(currentNew);
                    break;
                default:
                    break;
            }
        }
        mDataAdapter.notifyDataSetChanged();
        // Must run before getOnoff is read. initDevice overwrites the server's on/off value with
        // the SDK's cached data point when the device is known locally.
        initDevice();
        int status = paddleDataBean.getOnoff();
        openOrClose = status != 0;
        // Today's energy is parsed as a double and shown with two decimals and a "kWh" suffix.
        double todayDouble = Double.parseDouble(paddleDataBean.getDayEle());
        String todayEle = MyUtils.double2String(todayDouble,2) + "kWh";
        tvEleToday.setText(todayEle);
        refreshStatus();
    }

    private void refreshStatus() {
        // Both the large status image and the switch row reflect the same flag, each with its own
        // drawable, label and color.
        if (openOrClose) {
            setStatusUi(R.drawable.tuya_paddle_socket_open, R.string.m205已开启, R.color.headerView,
                    R.drawable.tuya_device_switch_open, R.string.m205已开启, R.color.headerView);
        } else {
            setStatusUi(R.drawable.tuya_paddle_socket_off, R.string.m206已关闭, R.color.note_bg_white,
                    R.drawable.tuya_device_switch_close, R.string.m206已关闭, R.color.note_bg_white);
        }
    }

    private void setStatusUi(int resStatus, int sResStatus, int colorStatus, int resOnOff, int sOnoff, int onOffcolor) {
        mIvStatus.setImageResource(resStatus);
        mTvStatus.setText(sResStatus);
        mTvStatus.setTextColor(ContextCompat.getColor(this, colorStatus));
        mIvSwitch.setImageResource(resOnOff);
        mTvSwitch.setText(sOnoff);
        mTvSwitch.setTextColor(ContextCompat.getColor(this, onOffcolor));
    }

    private void initListener() {
        // The "add" tile opens device pairing only when Wi-Fi is enabled, otherwise it shows a
        // Wi-Fi hint. Any other tile becomes the selection.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TuyaDeviceHeadBean.HeadDevice bean = mAdapter.getItem(position);
            if (bean != null) {
                if (bean.getDevType().equals("add")) {
                    WifiManager mWifiManager  = (WifiManager) mContext.getApplicationContext().
                            getSystemService(Context.WIFI_SERVICE);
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

    private void gotoAddDevice() {
        // When the flag is not set, the add-device screen is opened with type "socket" and this
        // screen is finished. The user therefore returns to a fresh instance rather than this one.
        if (Cons.isflag) {
            T.toast(R.string.m7);
        }else{
            Intent intent = new Intent(this, AddhomeDeviceActivity.class);
            intent.putExtra("type", mDeviceType);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    private void initDevice() {
        // Releases the previous device's listener and instance first. Otherwise callbacks from the
        // old socket would keep arriving after the selection changes.
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
        mTuyaDevice.registerDevListener(this);
        // Local SDK cache for the device. It is null when the SDK does not know this devId.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
            dpdBean = paddleDataBean.getDpd();
            // The on/off data point defaults to key "1" unless the server-supplied dpd names
            // another key.
            String onOffkey = "1";
            if (dpdBean != null) {
                onOffkey = dpdBean.getOnoff();
            }

            if (deviceBean != null) {
                // A missing key gives the text "null", which counts as off. For example, dps {"1":
                // true} gives "true" and onoff 1.
                String onOff = String.valueOf(deviceBean.getDps().get(onOffkey));
                paddleDataBean.setOnoff("true".equals(onOff) ? 1 : 0);
            }
    }

    @OnClick({R.id.linearlayout1, R.id.ll_setting, R.id.ll_delete, R.id.to_add_device, R.id.ll_paddle_switch})
    public void paddleSwitch(View view) {
        switch (view.getId()) {
            case R.id.linearlayout1:
            case R.id.ll_paddle_switch:
                if( Cons.isflag) {
                    toast(R.string.m7);
                } else {
                    //打开云端得开关
                    DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
                    if (deviceBean == null) {
                        T.make(getString(R.string.inverterset_set_no_facility), this);
                        break;
                    }
                    if (!deviceBean.getIsOnline()) {
                        T.make(R.string.inverterset_set_interver_no_online, this);
                        break;
                    }
                    if (mTuyaDevice != null) {
                        // Updates the screen before the device answers. The 3-second timer then
                        // waits for an on/off report in onDpUpdate, and a timeout reverts the
                        // change through deviceTimeOut.
                        openOrClose = !openOrClose;
                        isClickOnoff = true;
                        refreshStatus();
                        startTimer();
                        dpdBean = paddleDataBean.getDpd();
                        String onOffkey = "1";
                        if (dpdBean != null) {
                            onOffkey = dpdBean.getOnoff();
                        }
                        // Sends the new state to the dp key from dpd, or to "1" by default. This
                        // class implements the success and error callbacks as no-ops, so only
                        // onDpUpdate or the timer finishes the cycle.
                        SmartHomeUtil.sendCommand(onOffkey, openOrClose, mDevId, mTuyaDevice, this);
                    }
                }
                break;
            case R.id.ll_setting:
                if(Cons.isflag){
                    toast(R.string.m7);
                } else {
                    // Needs a selected socket with an id. mDevId stays null until a socket is
                    // selected.
                    if (mDeviceBean != null && !TextUtils.isEmpty(mDevId)) {
                        toSetting();
                    }
                }
                break;
            case R.id.ll_delete:
                // This button opens the timing list. It does nothing while the trailing "add"
                // placeholder is the selection.
                if(selectPos != mPaddleList.size() - 1){
                    jumpTiming();
                }
                break;
            case R.id.to_add_device:
                gotoAddDevice();
                break;
        }
    }

    private void toSetting() {
        // Passes the device name, type "socket", id, and the room taken from the launching intent.
        TuyaDeviceSettingActivity.startSettingActivity(this, mDeviceBean.getName(), "socket", mDevId,roomName,roomId);
    }

    private void jumpTiming() {
        Intent timingIntent = new Intent(this, SmartDeviceTimeListActivity.class);
        timingIntent.putExtra("devId", mDevId);
        // mDeviceBean is the entry chosen by refreshUI. If nothing was selected yet, it is the
        // empty bean created at field initialisation.
        timingIntent.putExtra("devName", mDeviceBean.getName());
        timingIntent.putExtra("deviceType", "socket");
        jumpTo(timingIntent,false);
    }

    private void delete() {
        if( Cons.isflag) {
            toast(R.string.m7);
        }else {
            // Needs a bound SDK device and a device id before asking for confirmation.
            if (mTuyaDevice == null || TextUtils.isEmpty(mDevId)) {
                return;
            }
            new CircleDialog.Builder().setWidth(0.75f)
                    .setTitle(getString(R.string.m190警告))
                    .setText(getString(R.string.fragment1_item1))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok),  view ->  {
                        Mydialog.Show(this);
                        Map<String, Object> jsonMap = new HashMap<>();
                        jsonMap.put("devId", mDevId);
                        jsonMap.put("devType", "socket");
                        jsonMap.put("userId", SmartHomeUtil.getUserName());
                        jsonMap.put("lan", getLanguage());
                        String json = SmartHomeUtil.mapToJsonString(jsonMap);
                        LogUtil.i(json);
                        PostUtil.postJson(SmartHomeUrlUtil.postDeleteDeviceSuccess(), json, new PostUtil.postListener() {
                            @Override
                            public void Params(Map<String, String> params) {

                            }

                            @Override
                            public void success(String json) {
                                try {
                                    JSONObject jObject = new JSONObject(json);
                                    int code = jObject.getInt("code");
                                    // On success, posts a DeviceAddOrDelMsg of type 1 for
                                    // "socket". This activity's own deleteDev subscriber receives
                                    // it and drops the selected entry.
                                    if (code == 0) {
                                        DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                                        deviceAddOrDelMsg.setDevType(mDeviceType);
                                        deviceAddOrDelMsg.setType(1);
                                        EventBus.getDefault().post(deviceAddOrDelMsg);
                                        toast(R.string.all_success);
                                    } else {
                                        toast(R.string.all_failed);
                                    }
                                } catch (JSONException e) {
                                    toast(R.string.all_failed);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void LoginError(String error) {
                                toast(R.string.all_failed);
                            }
                        });
                    })
                    .setNegative(getString(R.string.all_no),  null)
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void onDpUpdate(String devId, String dps) {
        LogUtil.d("涂鸦回调:" + devId + "--->" + dps);
        // Reports for any other device are ignored. The SDK listener is registered per device, but
        // the check also guards against a stale id after reselection.
        boolean sameDevice = devId.equals(mDevId);
        try {
            if (sameDevice) {
                JSONObject obj = new JSONObject(dps);
                Iterator<String> it = obj.keys();
                // Default keys and scales are used when no dpd mapping was loaded: on/off "1",
                // current "4", power "5", voltage "6", with scales 0, 1 and 1. An empty scale
                // string in dpd keeps the default.
                String onffkey = "1",currentkey = "4",powerkey = "5",voltagekey = "6";
                int currentScale = 0,voltageScale = 1,powerScale = 1;
                if (dpdBean != null) {
                    onffkey = dpdBean.getOnoff();
                    currentkey = dpdBean.getCurrent();
                    powerkey = dpdBean.getPower();
                    voltagekey = dpdBean.getVoltage();
                    if(!TextUtils.isEmpty(dpdBean.getCurrent_scale())){
                        currentScale = Integer.parseInt(dpdBean.getCurrent_scale());
                    }
                    if(!TextUtils.isEmpty(dpdBean.getVoltage_scale())){
                        voltageScale = Integer.parseInt(dpdBean.getVoltage_scale());
                    }
                    if(!TextUtils.isEmpty(dpdBean.getPower_scale())){
                        powerScale = Integer.parseInt(dpdBean.getPower_scale());
                    }
                }
                while (it.hasNext()) {
                    String key = it.next();
                    if(key.equals(onffkey)) {
                        // A report carrying the on/off key with more than two data points ends the
                        // whole method. Neither the status nor the tiles are updated from that
                        // report.
                        if (obj.length() > 2) {
                            return;
                        }
                        openOrClose = obj.getBoolean(onffkey);
                        if (!openOrClose) {
                            paddleDataBean.setOnoff(0);
                        } else {
                            paddleDataBean.setOnoff(1);
                        }
                        // Any on/off report counts as the device's confirmation and cancels the
                        // timeout. Only a tap-initiated change made while visible is forwarded to
                        // the server, and returnServer clears that flag so the forwarding happens
                        // once per tap.
                        sendStopMsg();
                        if (isFragmentVisible && isClickOnoff) {
                            returnServer(1, paddleDataBean.getOnoff());
                        }
                        refreshStatus();
                    }else if(key.equals(currentkey)){
                        double cur_current = obj.getDouble(currentkey);
                        // Current is divided by 1000 times 10^scale. For example, a raw value of
                        // 1234 with scale 0 gives 1.234, stored as "1.23" and shown as the double
                        // 1.234.
                        String mCurrent = MyUtils.roundDouble2String(cur_current / (1000 * Math.pow(10, currentScale)), 2);
                        paddleDataBean.setCurrentNew(mCurrent);
                        DeviceDataBean currentBean = mDataAdapter.getData().get(3);
                        currentBean.setData((cur_current  / (1000 * Math.pow(10, currentScale))));
                    }else if(key.equals(powerkey)){
                        double cur_power = obj.getDouble(powerkey);
                        // Power is divided by 10^scale. For example, a raw value of 235 with scale
                        // 1 gives 23.5.
                        String mPower = MyUtils.roundDouble2String(cur_power / Math.pow(10, powerScale), 2);
                        paddleDataBean.setPower(mPower);
                        DeviceDataBean powerBean = mDataAdapter.getData().get(1);
                        powerBean.setData((cur_power  / Math.pow(10, powerScale)));
                    }else if(key.equals(voltagekey)){
                        double cur_voltage = obj.getDouble(voltagekey);
                        // The bean keeps the raw voltage text, while the tile gets the scaled
                        // value. For example, a raw value of 2201 with scale 1 stores "2201.0" and
                        // shows 220.1.
                        paddleDataBean.setVoltage(String.valueOf(cur_voltage));
                        DeviceDataBean voltageBean = mDataAdapter.getData().get(2);
                        voltageBean.setData((cur_voltage / Math.pow(10, voltageScale)));
                    }
                }
                // One refresh after all keys are applied, so a report holding several readings
                // redraws once.
                mDataAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendStopMsg() {
        // Message 0 goes through the handler to callBack, where stopTimer cancels the pending
        // timeout.
        Message msg = new Message();
        msg.what = 0;
        mHandler.sendMessage(msg);
    }

    private void returnServer(int dp, Object o) {
        // Cleared before sending, so a second on/off report for the same tap is not forwarded
        // again.
        isClickOnoff = false;
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("devType", "socket");
        Map<String, Object> dps = new HashMap<>();
        // The dp key is the number passed in as text. For example, returnServer(1, 1) sends dps
        // {"1": 1}. Only a code of 0 closes the progress dialog.
        dps.put(String.valueOf(dp), o);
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
                    JSONObject jObject = new JSONObject(json);
                    int code = jObject.getInt("code");
                    if (code == 0) {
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
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditSuccess(DevEditNameBean msg) {
        if (msg != null) {
            String devId = msg.getDevId();
            // Builds a probe holding only the renamed devId. indexOf finds the entry only if
            // HeadDevice's equals matches on devId. The name is then updated in place and the
            // strip redrawn.
            List<TuyaDeviceHeadBean.HeadDevice> data = mAdapter.getData();
            TuyaDeviceHeadBean.HeadDevice deviceBean = new TuyaDeviceHeadBean.HeadDevice();
            deviceBean.setDevId(devId);
            int index = data.indexOf(deviceBean);
            if (index != -1) {
                data.get(index).setName(msg.getName());
                mAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onRemoved(String devId) {
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean online) {
    }

    @Override
    public void onDevInfoUpdate(String devId) {
    }

    private void startTimer() {
        // A single Timer is reused while it lives. A still-pending task is cancelled first, so
        // only the latest tap can time out.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if(timerTask != null){
            timerTask.cancel();
        }
        Mydialog.Show(this);
        // The task runs on the Timer's own thread, so it posts message 1 to the handler instead of
        // touching views. After 3000 ms, callBack reports the timeout.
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

    private void deviceTimeOut() {
        // Undoes the optimistic flip made in paddleSwitch, so the screen again shows the state the
        // device last confirmed.
        openOrClose = !openOrClose;
        refreshStatus();
    }

    private void stopTimer() {
        // Closes the progress dialog only for a tap-initiated change while the screen is visible.
        if (isFragmentVisible && isClickOnoff) {
            Mydialog.Dismiss();
        }
        if (mTimer != null) {
            // A cancelled java.util.Timer cannot schedule again, so the field is set to null and
            // the next startTimer creates a fresh one. timerTask is non-null here because
            // startTimer creates it together with the Timer.
            mTimer.cancel();
            timerTask.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    @Override
    public void sendCommandSucces() {

    }

    @Override
    public void sendCommandError(String suberror, String error) {

    }

    @Override
    public void callBack(Message msg) {
        try{
            // Message 0 is the device's confirmation and only stops the timer. Message 1 is the
            // timeout, which shows a notice, reverts the displayed state and stops the timer.
            switch (msg.what) {
                case 0:
                    stopTimer();
                    break;
                case 1:
                    T.make(this.getString(R.string.m477等待设备响应超时), this);
                    deviceTimeOut();
                    stopTimer();
                    break;
                default:
                    break;
            }
        }catch (Exception E) {
            E.printStackTrace();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDev(DeviceAddOrDelMsg msg) {
        if (msg.getDevType().equals("socket")) {
            if(msg.getType() == 1){
                // Removes the entry at selectPos, the socket that was shown when deletion started.
                // If a real socket remains besides the placeholder, the first one is selected.
                // Otherwise the empty page returns.
                mAdapter.remove(selectPos);
                if(mAdapter.getData().size() > 1){
                    MyUtils.hideAllView(View.GONE, emptyPage);
                    MyUtils.showAllView(rlPaddle);
                    refreshUI(0);
                }else{
                    MyUtils.hideAllView(View.GONE, rlPaddle);
                    MyUtils.showAllView(emptyPage);
                }
            }
        }
    }

    @Override
    public void onEvent(NetWorkStatusEventModel netWorkStatusEventModel) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, confirmed switches are not reported to the server, and stopTimer leaves
        // the dialog alone.
        isFragmentVisible = false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending timeout so no message reaches the handler after destruction. The
        // device listener and both event-bus registrations are then released.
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
}
