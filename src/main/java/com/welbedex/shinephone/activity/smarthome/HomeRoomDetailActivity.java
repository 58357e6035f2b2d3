/*
 * Shows one smart-home room: its title and picture, temperature and humidity, an energy bar chart
 * for a chosen day, month or year, and a two-column grid of the room's devices with on/off
 * controls. onCreate binds views, builds the chart and grid, then reads the room JSON from the
 * intent, which starts the energy request and the device-list request; EventBus messages about
 * room or device changes reload the list. Socket, switch and thermostat rows are driven through
 * per-device Tuya SDK instances kept in mTuyaDevices, whose DP reports update rows and stop the
 * pending command timer. Air-conditioner rows go through the kit's handles and event callback.
 * Commands run on java.util.Timer threads and hand results back through NoLeakHandler messages to
 * callBack.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.Guideline;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixnezo.wukit.clibinterface.ClibAirPlugInfo;
import com.ixnezo.wukit.kits.WukitEventHandler;
import com.ixnezo.wukit.support_devs.hi_sets.OpenSdkKit;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.adapter.smarthome.HomeRoomDeviceMainAdapter;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.HomeRoomStatusBean;
import com.welbedex.shinephone.bean.eventbus.TransferDevMsg;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomDeviceBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomDeviceBeanList;
import com.welbedex.shinephone.bean.smarthome.HomeRoomEvent;
import com.welbedex.shinephone.bean.smarthome.SchemaDpdBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.BaseHandlerCallBack;
import com.welbedex.shinephone.handler.NoLeakHandler;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 类描述：房间详情
 */
public class HomeRoomDetailActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, IDevListener, WukitEventHandler, BaseHandlerCallBack {

    /**
     * The views below are filled by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.vContainer)
    View mVContainer;
    @BindView(R.id.ivRoomImg)
    ImageView mIvRoomImg;
    @BindView(R.id.ivRoomImgEdit)
    ImageView mIvRoomImgEdit;
    @BindView(R.id.ivRoomTemp)
    ImageView mIvRoomTemp;
    @BindView(R.id.tvRoomTemp)
    TextView mTvRoomTemp;
    @BindView(R.id.ivRoomHum)
    ImageView mIvRoomHum;
    @BindView(R.id.tvRoomHum)
    TextView mTvRoomHum;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvEnergy)
    TextView mTvEnergy;
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.guildLeft20)
    Guideline mGuildLeft20;
    @BindView(R.id.guildRight20)
    Guideline mGuildRight20;
    @BindView(R.id.radio_button1)
    RadioButton mRadioButton1;
    @BindView(R.id.radio_button2)
    RadioButton mRadioButton2;
    @BindView(R.id.radio_button3)
    RadioButton mRadioButton3;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.vRoomInfo)
    View mVRoomInfo;
    @BindView(R.id.headerView)
    LinearLayout mHeaderView;
    @BindView(R.id.tvRoomDeviceNum)
    TextView mTvRoomDeviceNum;
    @BindView(R.id.rvRoomDevice)
    RecyclerView mRvRoomDevice;
    /**
     * Online label: hidden together with the count when the room has no devices, and alone when
     * none of them are online.
     */
    @BindView(R.id.tvOnline)
    TextView tvOnline;

    /**
     * 时间
     */
    private Calendar calendar;
    /**
     * Selected date as yyyy-MM-dd. It starts as today, is replaced by the date picker, and is the
     * source for both the time label and the energy request.
     */
    private String dateToday;
    /**
     * Parses and formats the full yyyy-MM-dd value kept in dateToday; the coarser label formats
     * are built from ctypes on each use.
     */
    private SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyy-MM-dd");
    private HomeRoomDeviceMainAdapter mRoomDeviceAdapter;
    /**
     * 日 月 年
     */
    private String[][] ctypes = new String[][]{{"day", "yyyy-MM"}, {"month", "yyyy"}, {"year", "yyyy"}};
    /**
     * Index into ctypes chosen by the radio group: 0 day, 1 month, 2 year. For example type 1
     * sends ctype month and shows the time label as yyyy.
     */
    private int type = 0;
    /**
     * Room parsed from the intent once. While it is null, the energy refresh, the edit click and
     * the room-name event do nothing.
     */
    private HomeRoomBean mHomeRoomBean;
    /**
     * hi设备
     */
    private OpenSdkKit acKit;
    /**
     * Timer for Tuya on/off retries. It is created on demand in startTimer and set back to null by
     * stopTimer so the next command builds a fresh one, since a cancelled java.util.Timer cannot
     * schedule again.
     */
    private Timer mTimer;
    /**
     * Built with this activity as its BaseHandlerCallBack, so messages posted here from timer
     * threads and device callbacks come back through callBack.
     */
    private NoLeakHandler mHandler;

    /**
     * State of the command in flight: mSwitch is the requested new on/off value and currentDevId
     * the device it targets. sendStopMsg matches incoming reports against currentDevId, and
     * deviceTimeOut writes the opposite of mSwitch back on timeout.
     */
    private boolean mSwitch;
    private String currentDevId;//当前设备ID
    private String devType;//当前设备类型

    private TimerTask timerTask;
    private String airDevId;

    /**
     * 空调句柄
     */
    private int handle;
    /**
     * Kit device handles, replaced on each refreshUser; the air-conditioner lookups search this
     * list for a matching serial number.
     */
    ArrayList<Integer> handles;
    /**
     * Separate timer for the air-conditioner power flow, so it can run alongside a Tuya command;
     * it is created and cleared the same way as mTimer.
     */
    private Timer mWkTimer;
    private TimerTask wKtimerTask;

    /**
     * Maps a device sn to the Tuya SDK instance this activity created and registered itself on as
     * listener. Entries are replaced on each list refresh and all are released in onDestroy.
     */
    private Map<String, ITuyaDevice> mTuyaDevices = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the adapter must exist before initListener attaches to it, and acKit,
        // dateToday and the handler must be set before initIntent starts requests that use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_room_detail);
        ButterKnife.bind(this);
        initView();
        initBarChart();
        initRVRoomDevice();
        initListener();
        initHander();
        initIntent();
        // Registered after the room is loaded, so the list-refresh handlers find mHomeRoomBean
        // already set when the intent carries one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handle list is reloaded each time the screen comes back, then this activity
        // subscribes to the kit's event ranges; callback acts only on events 1, 4, 401 and 402.
        refreshUser();
        acKit.registerEvent(0, 99, 0, this);
        acKit.registerEvent(100, 199, 0, this);
        acKit.registerEvent(0, 99, 0, this);
        acKit.registerEvent(400, 499, 0, this);
        acKit.registerEvent(300, 399, 0, this);
    }

    private void initIntent() {
        // The room arrives as JSON under homeBean. The null check on mHomeRoomBean means it is
        // parsed once; then energy for today is requested with the full yyyy-MM-dd date, and
        // getRoomInfo loads the title, picture and device list.
        final String homeBean = getIntent().getStringExtra("homeBean");
        if (!TextUtils.isEmpty(homeBean) && mHomeRoomBean == null) {
            Gson gson = new Gson();
            mHomeRoomBean = gson.fromJson(homeBean, HomeRoomBean.class);
            refreshEnergyAndCost(mHomeRoomBean.getId(), dateToday);
            getRoomInfo(mHomeRoomBean);
        }
    }

    private void initHander() {
        mHandler = new NoLeakHandler(this);
    }

    /**
     * 初始化柱状图
     */
    private void initBarChart() {
        // Styles the empty chart once; its data is set later by the energy response in
        // refreshEnergyAndCost.
        MyUtils.initBarChartY(this, mChart, "", true, R.color.note_bg_white,
                R.color.grid_bg_white, R.color.grid_bg_white,
                true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
    }

    /**
     * 初始化view
     */
    private void initView() {
        mTvTitle.setText(R.string.m房间名称);
        // The kit is fetched here, before onResume registers events with it.
        acKit = ShineApplication.getKit();
        calendar = Calendar.getInstance();
        // Today as yyyy-MM-dd, re-parsed so the label can be shown in the type 0 format, yyyy-MM.
        // A parse failure only logs and leaves the label unset.
        dateToday = MyControl.getFormatDate("yyyy-MM-dd", null);
        try {
            Date nowDate = sdfYMD.parse(dateToday);
            SimpleDateFormat sdf = new SimpleDateFormat(ctypes[type][1]);
            final String selectDate = sdf.format(nowDate);
            mTvTime.setText(selectDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Default room picture until getRoomInfo loads the room's own image.
        GlideUtils.getInstance().showImageAct(this, R.drawable.home_keting, mIvRoomImg);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // All three listeners point back at this activity, which implements each interface.
        mRadioGroup.setOnCheckedChangeListener(this);
        mRoomDeviceAdapter.setOnItemClickListener(this);
        mRoomDeviceAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions, device listeners and kit events are torn down so no late callback reaches
        // a finished activity; stopTimer and stopWkTimer also dismiss the loading dialog.
        EventBus.getDefault().unregister(this);
        destroyDevices();
        acKit.unRegisterEvent(this);
        stopTimer();
        stopWkTimer();
    }

    private void destroyDevices() {
        // Releases every SDK instance the map holds, unregistering the listener before destroying
        // it; a null entry is skipped.
        final Set<String> keys = mTuyaDevices.keySet();
        for (String id : keys) {
            final ITuyaDevice iTuyaDevice = mTuyaDevices.get(id);
            if (iTuyaDevice != null) {
                iTuyaDevice.unRegisterDevListener();
                iTuyaDevice.onDestroy();
            }
        }
    }

    /*接收更新房间号和名称消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(HomeRoomEvent bean) {
        // Ignored unless it names the room shown here. The name is stored in mHomeRoomBean too, so
        // the JSON later passed to the edit screen carries it.
        if (bean != null && mHomeRoomBean != null && bean.getRoomId() == mHomeRoomBean.getId()) {
            mHomeRoomBean.setName(bean.getName());
            mTvTitle.setText(bean.getName());
        }
    }

    /*接收更新  添加或者删除房间设备的动作 消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull HomeRoomStatusBean bean) {
        // Any room-status message reloads the whole device list from the server.
        refreshRoomDeviceList(mHomeRoomBean);
    }

    /*转移设备通知（改为添加设备到房间之后接收）*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevTransferBean(TransferDevMsg bean) {
        if (bean != null) {
            // a device moved into or out of a room: this room's list is read again
            if (!TextUtils.isEmpty(bean.getRoomId()) && mHomeRoomBean != null) {
                refreshRoomDeviceList(mHomeRoomBean);
            }
        }
    }

    /*添加或删除设备，刷新房间设备列表*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        // Adding or deleting a device anywhere reloads this room's list, whether or not the device
        // belonged to it.
        refreshRoomDeviceList(mHomeRoomBean);
    }

    /**
     * 初始化房间设备列表
     */
    private void initRVRoomDevice() {
        // Two devices per row. The adapter starts with an empty list that replaceData later swaps
        // out.
        mRvRoomDevice.setLayoutManager(new GridLayoutManager(this, 2));
        final List<HomeRoomDeviceBean> mRoomDeviceList = new ArrayList<>();
        mRoomDeviceAdapter = new HomeRoomDeviceMainAdapter(this, R.layout.item_home_room_device_main, mRoomDeviceList);
        mRvRoomDevice.setAdapter(mRoomDeviceAdapter);
    }

    /**
     * 电能
     */
    public void refreshEnergyAndCost(int roomId, String ctime) {
        // Posts a ROOMELE request for the room. ctype comes from ctypes[type][0], and ctime is
        // whatever the caller passes: the full yyyy-MM-dd on first load, the label text such as
        // yyyy-MM or yyyy afterwards.
        Mydialog.Show(this);
        String userId = SmartHomeUtil.getUserName();
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", userId);
        map.put("ctype", ctypes[type][0]);
        map.put("ctime", ctime);
        map.put("roomId", roomId);
        map.put("lan", getLanguage());
        // The action key and value tell the shared room endpoint which data to return;
        // refreshRoomDeviceList posts to the same URL with ROOMINFO.
        map.put(SmartHomeActionEnum.ROOMELE.getKey(), SmartHomeActionEnum.ROOMELE.getValue());
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    final int code = obj.getInt("code");
                    // Only code 0 updates the chart; other codes and parse errors leave the
                    // previous bars in place.
                    if (code == 0) {
                        //能量图
                        List<List<BarEntry>> dataListBar = new ArrayList<>();
                        // One empty series is seeded, the parser fills it from data.ele given
                        // dateToday and type, and setBarChartData draws it with the green normal
                        // and click colours.
                        dataListBar.add(new ArrayList<>());
                        dataListBar = MyUtils.parseBarChart1DataType(dataListBar,
                                obj.getJSONObject("data").getJSONObject("ele"), 1, dateToday, type);
                        MyUtils.setBarChartData(HomeRoomDetailActivity.this, mChart, dataListBar,
                                new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {

            }
        });
    }

    /**
     * 刷新房间内设备列表信息
     */
    public void refreshRoomDeviceList(@NonNull HomeRoomBean bean) {
        // Requests the room's devices with ROOMINFO. On code 0 the response goes to
        // setRoomDeviceInfo; other codes, errors and parse failures leave the grid with its old
        // rows.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", bean.getId());
        map.put(SmartHomeActionEnum.ROOMINFO.getKey(), SmartHomeActionEnum.ROOMINFO.getValue());
        map.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        Mydialog.Show(this);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    final int code = obj.getInt("code");
                    if (code == 0) {
                        //获取该房间内设备列表
                        final Gson gson = new Gson();
                        // Gson maps the full response, code included, so the device list is read
                        // from its data member.
                        final HomeRoomDeviceBeanList deviceBeanList = gson.fromJson(json, HomeRoomDeviceBeanList.class);
                        setRoomDeviceInfo(deviceBeanList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {

            }
        });
    }

    /**
     * 刷新房间信息
     */
    public void getRoomInfo(@NonNull HomeRoomBean bean) {
        // The picture from getCdn is loaded with the default room drawable as both placeholder and
        // fallback, then the device list is requested.
        mTvTitle.setText(bean.getName());
        final String imgPath = bean.getCdn();
        GlideUtils.getInstance().showImageAct(this, R.drawable.home_keting, R.drawable.home_keting, imgPath, mIvRoomImg);
        refreshRoomDeviceList(bean);
    }

    /**
     * 设置选中房间的房间设备数量、状态、电量
     */
    public void setRoomDeviceInfo(@NonNull HomeRoomDeviceBeanList deviceInfo) {
        // Rebuilds the grid from the server list. For Tuya-backed rows it recreates the SDK
        // instance and fills on/off, power or temperatures from the SDK's cached DP values;
        // air-conditioner rows are collected and queried through the kit after the grid is
        // replaced. Then it sets the online/total counter and the room climate labels. A null data
        // block changes nothing.
        HomeRoomDeviceBeanList.DataBean infoData = deviceInfo.getData();
        if (infoData != null) {
            List<HomeRoomDeviceBean> newList = infoData.getdList();
            List<HomeRoomDeviceBean> airConditionList = new ArrayList<>();
            if (newList != null) {
                for (HomeRoomDeviceBean bean : newList) {
                    final String devType = bean.getDevType();
                    final String devId = bean.getSn();
                    // These three kinds are the Tuya-backed devices; the same string tests select
                    // them in jumpTodevice, onOffDeviceRoom and onDpUpdate.
                    if (devType.equals("socket") || devType.equals("switch") || devType.equals("thermostat")) {
                        final ITuyaDevice iTuyaDevice = mTuyaDevices.get(devId);
                        if (iTuyaDevice != null) {
                            //已存在则先销毁
                            iTuyaDevice.unRegisterDevListener();
                            iTuyaDevice.onDestroy();
                            mTuyaDevices.remove(devId);
                        }

                        // A new instance is created and registered even when the SDK has no cached
                        // DeviceBean for this sn, so DP reports can still update the row later;
                        // only the initial values below need the cached bean.
                        final DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                        final ITuyaDevice mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
                        mTuyaDevice.registerDevListener(this);
                        mTuyaDevices.put(devId, mTuyaDevice);

                        if (deviceBean != null) {
                            // Default DP keys and scales, used when the row has no dpd; a dpd
                            // replaces every key, and a non-empty scale string replaces the scale
                            // of 1.
                            String onOffkey = "1";
                            String power1 = "101";
                            String switch_1 = "1";
                            String powerkey = "5";
                            int powerScale = 1;

                            String roomtemper = "105";
                            String setTempKey = "102";
                            int settempscale = 1;
                            int roomtemperscale = 1;

                            final SchemaDpdBean dpd = bean.getDpd();
                            if (dpd != null) {
                                onOffkey = dpd.getOnoff();//开关
                                power1 = dpd.getPower1();
                                dpd.getSemchange();
                                switch_1 = dpd.getSwitch_1();
                                powerkey = dpd.getPower();//功率
                                if (!TextUtils.isEmpty(dpd.getPower_scale())) {
                                    // Integer.parseInt throws on a non-numeric scale; the catch in
                                    // the response handler then drops the rest of this response.
                                    powerScale = Integer.parseInt(dpd.getPower_scale());
                                }
                                roomtemper = dpd.getRoomtemper();//室温
                                setTempKey = dpd.getSettemp();//设置温度
                                if (!TextUtils.isEmpty(dpd.getSettemp_scale())) {
                                    settempscale = Integer.parseInt(dpd.getSettemp_scale());
                                }
                                if (!TextUtils.isEmpty(dpd.getRoomtemper_scale())) {
                                    roomtemperscale = Integer.parseInt(dpd.getRoomtemper_scale());
                                }
                            }
                            String onOff = "true";
                            switch (devType) {
                                case "socket":
                                    // String.valueOf turns a missing DP into the text null, which
                                    // the equality test at the end maps to off.
                                    onOff = String.valueOf(deviceBean.getDps().get(onOffkey));
                                    String power = String.valueOf(deviceBean.getDps().get(powerkey));
                                    double cur_power = 0.0;
                                    if (!"null".equals(power) && !TextUtils.isEmpty(power)) {
                                        cur_power = Double.parseDouble(power);
                                    }
                                    // Raw DP values are divided by 10 to the power of the scale: a
                                    // raw power of 235 with scale 1 becomes 23.5, and a missing
                                    // value becomes 0.0.
                                    power = String.valueOf(cur_power / Math.pow(10.0, powerScale));
                                    bean.setPower(power);
                                    break;
                                case "thermostat":
                                    onOff = String.valueOf(deviceBean.getDps().get(power1));
                                    String roomtemp = String.valueOf(deviceBean.getDps().get(roomtemper));
                                    double room_temp = 0.0;
                                    if (!"null".equals(roomtemp) && !TextUtils.isEmpty(roomtemp)) {
                                        room_temp = Double.parseDouble(roomtemp);
                                    }
                                    // Temperatures are scaled the same way: a raw 215 with scale 1
                                    // gives 21.5.
                                    roomtemp = String.valueOf(room_temp / Math.pow(10.0, roomtemperscale));
                                    String setTemp = String.valueOf(deviceBean.getDps().get(setTempKey));
                                    double set_temp = 0.0;
                                    if (!"null".equals(setTemp) && !TextUtils.isEmpty(setTemp)) {
                                        set_temp = Double.parseDouble(setTemp);
                                    }
                                    setTemp = String.valueOf(set_temp / Math.pow(10.0, settempscale));

                                    bean.setRoomTemp(roomtemp);
                                    bean.setSetTemp(setTemp);
                                    break;
                                case "switch":
                                    // A multi-road switch row shows on/off from the switch_1 key
                                    // only.
                                    onOff = String.valueOf(deviceBean.getDps().get(switch_1));
                                    break;
                                case "wukong":
                                    //空调
                                    airConditionList.add(bean);
                                    break;
                                default:
                                    break;
                            }
                            // Only the exact string true counts as on; false, null or any other
                            // value gives 0.
                            bean.setOnoff("true".equals(onOff) ? 1 : 0);
                        }
                    } else if ("wukong".equals(devType)) {
                        //空调
                        airConditionList.add(bean);
                    }
                }
                // The grid is replaced with the full server list, including rows whose values
                // could not be filled from the SDK cache.
                mRoomDeviceAdapter.replaceData(newList);
                //添加空调
                for (HomeRoomDeviceBean bean : airConditionList) {
                    getOneAirConditionInfo(bean.getSn());
                }
            }

            // The counter text is online/total with a trailing space, so 2 online out of 5 gives
            // 2/5 followed by a space; it is set even while the views are hidden.
            final int onlineNum = infoData.getOnline();
            int total = newList == null ? 0 : newList.size();
            final String sTotal = String.valueOf(total);
            final String Sonline = String.valueOf(onlineNum);
            final StringBuilder sbCount = new StringBuilder().append(Sonline).append("/").append(sTotal).append(" ");
            if (total == 0) {
                //设备为0隐藏数量和在线
                MyUtils.hideAllView(View.GONE, mTvRoomDeviceNum, tvOnline);
            } else {
                MyUtils.showAllView(mTvRoomDeviceNum, tvOnline);
                if (onlineNum == 0) {
                    //无在线设备隐藏在线状态
                    MyUtils.hideAllView(View.GONE, tvOnline);
                }
            }
            mTvRoomDeviceNum.setText(String.valueOf(sbCount));

            String temp = String.valueOf(infoData.getTemp());
            // A value equal to the string -1 is shown as a dash; the unit symbol is appended
            // either way, so that case shows -℃ and -%.
            if ("-1".equals(infoData.getTemp())) {
                temp = "-";
            }
            String humidity = String.valueOf(infoData.getHumidity());
            if ("-1".equals(infoData.getHumidity())) {
                humidity = "-";
            }
            mTvRoomTemp.setText(new StringBuilder().append(temp).append("℃").toString());
            mTvRoomHum.setText(new StringBuilder().append(humidity).append("%").toString());
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvTime, R.id.ivRoomImgEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRoomImgEdit:
                // The edit screen gets the current room as JSON under the same homeBean key this
                // activity reads.
                if(mHomeRoomBean != null){
                    Intent intent1 = new Intent(this,HomeRoomEditActivity.class);
                    Gson gson = new Gson();
                    String toJson = gson.toJson(mHomeRoomBean);
                    intent1.putExtra("homeBean",toJson);
                    startActivity(intent1);
                }
                break;
            case R.id.tvTime: {
                try {
                    // The picker opens on the currently selected date; a parse failure skips the
                    // dialog.
                    calendar.setTime(sdfYMD.parse(dateToday));
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, year, month, dayOfMonth) -> {
                        // Future dates are rejected by MyUtils.isFutureTime. An accepted date is
                        // rebuilt as yyyy-MM-dd from the zero-based month plus one with both
                        // fields zero-padded, so month 2 and day 5 give -03-05; then the label and
                        // energy are refreshed.
                        if (!MyUtils.isFutureTime(this, 1, year, month, dayOfMonth)) {
                            dateToday = new StringBuilder().append(String.valueOf(year)).append("-").append((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)).append("-").append((dayOfMonth < 10) ? ("0" + dayOfMonth) : dayOfMonth).toString();
                            setTimeRefreshEnergy();
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) {
                        @Override
                        protected void onStop() {

                        }
                    };
                    datePickerDialog.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * 时间变化，刷新数据
     */
    private void setTimeRefreshEnergy() {
        // Formats dateToday with the pattern for the current type and uses that text both as the
        // label and as ctime, so in year mode the request carries only yyyy. Nothing is requested
        // while mHomeRoomBean is null.
        try {
            Date nowDate = sdfYMD.parse(dateToday);
            SimpleDateFormat sdf = new SimpleDateFormat(ctypes[type][1]);
            final String selectDate = sdf.format(nowDate);
            mTvTime.setText(selectDate);
            if (mHomeRoomBean != null) {
                refreshEnergyAndCost(mHomeRoomBean.getId(), selectDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checked id outside the three buttons keeps the previous type, but the label and energy
        // are still refreshed.
        if (group == mRadioGroup) {
            switch (checkedId) {
                case R.id.radio_button1:
                    type = 0;
                    break;
                case R.id.radio_button2:
                    type = 1;
                    break;
                case R.id.radio_button3:
                    type = 2;
                    break;
            }
            setTimeRefreshEnergy();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mRoomDeviceAdapter) {
            // The position indexes the adapter's current data, so the row read here is the one
            // that was rendered.
            HomeRoomDeviceBean homeRoomDeviceBean = mRoomDeviceAdapter.getData().get(position);
            if(homeRoomDeviceBean != null){
                final String devType = homeRoomDeviceBean.getDevType();
                final String devId = homeRoomDeviceBean.getSn();
                final String roomName = homeRoomDeviceBean.getRoomName();
                final int roomId = homeRoomDeviceBean.getRoomId();
                final String mode = homeRoomDeviceBean.getMode();
                final String name = homeRoomDeviceBean.getName();
                final String host = homeRoomDeviceBean.getHost();
                jumpTodevice(devId,devType,roomName,roomId,mode,name,host);
            }
        }
    }

    private void jumpTodevice(String deviceId, String devType,String roomName,int roomId,String mode,String name,String host) {
        // Tuya-backed types need a DeviceBean in the SDK cache; without one the user is sent to
        // WiFiConfigActivity with isRenew true to add the device to this room again, and no detail
        // screen opens.
        if (devType.equals("socket") || devType.equals("switch") || devType.equals("thermostat")) {
            final DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), this);
                toAddDevice(roomId,devType,roomName,true);
                return;
            }
        }
        // Extras differ by target: the Tuya screens read deviceId, the air-conditioner and charger
        // screens devId, and GroBoost gets devId, devName, mode and the ammeter list without the
        // room fields.
        switch (devType) {
            case "thermostat":
                //温控器
                final Intent intentThermostat = new Intent(this, TuyaThemostatNewActivity.class);
                intentThermostat.putExtra("deviceId",deviceId);
                intentThermostat.putExtra("roomName",roomName);
                intentThermostat.putExtra("roomId",roomId);
                intentThermostat.putExtra("devName",name);
                jumpTo(intentThermostat,false);
                break;
            case "socket":
                //插座
                final Intent intentSocket = new Intent(this, TuyaSocketActivity.class);
                intentSocket.putExtra("deviceId",deviceId);
                intentSocket.putExtra("roomName",roomName);
                intentSocket.putExtra("roomId",roomId);
                intentSocket.putExtra("devName",name);
                jumpTo(intentSocket,false);
                break;
            case "switch":
                //涂鸦面板
                final Intent intentPanel = new Intent(this, TuyaPanelActivity.class);
                intentPanel.putExtra("deviceId",deviceId);
                intentPanel.putExtra("roomName",roomName);
                intentPanel.putExtra("roomId",roomId);
                intentPanel.putExtra("devName",name);
                jumpTo(intentPanel,false);
                break;
            case "wukong":
                //空调
                final Intent intentWukong = new Intent(this, AirConditionNewActivity.class);
                intentWukong.putExtra("devId",deviceId);
                intentWukong.putExtra("roomName",roomName);
                intentWukong.putExtra("roomId",roomId);
                intentWukong.putExtra("devName",name);
                jumpTo(intentWukong,false);
                break;
            case "charger":
                //充电桩
                if(!TextUtils.isEmpty(host)){
                    SmartHomeUrlUtil.setChagerServer(host);
                }
                final Intent intentCharging = new Intent(this,SmarthomeChargingActivity.class);
                intentCharging.putExtra("devId",deviceId);
                intentCharging.putExtra("roomName",roomName);
                intentCharging.putExtra("roomId",roomId);
                intentCharging.putExtra("devName",name);
                jumpTo(intentCharging,false);
                break;
            case "shineBoot":
                //GroBoost
                final Intent intentShineBoost = new Intent(this,GroBoostActivity.class);
                intentShineBoost.putExtra("devId",deviceId);
                intentShineBoost.putExtra("devName",name);
                intentShineBoost.putExtra("mode",mode);
                // The ammeter list is forwarded as this activity received it; it is null when the
                // caller did not supply it.
                intentShineBoost.putParcelableArrayListExtra("ammeterlist", getIntent().getParcelableArrayListExtra("ammeterlist"));
                jumpTo(intentShineBoost,false);
                break;
            default:
                T.make(R.string.m暂未开放, this);
                break;
        }
    }

    private void toAddDevice(int roomId, String addType, String roomName,boolean isRenew) {
        // CLEAR_TOP reuses a WiFiConfigActivity already in the task and finishes the screens above
        // it. A roomId of 0 is sent as -1.
        Intent intent = new Intent(this, WiFiConfigActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("roomId", roomId == 0 ? -1 : roomId);
        intent.putExtra("type", addType);
        intent.putExtra("isRenew",isRenew);
        intent.putExtra("roomName",roomName);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mRoomDeviceAdapter) {
            // Only the cl_onoff area of a row reacts; other child clicks are ignored.
            HomeRoomDeviceBean homeRoomDeviceBean = mRoomDeviceAdapter.getData().get(position);
            if(homeRoomDeviceBean != null){
                switch (view.getId()){
                    case R.id.cl_onoff:
                        //开关
                        onOffDeviceRoom(homeRoomDeviceBean,position);
                        break;
                }
            }
        }
    }

    private void onOffDeviceRoom(HomeRoomDeviceBean dataBean, int position) {
        final String devType = dataBean.getDevType();
        final String devId = dataBean.getSn();
        final String roomName = dataBean.getRoomName();
        final int onoff = dataBean.getOnoff();
        // Tuya devices must be cached and online. When they are, the row is flipped at once, the
        // pending-command fields are set and startTimer sends the command; a DP report or the
        // timeout later confirms or reverts the row. Nothing happens if no SDK instance was
        // registered for the sn.
        if (devType.equals("socket") || devType.equals("switch") || devType.equals("thermostat")) {
            final DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), this);
                toAddDevice(dataBean.getRoomId(), devType, roomName,true);
            } else {
                if(!deviceBean.getIsOnline()){
                    T.make(R.string.inverterset_set_interver_no_online, this);
                }else {
                    final ITuyaDevice mTuyaDevice = mTuyaDevices.get(devId);
                    if (mTuyaDevice != null) {
                        currentDevId = devId;
                        // The requested state is the opposite of the row's current one; any onoff
                        // other than 1 counts as off, so the request turns it on.
                        mSwitch = onoff != 1;
                        this.devType = devType;
                        dataBean.setOnoff(mSwitch?1:0);
                        mRoomDeviceAdapter.notifyItemChanged(position);
                        final SchemaDpdBean dpd= dataBean.getDpd();
                        startTimer(dpd, devType, dataBean.getRoad(),devId,mSwitch,mTuyaDevice);
                    }
                }
            }
        } else if ("wukong".equals(devType)) {
            //开关空调
            airDevId = devId;
            // Air conditioners skip the immediate row flip; loginWukong looks up the kit handle
            // and starts its own power flow.
            loginWukong(devId);
        }
    }

    private void startTimer(final SchemaDpdBean dpd,final String devType,final int road, final String devId,final boolean isOpen,final ITuyaDevice mTuyadevice) {
        // Runs every second starting now. The first three runs, at 0, 1 and 2 seconds, send the
        // command; each later run posts message 1, whose handler reports the timeout, reverts the
        // row and stops the timer. A DP report for currentDevId posts message 0 and stops it
        // early. Any earlier task is cancelled so one command retries at a time.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        Mydialog.Show(this);
        timerTask = new TimerTask() {
            int n = 0;
            @Override
            public void run() {
                if (n < 3) {
                    LogUtil.d("请求次数:" + n);
                    switch (devType){
                        case "switch":
                            // Multi-road switches set every road at once; socket and thermostat
                            // use their single power key.
                            allOnoff(dpd,road,devId,isOpen,mTuyadevice);
                            break;
                        case "socket":
                        case "thermostat":
                            allOnoff(dpd, devId,isOpen,mTuyadevice,devType);
                            break;
                    }
                    n++;
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            }
        };
        mTimer.schedule(timerTask, 0, 1000);
    }

    private void loginWukong(String airDevId) {
        refreshUser();
        boolean isLogin = false;
        int handle = 0;
        // Finds the handle whose serial number, as decimal text, equals the device id. If none
        // matches, the device has no kit handle yet: a failure message is shown and addDev is
        // called for it, so a later tap can find its handle.
        if (!handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {
                final long sn = ShineApplication.getKit().getSn(handles.get(i));
                if (String.valueOf(sn).equals(airDevId)) {
                    isLogin = true;
                    handle = handles.get(i);
                    break;
                }
            }
        }
        if (isLogin) {
            ClibAirPlugInfo info = acKit.acGetInfo(handle);
            // With is_match_code false only the m453 message is shown and no power command is
            // sent; otherwise the handle is kept in this.handle for wkOnclikPower.
            if (!info.is_match_code) {
                T.make(R.string.m453请先进入功能设置重置遥控器, this);
            } else {
                this.handle = handle;
                onClickPower(handle);
            }
        } else {
            T.make(R.string.操作失败, this);
            ShineApplication.getKit().addDev(String.valueOf(airDevId), "123456");
        }
    }

    /**
     * 获取单个空调
     *
     * @param devId 设备id
     */
    private void getOneAirConditionInfo(String devId) {
        // Same handle lookup as loginWukong but with no message: a device with a handle gets its
        // row refreshed through refreshDesc, otherwise addDev is called and the row stays as the
        // server sent it.
        boolean isLogin = false;
        int handle = 0;
        if (handles != null && !handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {
                final long sn = acKit.getSn(handles.get(i));
                if (String.valueOf(sn).equals(devId)) {
                    isLogin = true;
                    handle = handles.get(i);
                    break;
                }
            }
        }
        if (isLogin) {
            refreshDesc(handle);
        } else {
            ShineApplication.getKit().addDev(String.valueOf(devId), "123456");
        }
    }

    public void onClickPower(int handle) {
        // Polls acGetInfo each second up to three times; a non-null result posts message 3, which
        // stops this timer and toggles power in wkOnclikPower. Once the three tries pass without
        // the timer being stopped, message 4 reports the timeout.
        if (mWkTimer == null) {
            mWkTimer = new Timer();
        }
        if (wKtimerTask != null) {
            wKtimerTask.cancel();
        }
        Mydialog.Show(this);
        wKtimerTask = new TimerTask() {
            int n = 0;

            @Override
            public void run() {
                if (n < 3) {
                    final ClibAirPlugInfo info = acKit.acGetInfo(handle);
                    if (info != null) {
                        Message msg = new Message();
                        msg.what = 3;
                        mHandler.sendMessage(msg);
                    }
                    n++;
                } else {
                    Message msg = new Message();
                    msg.what = 4;
                    mHandler.sendMessage(msg);
                }
            }
        };
        mWkTimer.schedule(wKtimerTask, 0, 1000);
    }


    private void stopWkTimer() {
        // The dialog is dismissed even when no timer runs; the timer is set to null so
        // onClickPower builds a new one.
        Mydialog.Dismiss();
        if (mWkTimer != null) {
            mWkTimer.cancel();
            wKtimerTask.cancel();
            mWkTimer.purge();
            mWkTimer = null;
        }
    }

    private void powerDesc(boolean onoff, String airDevId, String roomTemp, String setTemp) {
        // The adapter row is updated first; then devId, onoff as 1 or 0, the user name as uniqueId
        // and the language are posted, and the response is not read.
        int status;
        if (onoff) {
            showStatus(airDevId, 1, roomTemp, setTemp);
            status = 1;
        } else {
            showStatus(airDevId, 0, roomTemp, setTemp);
            status = 0;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("devId", airDevId);
            jsonObject.put("onoff", status);
            jsonObject.put("uniqueId", SmartHomeUtil.getUserName());
            jsonObject.put("lan",getLanguage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        PostUtil.postJson(SmartHomeUrlUtil.postWukongSettingSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
            }

            @Override
            public void LoginError(String err) {
            }
        });

    }

    public void showStatus(String devId, int onOff, String roomTemp, String setTemp) {
        // Finds the row by sn: indexOf compares with equals, so a probe bean holding only the sn
        // matches a row only through HomeRoomDeviceBean's own equality. No match means no change.
        List<HomeRoomDeviceBean> data1 = mRoomDeviceAdapter.getData();
        HomeRoomDeviceBean homeRoomDeviceBean = new HomeRoomDeviceBean();
        homeRoomDeviceBean.setSn(devId);
        int homeRoomDevice = data1.indexOf(homeRoomDeviceBean);
        if (homeRoomDevice != -1){
            data1.get(homeRoomDevice).setOnoff(onOff);
            data1.get(homeRoomDevice).setRoomTemp(roomTemp);
            data1.get(homeRoomDevice).setSetTemp(setTemp);
            mRoomDeviceAdapter.notifyItemChanged(homeRoomDevice);
        }
    }

    /**
     * type picks the field: 1 on/off, whose value must parse as an int, 2 power, 3 room
     * temperature, 4 set temperature, 5 name. An empty value changes no field, but a found row is
     * still redrawn.
     */
    public void freshDeviceInfo(String devId, int type, String value){
        List<HomeRoomDeviceBean> data1 = mRoomDeviceAdapter.getData();
        HomeRoomDeviceBean homeRoomDeviceBean = new HomeRoomDeviceBean();
        homeRoomDeviceBean.setSn(devId);
        int homeRoomDevice = data1.indexOf(homeRoomDeviceBean);
        if(homeRoomDevice != -1){
            if(!TextUtils.isEmpty(value)){
                switch (type){
                    case 1:
                        data1.get(homeRoomDevice).setOnoff(Integer.parseInt(value));
                        break;
                    case 2:
                        data1.get(homeRoomDevice).setPower(value);
                        break;
                    case 3:
                        data1.get(homeRoomDevice).setRoomTemp(value);
                        break;
                    case 4:
                        data1.get(homeRoomDevice).setSetTemp(value);
                        break;
                    case 5:
                        data1.get(homeRoomDevice).setName(value);
                        break;
                }
            }
            mRoomDeviceAdapter.notifyItemChanged(homeRoomDevice);
        }
    }


    private void initWukongControl() {
        acKit = ShineApplication.getKit();
    }


    private void refreshUser() {
        // Replaces the cached list with the kit's current handles; the air-conditioner lookups
        // match against this list.
        handles = ShineApplication.getKit().getAllDevHandles();
    }

    /**
     * 多路开关
     */
    private void allOnoff(SchemaDpdBean dpd, int road, final String devId, boolean isOpen, ITuyaDevice mTuyaDevice) {
        // Road keys come from dpd switch_1 to switch_5, or the defaults 1 to 5 when there is no
        // dpd.
        List<String> dps = new ArrayList<>();
        if(dpd != null){
            dps.add(dpd.getSwitch_1());
            dps.add(dpd.getSwitch_2());
            dps.add(dpd.getSwitch_3());
            dps.add(dpd.getSwitch_4());
            dps.add(dpd.getSwitch_5());
        }else {
            //赋予默认DPID
            dps.add("1");
            dps.add("2");
            dps.add("3");
            dps.add("4");
            dps.add("5");
        }

        LinkedHashMap<String, Object> dpMap = new LinkedHashMap<>();
        // road picks the first road keys out of five; roads past the fifth use their switch id.
        // 0 sends an empty map.
        for(int i = 0;i < road;i++){
            dpMap.put(dps.size() > i ? dps.get(i) : String.valueOf(i + 1),isOpen);
        }
        // Command results are not handled here; success shows up as a DP report in onDpUpdate and
        // failure as the startTimer timeout.
        SmartHomeUtil.sendCommand(dpMap, devId, mTuyaDevice, new SmartHomeUtil.OperationListener() {
            @Override
            public void sendCommandSucces() {

            }

            @Override
            public void sendCommandError(String code, String error) {

            }
        });
    }

    private void allOnoff(SchemaDpdBean dpd, final String devId, boolean isOpen, ITuyaDevice mTuyaDevice, String type) {
        // Thermostat sends on the power1 key and socket on the onoff key; any other type falls
        // back to key 1. The defaults apply when dpd is null.
        String onOffkey = "1";
        String power1 = "101";
        if (dpd != null) {
            onOffkey = dpd.getOnoff();//开关
            power1 = dpd.getPower1();
        }
        LinkedHashMap<String, Object> dpMap = new LinkedHashMap<>();
        if("thermostat".equals(type)){
            dpMap.put(power1, isOpen);
        }else if("socket".equals(type)){
            dpMap.put(onOffkey, isOpen);
        }else{
            dpMap.put(String.valueOf(1), isOpen);
        }

        SmartHomeUtil.sendCommand(dpMap, devId, mTuyaDevice, new SmartHomeUtil.OperationListener() {
            @Override
            public void sendCommandSucces() {

            }

            @Override
            public void sendCommandError(String code, String error) {

            }
        });
    }

    @Override
    public void callback(int skdEvent, int obj_handle, int err_no) {
        // Events 1 and 4 reload the handle list first, so handles that appeared since the last
        // load are included, then refresh that handle's row; 401 and 402 show the control success
        // or failure message.
        switch (skdEvent) {
            case 1:
            case 4:
                //设备数据更新，刷新状态
                refreshUser();
                refreshDesc(obj_handle);
                break;
            case 401:
                T.make(R.string.m451控制成功, this);
                break;
            case 402:
                T.make(R.string.m452控制失败, this);
                break;
        }
    }


    private void refreshDesc(int handle) {
        // Builds the room temperature as the m276 label text followed by a colon, the value and ℃,
        // so room_temp 26 gives label:26℃, and passes it with the current on/off and set
        // temperature to powerDesc, which updates the row and posts the state. A null info does
        // nothing.
        final long sn = acKit.getSn(handle);
        final String devSn = String.valueOf(sn);
        final ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            LogUtil.d("数据更新：设备---》" + devSn + "开关---》" + info.air_work_stat.onoff);
            boolean onOff = info.air_work_stat.onoff;
            final String roomTemp = String.format(getString(R.string.m276室温) + ":%1s℃", String.valueOf((info.room_temp)));
            final String setTemp = String.valueOf(info.air_work_stat.temp);
            powerDesc(onOff, devSn, roomTemp, setTemp);
        }
    }

    @Override
    public void onDpUpdate(String devId, String dataJson) {
        // Maps a Tuya DP report to the row with the same sn and dispatches on its devType; a
        // report for a sn not in the grid is ignored.
        String devType = null;
        final List<HomeRoomDeviceBean> data2 = mRoomDeviceAdapter.getData();
        HomeRoomDeviceBean homeRoomDeviceBean = new HomeRoomDeviceBean();
        homeRoomDeviceBean.setSn(devId);
        int allDevice = data2.indexOf(homeRoomDeviceBean);
        if(allDevice != -1){
            devType = data2.get(allDevice).getDevType();
        }
        if(!TextUtils.isEmpty(devType)){
            switch (devType) {
                case "switch":
                    try {
                        JSONObject object = new JSONObject(dataJson);
                        Iterator<String> iterator = object.keys();
                        final int road = data2.get(allDevice).getRoad();//多路
                        List<String> dps = new ArrayList<>();
                        List<String> roadDps = new ArrayList<>();
                        final SchemaDpdBean dpd = data2.get(allDevice).getDpd();

                        if(dpd != null){
                            dps.add(dpd.getSwitch_1());
                            dps.add(dpd.getSwitch_2());
                            dps.add(dpd.getSwitch_3());
                            dps.add(dpd.getSwitch_4());
                            dps.add(dpd.getSwitch_5());
                        }else {
                            //赋予默认DPID
                            dps.add("1");
                            dps.add("2");
                            dps.add("3");
                            dps.add("4");
                            dps.add("5");
                        }
                        // roadDps holds the first road keys, but only while road is at most the
                        // five known keys; with more roads the list stays empty and no report is
                        // acted on.
                        for(int i = 0;i < road;i++){
                            if(dps.size()>=road){
                                roadDps.add(dps.get(i));
                            }
                        }
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Any reported road key stops the pending command and sets the whole
                            // row from that value, then reports it to the server once per road;
                            // road 3 posts switchId 1, 2 and 3 with the same value.
                            if(roadDps.contains(key)){
                                boolean value = object.getBoolean(key);
                                sendStopMsg(devId);
                                if (value) {
                                    freshDeviceInfo(devId,1,String.valueOf(1));
                                }else {
                                    freshDeviceInfo(devId,1,String.valueOf(0));
                                }
                                for(int i = 0;i<road;i++){
                                    switchReturnServer(devId, i+1, value);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case "socket":
                    //插座
                    try {
                        JSONObject object = new JSONObject(dataJson);
                        Iterator<String> iterator = object.keys();
                        String onffkey = "1";
                        String powerkey = "5";
                        int powerScale = 1;
                        final SchemaDpdBean dpd = data2.get(allDevice).getDpd();

                        if(dpd != null){
                            onffkey = dpd.getOnoff();
                            powerkey = dpd.getPower();
                            if (!TextUtils.isEmpty(dpd.getPower_scale())) {
                                powerScale = Integer.parseInt(dpd.getPower_scale());
                            }
                        }
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // The on/off key stops the pending command, sets the row and posts dps
                            // with key 1 and value 1 or 0 for devType socket. The power key is
                            // scaled like the initial load, so 235 at scale 1 shows 23.5.
                            if (onffkey.equals(key)) {//开关状态
                                boolean switch_on = object.getBoolean(key);
                                sendStopMsg(devId);
                                if (switch_on) {
                                    freshDeviceInfo(devId,1,String.valueOf(1));
                                    returnServer(devId, 1, 1,"socket");
                                } else {
                                    freshDeviceInfo(devId,1,String.valueOf(0));
                                    returnServer(devId, 1, 0,"socket");
                                }
                            }

                            if (powerkey.equals(key)) {
                                freshDeviceInfo(devId,2,String.valueOf(object.optDouble(powerkey) / Math.pow(10.00, powerScale)));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "thermostat":
                    //温控器
                    try {
                        JSONObject object = new JSONObject(dataJson);
                        Iterator<String> iterator = object.keys();

                        if(object.length() > 2){
                            //dp点上报超过2个时不刷新
                        }else {
                            final SchemaDpdBean dpd = data2.get(allDevice).getDpd();

                            // The defaults apply only without dpd; with dpd each key and scale
                            // comes from it.
                            String onffkey = "101";
                            String setTempkey = "102";
                            String roomTempkey = "105";
                            int settempscale = 1;
                            int roomtemperscale = 1;
                            if (data2.get(allDevice).getDpd() != null) {
                                onffkey = dpd.getPower1();
                                setTempkey = dpd.getSettemp();
                                roomTempkey = dpd.getRoomtemper();

                                if (!TextUtils.isEmpty(dpd.getSettemp_scale())) {
                                    settempscale = Integer.parseInt(dpd.getSettemp_scale());
                                }
                                if (!TextUtils.isEmpty(dpd.getRoomtemper_scale())) {
                                    roomtemperscale = Integer.parseInt(dpd.getRoomtemper_scale());
                                }
                            }

                            // On/off stops the pending command and updates the row only; unlike
                            // sockets, nothing is posted to the server. Temperatures are divided
                            // by 10 to the power of their scale.
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                if (onffkey.equals(key)) {//开关状态
                                    boolean switch_on = object.optBoolean(key);
                                    sendStopMsg(devId);
                                    if (switch_on) {
                                        freshDeviceInfo(devId,1,String.valueOf(1));
                                    } else {
                                        freshDeviceInfo(devId,1,String.valueOf(0));
                                    }
                                }

                                if (setTempkey.equals(key)) {
                                    freshDeviceInfo(devId,4,String.valueOf(object.optDouble(setTempkey) / Math.pow(10.00, settempscale)));
                                }

                                if (roomTempkey.equals(key)) {
                                    freshDeviceInfo(devId,3,String.valueOf(object.optDouble(roomTempkey) / Math.pow(10.00, roomtemperscale)));
                                }

                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * The remaining IDevListener callbacks are empty, so removals and online changes reach the
     * grid only through the next list refresh.
     */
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

    private void sendStopMsg(String devId) {
        // Only a report from the device with the pending command stops the timer; reports from
        // other devices leave it running.
        if (currentDevId != null && currentDevId.equals(devId)) {
            Message msg = new Message();
            msg.what = 0;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 涂鸦设置成功后上报
     * @param devId
     * @param switchId
     * @param value
     */
    private void switchReturnServer(String devId, int switchId, boolean value) {
        // Posts one road's new state as value 1 or 0 with its switchId; the reply is not read.
        final int onOff;
        if (value) {
            onOff = 1;
        } else {
            onOff = 0;
        }
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", devId);
        jsonMap.put("switchId", switchId);
        jsonMap.put("value", onOff);
        jsonMap.put("lan",String.valueOf(getLanguage()));
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postPanelSettingSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
            }

            @Override
            public void LoginError(String err) {
            }
        });
    }

    /**
     * 服务端开关上报
     * @param devId
     * @param dp
     * @param value
     */
    private void returnServer(String devId, int dp, Object value,String devType) {
        // dps is sent as a one-entry map keyed by the dp number as text, so dp 1 with value 0
        // gives a map of 1 to 0.
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", devId);
        jsonMap.put("devType", devType);
        Map<String, Object> dps = new HashMap<>();
        dps.put(String.valueOf(dp), value);
        jsonMap.put("dps", dps);
        jsonMap.put("lan",getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postSendCommandSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {

            }

            @Override
            public void LoginError(String err) {

            }
        });
    }

    @Override
    public void callBack(Message msg) {
        // Message 3 comes from onClickPower once acGetInfo answers and triggers the toggle; 4 is
        // its timeout. Exceptions in any step are caught and logged.
        try {
            switch (msg.what) {
                case 0://收到推送消息 取消计时器
                    stopTimer();
                    break;
                case 1://等待设备响应超时
                    T.make(getString(R.string.m477等待设备响应超时), this);
                    // The row is reverted before the timer stops; currentDevId and mSwitch keep
                    // their values afterwards.
                    deviceTimeOut();
                    stopTimer();
                    break;
                case 3:
                    stopWkTimer();
                    wkOnclikPower();
                    break;
                case 4:
                    T.make(getString(R.string.m477等待设备响应超时), this);
                    stopWkTimer();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopTimer() {
        // Called on every report for the pending device and from onDestroy, so it dismisses the
        // dialog first and does nothing more when mTimer is null.
        Mydialog.Dismiss();
        if (mTimer != null) {
            mTimer.cancel();
            timerTask.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    private void deviceTimeOut() {
        // Writes back the state from before the tap: a failed request to turn on, with mSwitch
        // true, leaves the row at 0.
        final int i = mSwitch ? 0 : 1;
        freshDeviceInfo(currentDevId,1,String.valueOf(i));
    }

    private void wkOnclikPower() {
        Mydialog.Dismiss();
        // Reads the current state from the handle kept by loginWukong and sets the opposite; the
        // row and the server then get that new state with the raw room_temp, not the labelled text
        // that refreshDesc builds.
        final ClibAirPlugInfo info = acKit.acGetInfo(handle);
        boolean onoff;
        if (!info.air_work_stat.onoff) {
            onoff = true;
        } else {
            onoff = false;
        }
        acKit.acSetPower(handle, onoff);
        final String devSn = String.valueOf(acKit.getSn(handle));
        final String roomTemp = String.valueOf(info.room_temp);
        final String setTemp = String.valueOf(info.air_work_stat.temp);
        powerDesc(onoff, devSn, roomTemp, setTemp);
    }

}
