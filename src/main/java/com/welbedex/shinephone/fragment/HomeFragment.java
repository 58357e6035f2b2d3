/*
 * Runs the smart-home home screen. On creation it asks the app server whether the user already has
 * a Tuya account, then registers or logs in through the Tuya SDK, creates a default home if there
 * is none, and loads the home detail. After that it fills the room, room-device, all-device, scene
 * and linkage lists and a room energy bar chart, each from its own server request. EventBus
 * messages from other screens trigger reloads of the affected lists. A switch tap updates the row
 * at once and re-sends the command every second through a Timer until onDpUpdate reports the new
 * state or the retries run out. Both paths come back to the main thread through NoLeakHandler
 * messages that callBack(Message) handles; wukong air conditioners follow the same pattern through
 * the kit from ShineApplication.getKit().
 */
package com.welbedex.shinephone.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixnezo.wukit.clibinterface.ClibAirPlugInfo;
import com.ixnezo.wukit.kits.WukitEventHandler;
import com.ixnezo.wukit.support_devs.hi_sets.OpenSdkKit;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.activity.smarthome.AddChargingActivity;
import com.welbedex.shinephone.activity.smarthome.AddhomeDeviceActivity;
import com.welbedex.shinephone.activity.smarthome.AirConditionNewActivity;
import com.welbedex.shinephone.activity.smarthome.AmmeterListActivity;
import com.welbedex.shinephone.activity.smarthome.EditMyScenesActivity;
import com.welbedex.shinephone.activity.smarthome.ElectricMeterDetailActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomAddActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomDetailActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomEditActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomTransferActivity;
import com.welbedex.shinephone.activity.smarthome.ScenecsAddConditionActivity;
import com.welbedex.shinephone.activity.smarthome.ScenecsAddQuickActivity;
import com.welbedex.shinephone.activity.smarthome.ScenesListActivity;
import com.welbedex.shinephone.activity.smarthome.SmarthomeChargingActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaPanelActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaSocketActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaThemostatNewActivity;
import com.welbedex.shinephone.activity.smarthome.UserOpeHistoryActivity;
import com.welbedex.shinephone.activity.smarthome.WiFiConfigActivity;
import com.welbedex.shinephone.adapter.RightListAdapter;
import com.welbedex.shinephone.adapter.smarthome.HomeDeviceMainAdapter;
import com.welbedex.shinephone.adapter.smarthome.HomeRoomDeviceMainAdapter;
import com.welbedex.shinephone.adapter.smarthome.HoomRoomAdapter;
import com.welbedex.shinephone.adapter.smarthome.MyLinkageAdapter;
import com.welbedex.shinephone.adapter.smarthome.MySencesAdapter;
import com.welbedex.shinephone.adapter.smarthome.ScenesDivceListAdapter;
import com.welbedex.shinephone.bean.ServerRightListBean;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.FreshLinkageMsg;
import com.welbedex.shinephone.bean.eventbus.FreshScenesMsg;
import com.welbedex.shinephone.bean.eventbus.HomeRoomStatusBean;
import com.welbedex.shinephone.bean.eventbus.HomeRoomTransBean;
import com.welbedex.shinephone.bean.eventbus.MsgEditdeviceStatusBean;
import com.welbedex.shinephone.bean.eventbus.TransferDevMsg;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.bean.smarthome.HomeAllDeviceBean;
import com.welbedex.shinephone.bean.smarthome.HomeDevSortBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBeanList;
import com.welbedex.shinephone.bean.smarthome.HomeRoomDeviceBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomDeviceBeanList;
import com.welbedex.shinephone.bean.smarthome.HomeRoomEvent;
import com.welbedex.shinephone.bean.smarthome.LinkageBean;
import com.welbedex.shinephone.bean.smarthome.LinkageConditionConfigBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.bean.smarthome.SchemaDpdBean;
import com.welbedex.shinephone.bean.smarthome.UsedDeviceBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.BaseHandlerCallBack;
import com.welbedex.shinephone.handler.NoLeakHandler;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.manager.FamilyManager;
import com.welbedex.shinephone.sqlite.RealmUtils;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MD5andKL;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.MyUtilsV2;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBasePopupWindow;
import com.welbedex.shinephone.view.DividerItemDecoration;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.res.drawable.CircleDrawable;
import com.mylhyl.circledialog.res.values.CircleColor;
import com.mylhyl.circledialog.res.values.CircleDimen;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 家庭功能界面
 */
public class HomeFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,
        BaseQuickAdapter.OnItemClickListener, RadioGroup.OnCheckedChangeListener,
        BaseQuickAdapter.OnItemChildClickListener, IDevListener, WukitEventHandler, TabLayout.OnTabSelectedListener, BaseHandlerCallBack {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    //收起、展开设备
    @BindView(R.id.iv_shrink)
    ImageView ivShrink;
    //收起、展开设备view
    @BindView(R.id.cl_show_more)
    ConstraintLayout clShowMore;
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.clChart)
    ConstraintLayout clChart;
    @BindView(R.id.rvRoom)
    RecyclerView mRvRoom;
    @BindView(R.id.rvDevice)
    RecyclerView mRvDevice;
    @BindView(R.id.rvRoomDevice)
    RecyclerView mRvRoomDevice;
    @BindView(R.id.rvScenes)
    RecyclerView rvScenes;
    @BindView(R.id.groupRoom)
    Group mGroupRoom;//房间类型
    @BindView(R.id.groupDevice)
    Group mGroupDevice;//所有设备型号
    @BindView(R.id.groupRoomDevice)
    Group mGroupRoomDevice;//房间下的设备
    @BindView(R.id.groupEmptyRoom)
    Group mGroupEmptyRoom;//空房间提示
    @BindView(R.id.groupEmptyDevice)
    Group groupEmptyDevice;//空设备提示
    @BindView(R.id.vRoom)
    View mVRoom;
    @BindView(R.id.vDevice)
    View mVDevice;
    @BindView(R.id.rbRoom)
    RadioButton mRbRoom;
    @BindView(R.id.rbDevice)
    RadioButton mRbDevice;
    @BindView(R.id.tvRoomDeviceNum)
    TextView mTvRoomDeviceNum;
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    @BindView(R.id.tvRoomTemp)
    TextView mTvRoomTemp;
    @BindView(R.id.tvRoomHum)
    TextView mTvRoomHum;
    @BindView(R.id.ivRoomImg)
    ImageView mIvRoomImg;
    @BindView(R.id.tvEmptyAdd)
    TextView mTvEmptyAdd;//空view文本内容
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;//刷新View
    @BindView(R.id.tl_tab)
    TabLayout mTabScenLankage;
    @BindView(R.id.rvLinkage)
    RecyclerView rvLinkage;
    Unbinder unbinder;

    private RightListAdapter mRightAdapter;
    private RecyclerView mRightRecycler;
    /**
     * Created on the first tap of the right-hand icon and reused afterwards, so the list adapter
     * inside it is built only once.
     */
    private CustomBasePopupWindow mPopupWindow;
    /**
     * Shared by addScenes and showScenesDialog; each of their buttons dismisses whichever of the
     * two dialogs was built last.
     */
    private DialogFragment dialogFragment;
    /**
     * Holds the login-failure dialog so that its retry button can close it after restarting the
     * login chain.
     */
    private DialogFragment loginDialog;

    private HoomRoomAdapter mRoomAdapter;//房间列表适配器
    private HomeDeviceMainAdapter mDeviceAdapter;//所有设备适配器
    private HomeRoomDeviceMainAdapter mRoomDeviceAdapter;//房间设备适配器
    private MySencesAdapter mySencesAdapter;//我的场景适配器
    private MyLinkageAdapter myLinkageAdapter;//联动适配器

    /**
     * Entries for the add-menu popup. Their order must match the position switch in rightDialog: 0
     * adds a device, 1 a room, 2 an ammeter.
     */
    private List<ServerRightListBean> mRightList;
    /**
     * True while the all-devices list is expanded. refreshAllDevice reads it to choose between the
     * full count and the collapsed count of three.
     */
    private boolean isShowMore = false;
    /**
     * Row index equals type. Column 0 is the ctype value sent to the server and column 1 is the
     * pattern for the time label. For example, type 0 sends "day" and shows dateToday as
     * "yyyy-MM", while types 1 and 2 show only the year.
     */
    private String[][] ctypes = {{"day", "yyyy-MM"}, {"month", "yyyy"}, {"year", "yyyy"}};
    private int type = 0;//0：日，1：月，2：年
    /**
     * Parses dateToday, which is always kept in the yyyy-MM-dd form that this pattern expects.
     */
    private SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Selected day as yyyy-MM-dd. It starts as today in initView, is replaced by the date picker,
     * and is the date from which the chart request and its label are derived.
     */
    private String dateToday;
    /**
     * Used only to seed the date picker with the year, month and day of dateToday.
     */
    private Calendar calendar;
    private int roomOrDevce = 1;//默认1,表示查询房间下设备，2：表示查询所有设备
    /**
     * Rebuilt from the device list on each refresh; the linkage entry shows the "not supported"
     * dialog while it is empty.
     */
    private Set<AmmeterBean> ammeterList;
    /**
     * Live Tuya device handles keyed by device id, each with this fragment registered as its
     * IDevListener. The refresh paths replace an existing entry instead of adding a second
     * listener for the same id.
     */
    private Map<String, ITuyaDevice> mTuyaDevices;
    /**
     * Id of the device whose toggle is waiting for confirmation. sendStopMsg stops the retry timer
     * only for updates about this id, and deviceTimeOut restores this id's row.
     */
    private String currentDevId = "";
    /**
     * Set true in onResume and false in onPause. It decides whether status changes are reported to
     * the server and whether the timers may dismiss the loading dialog.
     */
    private boolean isFragmentVisible = true;
    /**
     * Set by a user toggle and cleared when the first matching device report has been sent to the
     * server. Status changes that arrive without a toggle are therefore shown but not reported.
     */
    private boolean isClickOnoff = false;
    /**
     * Retry timer for Tuya on/off commands. stopTimer sets it to null because a cancelled
     * java.util.Timer cannot schedule again, so the next startTimer creates a fresh one.
     */
    private Timer mTimer;
    private NoLeakHandler mHandler;
    /**
     * The task currently scheduled on mTimer; startTimer cancels it before scheduling a new one,
     * so only one toggle is retried at a time.
     */
    private TimerTask timerTask;
    /**
     * Polling timer for wukong air-conditioner info, managed the same way as mTimer through
     * onClickPower and stopWkTimer.
     */
    private Timer mWkTimer;
    private TimerTask wKtimerTask;
    /**
     * Size of the last loaded all-devices list, applied as the adapter's item count when the list
     * is expanded.
     */
    private int deviceCount;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come first because every init call below touches the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Subscriptions stay active until onDestroyView unregisters them, so the @Subscribe
        // handlers below can also run while other screens are on top.
        EventBus.getDefault().register(this);
        // Runs before the adapters exist; onCheckedChanged, which it calls, checks the adapters
        // for null.
        initView();
        initTabelayout();
        initRVScenes();
        initRVLinkage();
        initRVRoom();
        initRVRoomDevice();
        initRVAllDevice();
        // Needs every adapter created by the init calls above, since it attaches this fragment as
        // their click listener.
        initListener();
        initBarChart();
        initResource();
        // Starts the asynchronous login chain. mTuyaDevices and ammeterList, created in
        // initResource just above, already exist before any of its callbacks can fill them.
        initTuya();
        // The handler is created last because only timer tasks started by later user taps send
        // messages to it.
        initHander();
        return view;
    }

    private void initHander() {
        // Messages posted to this handler come back on the main thread through callBack(Message),
        // where the what codes 0, 1, 3 and 4 are handled.
        mHandler = new NoLeakHandler<>(this);
    }

    private void initTabelayout() {
        // Tab 0 is scenes and tab 1 is linkage, matching the positions checked in onTabSelected.
        String[] tabTitles = new String[]{getString(R.string.m370我的场景),getString(R.string.m400光伏联动)};
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = mTabScenLankage.newTab();
            // Only the first tab is added as selected.
            mTabScenLankage.addTab(tab, i == 0);
            tab.setText(tabTitles[i]);
            tab.setTag(mTabScenLankage);
        }
        // Added after the tabs, so the initial selection does not call onTabSelected; the starting
        // visibility of the two lists comes from the layout.
        mTabScenLankage.addOnTabSelectedListener(this);
    }

    private void initRVLinkage() {
        // Horizontal strip that starts empty and is filled only through the adapter.
        rvLinkage.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
        myLinkageAdapter = new MyLinkageAdapter(getContext(), new ArrayList<>());
        rvLinkage.setAdapter(myLinkageAdapter);
    }

    private void initResource() {
        // The constant maps must be set up before any device or scene data is read.
        SmartHomeConstant.initMaps();
        ammeterList = new HashSet<>();
        mTuyaDevices = new HashMap<>();
    }

    private void initBarChart() {
        // Sets only the chart's styling and colours; the bar data is supplied later by
        // refreshEnergyAndCost.
        MyUtils.initBarChartY(getActivity(), mChart, "", true, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white, true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
    }

    /**
     * Starts the login chain and is also the retry entry point for swipe-to-refresh and the
     * login-failure dialog. The server answer is used only for its isTuya flag, which
     * loginTuyaProcess turns into either a login or a registration.
     */
    private void initTuya() {
        //获取所有设备
        Mydialog.Show(getActivity());
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("userId", SmartHomeUtil.getUserName());
        jsonMap.put("lan", getLanguage());

        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postSmartHomeGetAllDev(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                // The bound layout may be absent when the answer arrives, hence the null check
                // before stopping the spinner.
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                Mydialog.Dismiss();
                JSONObject object;
                try {
                    object = new JSONObject(json);
                    // getBoolean throws when the key is missing or not a boolean; the catch below
                    // then swallows it and the chain stops here.
                    boolean isTuya = object.getBoolean("isTuya");
                    loginTuyaProcess(isTuya);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 登录、注册涂鸦账号
     * 1，判断涂鸦是否登录
     * 2，若未登录，则继续
     * 3，判断是否注册涂鸦账号
     * 4，若未注册，则注册涂鸦账号
     * 5，登录涂鸦账号
     * 6，判断是否创建默认家庭和房间
     * 7，若未创建，则创建并初始化家庭id
     * 8，初始化家庭id
     */
    private void loginTuyaProcess(boolean isTuya) {
        String userName;
        // Browse accounts use a shared Tuya account name; normal users use their own account name.
        if (Cons.isflag) {
            userName = SmartHomeUtil.getTuyaBrowseAccount();
        } else {
            userName = Cons.userBean.getAccountName();
        }
        // The password is computed from the user name alone, so the same inputs are rebuilt on
        // every run instead of being stored.
        String password = MD5andKL.encryptPassword(userName);
        if (isTuya) {
            // When the SDK is already logged in as this user, the network login is skipped and the
            // chain goes straight to the upgrade and home checks.
            if (SmartHomeUtil.isLoginTuya(userName)) {
                SmartHomeConstant.setIsTuyaLogin(true);
                updataTuyaUser();
                isNeedCreateHome();
            } else {
                loginTuya(userName, password, false);
            }
        } else {
            // A false flag leads to registration, and registerTuya then continues into loginTuya
            // with server registration turned on.
            registerTuya(userName, password);
        }
    }

    private void updataTuyaUser() {
        // checkVersionUpgrade returns its answer directly; only the upgrade itself is
        // asynchronous. Callers run isNeedCreateHome right after this, so the home check does not
        // wait for the upgrade.
        LogUtil.d("开始检测涂鸦用户是否需要升级..." + System.currentTimeMillis());
        Mydialog.Show(getActivity());
        boolean checkVersionUpgrade = TuyaHomeSdk.getUserInstance().checkVersionUpgrade();
        LogUtil.d("开始检测需要升级结束..." + System.currentTimeMillis());
        if (checkVersionUpgrade) {
            TuyaHomeSdk.getUserInstance().upgradeVersion(new IResultCallback() {
                @Override
                public void onError(String s, String s1) {
                    Mydialog.Dismiss();
                }

                @Override
                public void onSuccess() {
                    LogUtil.d("涂鸦账户升级成功");
                }
            });
        }
    }

    /**
     * 判断是否需要创建家庭和房间
     */
    private void isNeedCreateHome() {
        LogUtil.d("开始检测是否需要创建家庭..." + System.currentTimeMillis());
        // An empty home list leads to createHome, which then calls initHome; otherwise initHome
        // runs directly. On error, showLoginError either retries the login or shows the retry
        // dialog.
        Mydialog.Show(getActivity());
        SmartHomeUtil.getHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                LogUtil.d("检测是否需要创建家庭完成" + System.currentTimeMillis());
                if (SmartHomeUtil.isEmpty(list)) {
                    //创建家庭
                    createHome();
                } else {
                    initHome();
                }
            }

            @Override
            public void onError(String s, String s1) {
                Mydialog.Dismiss();
                showLoginError(s, s1);
            }
        });
    }

    /**
     * 创建家庭和默认房间
     */
    private void createHome() {
        Mydialog.Show(getActivity());
        // The default home gets one room, "bedroom", and is named "MyHome"; success chains into
        // initHome, while failure only logs and closes the loading dialog.
        ArrayList<String> rooms = new ArrayList<>();
        rooms.add("bedroom");
        SmartHomeUtil.createHome("MyHome", rooms, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                //初始化家庭Id
                initHome();
                LogUtil.d("创建家庭成功");
            }

            @Override
            public void onError(String s, String s1) {
                Mydialog.Dismiss();
                LogUtil.d("创建家庭失败");
            }
        });
    }

    /**
     * 注册涂鸦账户
     */
    private void registerTuya(String userName, String password) {
        // Both a successful registration and an already-exists error (code "IS_EXISTS" or the
        // matching message) lead to loginTuya with needRegister true, so the server is told the
        // Tuya uid in both cases.
        SmartHomeUtil.registerTuya(getActivity(), userName, password, new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                LogUtil.d("注册涂鸦成功");
                //登录
                loginTuya(userName, password, true);
            }

            @Override
            public void onError(String s, String s1) {
                if ("IS_EXISTS".equals(s) || "账户已存在".equals(s1)) {
                    loginTuya(userName, password, true);
                } else {
                    Mydialog.Dismiss();
                    showLoginError(s, s1);
                }
            }
        });
    }

    /**
     * 向服务器注册涂鸦账号
     */
    private void registerTuyaToServer(User user) {
        // Tells the app server which Tuya uid belongs to the app user; the response is logged at
        // most and otherwise ignored.
        Map<String, Object> hashmap = new HashMap<>();
        hashmap.put("uid", SmartHomeUtil.getUserName());
        hashmap.put("tuyaId", user.getUid());
        hashmap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(hashmap);
        LogUtil.i(json);
        PostUtil.postJson(SmartHomeUrlUtil.postRegistTuyaSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                LogUtil.d("注册服务器成功");
            }

            @Override
            public void LoginError(String str) {
            }
        });
    }

    /**
     * 登录涂鸦账号
     *
     * @param tuyaUserName
     * @param tuyaPassword
     * @param needRegister 登录成功后是否需要向服务器注册涂鸦账号
     */
    private void loginTuya(String tuyaUserName, String tuyaPassword, final boolean needRegister) {
        // On success the steps run in this order: optional server registration, set the login
        // flag, upgrade check, then the home check. Everything after the login on this screen
        // depends on the flag set here.
        LogUtil.d("开始涂鸦登录..." + System.currentTimeMillis());
        SmartHomeUtil.loginTuya(getActivity(), tuyaUserName, tuyaPassword, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                LogUtil.d("涂鸦登录成功" + System.currentTimeMillis());
                if (needRegister) {
                    registerTuyaToServer(user);
                }
                SmartHomeConstant.setIsTuyaLogin(true);
                updataTuyaUser();
                //判断是否需要创建家庭
                isNeedCreateHome();
            }

            @Override
            public void onError(String s, String s1) {
                showLoginError(s, s1);
            }
        });
    }

    private void showLoginError(String errorCode, String errorMsg) {
        // A session-invalid code, or a message containing the re-login text, leads to a silent
        // fresh login with the same derived credentials. Any other error shows a dialog instead.
        // errorMsg must not be null here because contains is called on it.
        if ("USER_SESSION_INVALID".equals(errorCode) || errorMsg.contains("重新登录")) {
            String userName;
            if (Cons.isflag) {
                userName = SmartHomeUtil.getTuyaBrowseAccount();
            } else {
                userName = Cons.userBean.getAccountName();
            }
            String password = MD5andKL.encryptPassword(userName);
            loginTuya(userName, password, false);
        } else {
            loginDialog = new CircleDialog.Builder()
                    .setWidth(0.8f)
                    .setBodyView(R.layout.dialog_layout_linkage, view -> {
                        CircleDrawable bgCircleDrawable = new CircleDrawable(CircleColor.DIALOG_BACKGROUND,
                                CircleDimen.DIALOG_RADIUS,
                                CircleDimen.DIALOG_RADIUS,
                                CircleDimen.DIALOG_RADIUS,
                                CircleDimen.DIALOG_RADIUS);
                        view.setBackgroundDrawable(bgCircleDrawable);

                        ImageView ivPic = (ImageView) view.findViewById(R.id.iv_pic);
                        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                        Button btnNext = (Button) view.findViewById(R.id.btn_next);
                        GlideUtils.getInstance().showImageAct(getActivity(), R.drawable.linkage_notadd_dialog, ivPic);

                        tvTitle.setText(R.string.m1149家庭能源账号登录失败_ios);
                        tvContent.setText(R.string.m1150请点击重新登录_ios);
                        btnNext.setText(R.string.login);

                        btnNext.setOnClickListener(v -> {
                            // The retry button restarts the whole chain from the server flag
                            // request and then closes this dialog.
                            initTuya();
                            loginDialog.dismiss();
                        });
                    })
                    .show(getFragmentManager());
        }
    }

    private void initRVScenes() {
        //布局管理器
        rvScenes.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));

        List<ScenesBean.DataBean> mScenesList = new ArrayList<>();//我的场景
        addSceneCustom(mScenesList);
        mySencesAdapter = new MySencesAdapter(getActivity(), mScenesList);
        rvScenes.setAdapter(mySencesAdapter);

        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.xa10);
        //通用分割线
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getActivity(), LinearLayout.HORIZONTAL, false, R.color.white, dimensionPixelSize);
        //添加分割线
        rvScenes.addItemDecoration(dividerItemDecoration);
    }

    private void addSceneCustom(List<ScenesBean.DataBean> list) {
        // Item type -1 marks the "custom" add tile; onItemChildClick tests for -1 and opens
        // addScenes instead of running a scene.
        ScenesBean.DataBean bean = new ScenesBean.DataBean();
        bean.setItemType(-1);
        bean.setName(getString(R.string.m373自定义));
        String iconId = "add";
        bean.setIcon(iconId);
        bean.setStatus(String.valueOf(1));
        list.add(bean);
    }

    private void addLinkageCustom(List<LinkageBean.DataBean> list) {
        // Same -1 add-tile marker as addSceneCustom, for the linkage list.
        LinkageBean.DataBean bean = new LinkageBean.DataBean();
        bean.setItemType(-1);
        bean.setName(getString(R.string.m373自定义));
        list.add(bean);
    }

    private void addUsedCustom(List<UsedDeviceBean.DataBean> list) {
        // Same -1 add-tile marker, appended to the list built by refreshUsed.
        UsedDeviceBean.DataBean bean = new UsedDeviceBean.DataBean();
        bean.setItemType(-1);
        bean.setName(getString(R.string.m373自定义));
        list.add(bean);
    }

    private void initView() {
        mTvTitle.setText(R.string.家庭能源);
        mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mIvRight.setImageResource(R.drawable.right_add_black);
        ivLeft.setImageResource(R.drawable.smarthome_history_ope);
        mRightList = new ArrayList<>();
        String[] rightTitles = new String[]{getString(R.string.m添加设备), getString(R.string.m添加房间), getString(R.string.m添加电表)};
        int[] rightResId = {R.drawable.home_device, R.drawable.home_house, R.drawable.add_ammeter};
        ServerRightListBean bean;
        // Builds the popup entries by index from the two parallel arrays, which must stay the same
        // length and in the order rightDialog expects.
        for (int i = 0; i < rightTitles.length; i++) {
            bean = new ServerRightListBean();
            bean.setResIdIcon(rightResId[i]);
            bean.setTitle(rightTitles[i]);
            mRightList.add(bean);
        }

        calendar = Calendar.getInstance();
        // dateToday starts as today in yyyy-MM-dd form, the form sdfYMD parses below and again in
        // setTimeRefreshEnergy.
        dateToday = MyControl.getFormatDate("yyyy-MM-dd", null);
        try {
            Date nowDate = sdfYMD.parse(dateToday);
            // type is still 0 here, so the label uses "yyyy-MM" and shows only the year and month
            // of today.
            SimpleDateFormat sdf = new SimpleDateFormat(ctypes[type][1]);
            String selectDate = sdf.format(nowDate);
            mTvTime.setText(selectDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Starts the screen in all-devices mode (roomOrDevce 2). mDeviceAdapter is still null at
        // this point, so onCheckedChanged takes its null branch and shows the empty-device prompt
        // until data arrives.
        onCheckedChanged(mRbDevice, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the room strip so that it reflects any selection or room data that changed while
        // another screen was on top.
        mRoomAdapter.notifyDataSetChanged();
        isFragmentVisible = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull HomeRoomStatusBean bean) {
        // Any room status message reloads the rooms, which in turn reloads the selected room's
        // devices and chart through getRoomInfo.
        refreshRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomEventBean(HomeRoomEvent bean) {
        // A room event affects both lists, so rooms and all devices are reloaded.
        if (bean != null) {
            refreshRoom();
            refreshAllDevice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSceneseBean(FreshScenesMsg bean) {
        if (bean != null) {
            refreshMyScenes();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLinkageBean(FreshLinkageMsg bean) {
        if (bean != null) {
            refreshLinkage();
        }
    }

    /**
     * 刷新选中的房间
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        // For any type other than "ameter", the selected room's devices reload when the selection
        // index is in range; the all-devices list reloads in every case. Deletions made on this
        // screen post this message too, so they pass through here.
        if (!msg.getDevType().equals("ameter")) {
            int nowPost = mRoomAdapter.getNowSelectPosition();
            if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
                HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
                if (bean == null) return;
                refreshRoomDeviceList(bean);
            }
        }
        refreshAllDevice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevTransferBean(TransferDevMsg bean) {
        if (bean != null) {
            // Reloads the selected room's device grid and the all-devices list after a device has
            // moved to another room.
            int nowPost = mRoomAdapter.getNowSelectPosition();
            if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
                HomeRoomBean homeRoomBean = mRoomAdapter.getItem(nowPost);
                if (bean == null) return;
                refreshRoomDeviceList(homeRoomBean);
            }
            refreshAllDevice();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initRVAllDevice() {
        // Vertical list that starts empty; refreshAllDevice fills it and sets how many rows are
        // shown.
        mRvDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<HomeAllDeviceBean.DataBean> mDeviceList = new ArrayList<>();
        mDeviceAdapter = new HomeDeviceMainAdapter(getContext(), R.layout.item_home_all_device_main, mDeviceList);
        mRvDevice.setAdapter(mDeviceAdapter);
    }

    /**
     * 收起、展开设备列表
     */
    private void showMoreDevice() {
        // Toggles between three rows and the full count. For example, with seven devices a tap on
        // the collapsed list sets the count to 7 and flips the arrow up, and a second tap sets it
        // back to 3.
        if (mDeviceAdapter.getItemCount() == 3) {
            isShowMore = true;
            mDeviceAdapter.setItemCount(deviceCount);
            mDeviceAdapter.notifyDataSetChanged();
            ivShrink.setImageResource(R.drawable.device_data_up);
        } else {
            isShowMore = false;
            mDeviceAdapter.setItemCount(3);
            mDeviceAdapter.notifyDataSetChanged();
            ivShrink.setImageResource(R.drawable.device_data_down);
        }
    }

    /**
     * 转移设备
     */
    private void transferDevice(int position) {
        // Ammeters cannot be moved. Other devices pass their room, id and type to the transfer
        // screen through a sticky event, so that screen can read the event after it starts.
        HomeAllDeviceBean.DataBean item = mDeviceAdapter.getItem(position);
        if (item != null) {
            if (item.getDevType().equals("ameter")) {
                T.make(R.string.m656电表不能转移, getActivity());
            } else {
                HomeRoomTransBean bean = new HomeRoomTransBean();
                bean.setRoomId(item.getRoomId());
                bean.setDevId(item.getDevId());
                bean.setDevType(item.getDevType());
                EventBus.getDefault().postSticky(bean);
                jumpTo(HomeRoomTransferActivity.class, false);
            }
        }

    }

    /**
     * 删除设备
     */
    private void deleteDevice(int position) {
        // Browse accounts are blocked with a message before any request is sent.
        if (Cons.isflag) {
            T.make(R.string.m7, getActivity());
        } else {

            HomeAllDeviceBean.DataBean item = mDeviceAdapter.getItem(position);
            if (item != null) {
                String id = item.getDevId();
                String devType = item.getDevType();
                Mydialog.Show(getActivity());
                //删除设备
                Map<String, Object> jsonMap = new HashMap<>();
                jsonMap.put("devId", id);
                jsonMap.put("devType", devType);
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
                            JSONObject object = new JSONObject(json);
                            int code = object.getInt("code");
                            // Only code 0 counts as success; on any other code the list and the
                            // message bus are left as they are.
                            if (code == 0) {
                                T.make(R.string.all_success, getActivity());
                                // Removes the row at the position captured when the delete was
                                // tapped. The DeviceAddOrDelMsg posted next makes onEventDevList
                                // reload the lists from the server.
                                mDeviceAdapter.remove(position);
                                DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                                deviceAddOrDelMsg.setType(1);//删除
                                deviceAddOrDelMsg.setDevType(devType);
                                deviceAddOrDelMsg.setDevId(id);
                                EventBus.getDefault().post(deviceAddOrDelMsg);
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
        }

    }

    /**
     * 删除电表
     *
     * @param devId
     * @param position
     */
    private void deleteAmeter(String devId, int position) {
        // Ammeters get their own confirmation dialog here, while other devices are confirmed
        // through OssUtils before deleteDevice runs. The event posted on success carries type
        // "ameter", so onEventDevList reloads only the all-devices list.
        if (Cons.isflag) {
            T.make(R.string.m7, getActivity());
        } else {
            new CircleDialog.Builder()
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.警告))
                    .setText(getString(R.string.myquestion_isdecete))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("devType", "ameter");
                                jsonObject.put("devId", devId);
                                jsonObject.put("userId", SmartHomeUtil.getUserName());
                                jsonObject.put("lan", getLanguage());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String json = jsonObject.toString();
                            PostUtil.postJson(SmartHomeUrlUtil.postDeleteDeviceSuccess(), json, new PostUtil.postListener() {
                                @Override
                                public void Params(Map<String, String> params) {

                                }

                                @Override
                                public void success(String json) {
                                    try {
                                        JSONObject object = new JSONObject(json);
                                        int code = object.getInt("code");
                                        if (code == 0) {
                                            T.make(R.string.all_success, getActivity());
                                            mDeviceAdapter.remove(position);
                                            DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                                            deviceAddOrDelMsg.setType(1);
                                            deviceAddOrDelMsg.setDevType("ameter");
                                            deviceAddOrDelMsg.setDevId(devId);
                                            EventBus.getDefault().post(deviceAddOrDelMsg);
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
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getFragmentManager());
        }

    }

    private void initRVRoomDevice() {
        // Room devices are shown as a two-column grid that starts empty until
        // refreshRoomDeviceList fills it.
        mRvRoomDevice.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        int div = getResources().getDimensionPixelSize(R.dimen.xa10);
        DefaultItemDecoration decoration = new DefaultItemDecoration(ContextCompat.getColor(getActivity(),R.color.white), div, div);
        List<HomeRoomDeviceBean> mRoomDeviceList = new ArrayList<>();//房间下的设备列表
        mRoomDeviceAdapter = new HomeRoomDeviceMainAdapter(getContext(), R.layout.item_home_room_device_main, mRoomDeviceList);
        mRvRoomDevice.setAdapter(mRoomDeviceAdapter);
    }

    private void refresh() {
        // Four independent requests that may finish in any order; each one shows the loading
        // dialog and stops the swipe spinner on its own answer.
        refreshRoom();
        refreshAllDevice();
        refreshMyScenes();
        refreshLinkage();
    }

    //刷新所在家庭及信息
    private void refreshHome() {
        //家庭未初始化时先初始化
        if (!SmartHomeConstant.isIsHomeInit()) {
            // Until the home detail has loaded once, a refresh loads it through initHome, which
            // then calls refresh itself.
            initHome();
        } else {
            refresh();
        }
    }

    private void initHome() {
        // Loads the detail of the home chosen by FamilyManager. On success it sets the home-init
        // flag that refreshAllDevice checks, binds device listeners for the rows already in the
        // list, and then reloads all four lists.
        LogUtil.d("开始初始化家庭..." + System.currentTimeMillis());
        Mydialog.Show(getActivity());
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        LogUtil.d("获取家庭id..." + System.currentTimeMillis());
        SmartHomeUtil.getHomeDetail(homeId, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                SmartHomeConstant.setIsHomeInit(true);
                // Runs on whatever the all-devices adapter holds at this moment; the
                // refreshAllDevice started by refresh below rebinds the listeners once fresh data
                // arrives.
                isConfigNetwork();
                Mydialog.Dismiss();
                refresh();
                LogUtil.d("家庭初始化成功" + System.currentTimeMillis());
            }

            @Override
            public void onError(String s, String s1) {
                Mydialog.Dismiss();
                LogUtil.d("家庭初始化失败：" + s + ":" + s1);
                showLoginError(s, s1);
            }
        });
    }

    private void refreshUsed() {
        // Requests the device list with the used flag set to 1.
        Mydialog.Show(getActivity());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartHomeActionEnum.DEVLIST.getKey(), SmartHomeActionEnum.DEVLIST.getValue());
        map.put("used", 1);
        // Country code "86" sends server id 0; any other code sends 1.
        int serverId = 1;
        if (Cons.getCountryCode().equals("86")) {
            serverId = 0;
        }
        map.put("userServerId", serverId);
        map.put("lan", smarthomeGetLanguage());

        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    if (code == 0) {
                        UsedDeviceBean usedListBean = new Gson().fromJson(json, UsedDeviceBean.class);
                        if (usedListBean != null) {
                            List<UsedDeviceBean.DataBean> data = usedListBean.getData();
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            // Each ammeter entry is moved to the head of the list and recorded in
                            // ammeterList. For example, [a, m] with m an ammeter at index 1
                            // becomes [m, a], and the loop continues at index 2.
                            ammeterList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getDevType().equals("ameter")) {
                                    UsedDeviceBean.DataBean ameterBean = data.remove(i);
                                    data.add(0, ameterBean);

                                    AmmeterBean ammeterBean = new AmmeterBean();
                                    ammeterBean.setDeviceSn(ameterBean.getDevId());
                                    ammeterBean.setDeviceName(ameterBean.getName());
                                    ammeterList.add(ammeterBean);
                                }
                            }
                            addUsedCustom(data);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    private void refreshMyScenes() {
        // Loads the user's scenes with the select-scene action; on code 0 it shows them followed
        // by the custom add tile.
        Mydialog.Show(getActivity());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartTaskEnum.SELECTSCENE.getKey(), SmartTaskEnum.SELECTSCENE.getValue());
        map.put("lan", smarthomeGetLanguage());

        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    if (code == 0) {
                        ScenesBean scenesBean = new Gson().fromJson(json, ScenesBean.class);
                        if (scenesBean != null) {
                            List<ScenesBean.DataBean> data = scenesBean.getData();
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            // The add tile goes last, after the server's scenes; a missing data
                            // array yields a list holding only the tile.
                            addSceneCustom(data);
                            mySencesAdapter.replaceData(data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    //刷新所有联动
    private void refreshLinkage() {
        // Requests the user's linkages with the select-linkages action on the same timing-task
        // endpoint that the scene calls use.
        Mydialog.Show(getActivity());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartTaskEnum.SELECTLINKAGES.getKey(), SmartTaskEnum.SELECTLINKAGES.getValue());
        map.put("lan", String.valueOf(smarthomeGetLanguage()));

        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    if (code == 0) {
                        LinkageBean linkageBean = new Gson().fromJson(json, LinkageBean.class);
                        if (linkageBean != null) {
                            List<LinkageBean.DataBean> data = linkageBean.getData();
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            addLinkageCustom(data);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    //刷新所有设备
    private void refreshAllDevice() {
        // Loads all of the user's devices, orders them by pin time, fills in live on/off and
        // network state from the Tuya cache once the home is initialised, rebuilds ammeterList,
        // and updates the list plus its empty and show-more views when the screen is in device
        // mode.
        Mydialog.Show(getActivity());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartHomeActionEnum.DEVLIST.getKey(), SmartHomeActionEnum.DEVLIST.getValue());
        // Country code "86" sends server id 0 and any other code sends 1, the same rule
        // refreshUsed applies.
        int userId = 1;
        if (Cons.getCountryCode().equals("86")) {
            userId = 0;
        }
        map.put("userServerId", userId);
        map.put("lan", smarthomeGetLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {


            @Override
            public void success(String json) {

                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }

                try {
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("code") == 0) {
                        Gson gson = new Gson();
                        HomeAllDeviceBean infoData = gson.fromJson(json, HomeAllDeviceBean.class);
                        if (infoData != null) {
                            List<HomeAllDeviceBean.DataBean> newList = infoData.getData();
                            ammeterList.clear();
                            if (newList != null) {
                                // Pin records saved by the sticky action, read from Realm for the
                                // current user id.
                                List<HomeDevSortBean> homeDevSortBeans = RealmUtils.querySmartDevList(Cons.userBean.getId());
                                //手动排序
                                if (homeDevSortBeans != null) {
                                    // Every device starts at time "0" and takes the stored time of
                                    // a matching pin record, so unpinned devices sort last.
                                    for (HomeAllDeviceBean.DataBean dataBean : newList) {
                                        dataBean.setTime("0");
                                        for (HomeDevSortBean sortBean : homeDevSortBeans) {
                                            if (dataBean.getDevId().equals(sortBean.getDevId())) {
                                                dataBean.setTime(sortBean.getTime());
                                            }
                                        }
                                    }
                                    // Sorts by pin time, newest first. For example, times 200, "0"
                                    // and 100 come out as 200, 100, 0. Collections.sort is stable,
                                    // so unpinned devices keep the server's order among
                                    // themselves.
                                    Collections.sort(newList, (t1, t2) -> {
                                        Long v1 = Long.valueOf(t1.getTime());
                                        Long v2 = Long.valueOf(t2.getTime());
                                        return (v2 != null) ? v2.compareTo(v1) : 0;
                                    });
                                }

                                // The Tuya device cache is consulted only after the home detail
                                // has loaded; before that, every device is simply marked as
                                // networked.
                                if (SmartHomeConstant.isIsHomeInit()) {
                                    for (HomeAllDeviceBean.DataBean bean : newList) {
                                        String devType = bean.getDevType();
                                        if (devType.equals("socket") || devType.equals("switch") || devType.equals("thermostat")) {
                                            String devId = bean.getDevId();
                                            // An existing handle for this id is released and
                                            // replaced, so each device never has more than one
                                            // listener pointing at this fragment.
                                            ITuyaDevice iTuyaDevice = mTuyaDevices.get(devId);
                                            if (iTuyaDevice != null) {
                                                iTuyaDevice.unRegisterDevListener();
                                                iTuyaDevice.onDestroy();
                                                mTuyaDevices.remove(devId);
                                            }
                                            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                                            ITuyaDevice mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
                                            mTuyaDevice.registerDevListener(HomeFragment.this);
                                            mTuyaDevices.put(devId, mTuyaDevice);

                                            // A device missing from the SDK cache is marked as not
                                            // networked. Tapping its switch later sends the user
                                            // to the Wi-Fi configuration screen instead of sending
                                            // a command.
                                            if (deviceBean != null) {
                                                bean.setExistNetwork(true);
                                                // Default data-point keys, used when the server
                                                // gives the device no dpd mapping.
                                                String onOffkey = "1";
                                                String power1 = "101";
                                                String semchange = "111";
                                                String switch_1 = "1";

                                                SchemaDpdBean dpd = bean.getDpd();
                                                if (dpd != null) {
                                                    onOffkey = dpd.getOnoff();
                                                    power1 = dpd.getPower1();
                                                    semchange = dpd.getSemchange();
                                                    switch_1 = dpd.getSwitch_1();
                                                }
                                                String onOff = "true";
                                                switch (devType) {
                                                    case "socket":
                                                        // String.valueOf turns a Boolean true into "true"
                                                        // and a missing key into "null", so an absent data
                                                        // point is shown as off.
                                                        onOff = String.valueOf(deviceBean.getDps().get(onOffkey));
                                                        break;
                                                    case "thermostat":
                                                        onOff = String.valueOf(deviceBean.getDps().get(power1));
                                                        String sensor = String.valueOf(deviceBean.getDps().get(semchange));
                                                        // Any sensor value other than "0" is rewritten to
                                                        // "0" on the device through the semchange key (the
                                                        // existing note calls this the built-in sensor).
                                                        if (!"0".equals(sensor)) {
                                                            sensor = "0";
                                                            themostatSensor(devId, mTuyaDevice, semchange, sensor);//内置传感器
                                                        }
                                                        break;
                                                    case "switch":
                                                        onOff = String.valueOf(deviceBean.getDps().get(switch_1));
                                                        break;
                                                }

                                                bean.setOnoff("true".equals(onOff) ? 1 : 0);
                                            } else {
                                                bean.setExistNetwork(false);
                                            }
                                        } else {
                                            // Non-Tuya types such as ammeters and chargers are
                                            // always shown as networked.
                                            bean.setExistNetwork(true);
                                        }
                                        // Ammeters are collected in both branches, so ammeterList
                                        // reflects this response whether or not the home has been
                                        // initialised.
                                        if (devType.equals("ameter")) {
                                            AmmeterBean ammeterBean = new AmmeterBean();
                                            ammeterBean.setDeviceSn(bean.getDevId());
                                            ammeterBean.setDeviceName(bean.getName());
                                            ammeterList.add(ammeterBean);
                                        }
                                    }
                                } else {
                                    for (HomeAllDeviceBean.DataBean bean : newList) {
                                        if (bean.getDevType().equals("ameter")) {
                                            AmmeterBean ammeterBean = new AmmeterBean();
                                            ammeterBean.setDeviceSn(bean.getDevId());
                                            ammeterBean.setDeviceName(bean.getName());
                                            ammeterList.add(ammeterBean);
                                        }
                                        bean.setExistNetwork(true);
                                    }
                                }
                                // deviceCount is kept for expanding later, while the visible count
                                // stays at three unless the list is currently expanded.
                                deviceCount = newList.size();
                                mDeviceAdapter.setItemCount(isShowMore ? deviceCount : 3);
                                mDeviceAdapter.replaceData(newList);
                            }
                            // The views are touched only in device mode; in room mode the data is
                            // stored but the room views stay as they are.
                            if (roomOrDevce == 2) {
                                if (newList != null && newList.size() > 0) {
                                    MyUtils.showAllView(mGroupDevice);

                                    MyUtils.hideAllView(View.GONE, groupEmptyDevice);
                                    // The show-more row appears only when there are more than
                                    // three devices to hide.
                                    clShowMore.setVisibility(newList.size() > 3 ? View.VISIBLE : View.GONE);
                                } else {
                                    mTvEmptyAdd.setText(R.string.m273暂无设备点击添加);
                                    MyUtils.hideAllView(View.GONE, mGroupDevice, clShowMore);
                                    MyUtils.showAllView(groupEmptyDevice);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });

    }

    private void isConfigNetwork() {
        // Binds Tuya listeners for the rows the adapter holds right now and sets their network and
        // on/off state from the SDK cache, using the fixed keys "1", "101" and "111" rather than
        // each row's dpd mapping.
        List<HomeAllDeviceBean.DataBean> data = mDeviceAdapter.getData();
        for (HomeAllDeviceBean.DataBean bean : data) {
            String devType = bean.getDevType();
            if (devType.equals("socket") || devType.equals("switch") || devType.equals("thermostat")) {
                String devId = bean.getDevId();
                ITuyaDevice iTuyaDevice = mTuyaDevices.get(devId);
                if (iTuyaDevice != null) {
                    iTuyaDevice.unRegisterDevListener();
                    iTuyaDevice.onDestroy();
                    mTuyaDevices.remove(devId);
                }
                ITuyaDevice mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
                mTuyaDevice.registerDevListener(this);
                mTuyaDevices.put(devId, mTuyaDevice);

                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                if (deviceBean != null) {
                    bean.setExistNetwork(true);
                    String onOff = String.valueOf(deviceBean.getDps().get("1"));
                    if (devType.equals("thermostat")) {
                        onOff = String.valueOf(deviceBean.getDps().get("101"));
                        String sensor = String.valueOf(deviceBean.getDps().get("111"));
                        if (!"0".equals(sensor)) {
                            sensor = "0";
                        }
                        themostatSensor(devId, mTuyaDevice, sensor);//内置传感器
                    }

                    if ("true".equals(onOff)) {
                        bean.setOnoff(1);
                    } else {
                        bean.setOnoff(0);
                    }
                } else {
                    bean.setExistNetwork(false);
                }
            } else {
                bean.setExistNetwork(true);
            }
        }
        mDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新所有房间
     */
    private void refreshRoom() {
        // Loads the room list and then, through getRoomInfo, the selected room's image, devices
        // and chart.
        Mydialog.Show(getActivity());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartHomeActionEnum.ROOMLIST.getKey(), SmartHomeActionEnum.ROOMLIST.getValue());
        map.put("lan", smarthomeGetLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);

        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {

                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        HomeRoomBeanList hoomRoomBeanList = gson.fromJson(json, HomeRoomBeanList.class);

                        List<HomeRoomBean> newList = hoomRoomBeanList.getData();
                        // A null or empty answer leaves the current rooms in place and skips
                        // getRoomInfo, so the room details are not reloaded.
                        if (newList != null && newList.size() > 0) {
                            mRoomAdapter.replaceData(newList);
                            getRoomInfo();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 获取房间设备列表
     */
    public void refreshRoomDeviceList(@NonNull HomeRoomBean bean) {
        // Loads the devices of one room by its id. Errors are ignored; only a code-0 answer
        // reaches setRoomDeviceInfo.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", bean.getId());
        map.put(SmartHomeActionEnum.ROOMINFO.getKey(), SmartHomeActionEnum.ROOMINFO.getValue());
        map.put("lan", smarthomeGetLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);

        Mydialog.Show(getActivity());
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {

                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        HomeRoomDeviceBeanList deviceBeanList = gson.fromJson(json, HomeRoomDeviceBeanList.class);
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

    public void getRoomInfo() {
        // The stored selection index is checked against the adapter size before use, since the
        // room list may have shrunk after a reload.
        int nowPost = mRoomAdapter.getNowSelectPosition();
        if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
            HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
            if (bean != null) {
                //房间封面图
                String imgPath = bean.getCdn();
                LogUtil.d(imgPath);
                // Shows the room cover from the bean's cdn path, with the same drawable as both
                // placeholder and error image.
                GlideUtils.getInstance().showImageAct(getActivity(), R.drawable.home_keting, R.drawable.home_keting, imgPath, mIvRoomImg);

                refreshRoomDeviceList(bean);
                // Passes dateToday as it stands, while setTimeRefreshEnergy passes the formatted
                // label text.
                refreshEnergyAndCost(dateToday);
            }
        }
    }


    /**
     * 设置房间下设备状态
     *
     * @param deviceInfo
     */
    public void setRoomDeviceInfo(@NonNull HomeRoomDeviceBeanList deviceInfo) {
        // Fills the room grid the same way refreshAllDevice fills the full list, except that room
        // beans carry the id in sn and the thermostat sensor is not rewritten. It also sets the
        // room's online/total count, temperature and humidity.
        HomeRoomDeviceBeanList.DataBean infoData = deviceInfo.getData();
        if (infoData != null) {
            List<HomeRoomDeviceBean> newList = infoData.getdList();
            // An empty or null device list leaves the grid's previous rows in place; onItemClick
            // clears the grid before loading, so switching to an empty room still shows it empty.
            if (newList != null && newList.size() > 0) {
                for (HomeRoomDeviceBean bean : newList) {

                    String devType = bean.getDevType();
                    if (devType.equals("socket") || devType.equals("switch") || devType.equals("thermostat")) {
                        String devId = bean.getSn();

                        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                        if (deviceBean != null) {

                            String onOffkey = "1";
                            String power1 = "101";
                            String switch_1 = "1";

                            SchemaDpdBean dpd = bean.getDpd();
                            if (dpd != null) {
                                onOffkey = dpd.getOnoff();
                                power1 = dpd.getPower1();
                                switch_1 = dpd.getSwitch_1();
                            }

                            String onOff = "true";
                            switch (devType) {
                                case "socket":
                                    onOff = String.valueOf(deviceBean.getDps().get(onOffkey));
                                    break;
                                case "thermostat":
                                    onOff = String.valueOf(deviceBean.getDps().get(power1));
                                    break;
                                case "switch":
                                    onOff = String.valueOf(deviceBean.getDps().get(switch_1));
                                    break;
                            }

                            bean.setOnoff("true".equals(onOff) ? 1 : 0);
                        }
                    }
                }
                mRoomDeviceAdapter.replaceData(newList);
            }
            // Empty and non-empty views are switched only in room mode, the counterpart of the
            // roomOrDevce == 2 check in refreshAllDevice.
            if (roomOrDevce == 1) {
                if (newList != null && newList.size() > 0) {
                    MyUtils.showAllView(mGroupRoomDevice);
                    MyUtils.hideAllView(View.GONE, mGroupEmptyRoom);
                } else {
                    mTvEmptyAdd.setText(R.string.m273暂无设备点击添加);
                    MyUtils.hideAllView(View.GONE, mGroupRoomDevice);
                    MyUtils.showAllView(mGroupEmptyRoom);
                }
            }
            int onlineNum = infoData.getOnline();
            int total = newList == null ? 0 : newList.size();
            String sTotal = String.valueOf(total);
            String Sonline = String.valueOf(onlineNum);
            // The text is online, a slash, the total, then a space; for example, two online out of
            // five gives "2/5 ".
            StringBuilder sbCount = new StringBuilder()
                    .append(Sonline)
                    .append("/")
                    .append(sTotal)
                    .append(" ");
            // With no devices, both the count and the online label are hidden; with devices but
            // none online, only the online label is hidden.
            if (total == 0) {
                MyUtils.hideAllView(View.GONE, mTvRoomDeviceNum, tvOnline);
            } else {
                MyUtils.showAllView(mTvRoomDeviceNum, tvOnline);
                if (onlineNum == 0) {
                    MyUtils.hideAllView(View.GONE, tvOnline);
                }
            }
            mTvRoomDeviceNum.setText(String.valueOf(sbCount));
            String temp = String.valueOf(infoData.getTemp());
            // A temperature or humidity of "-1" is shown as "-", giving "-℃" or "-%".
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

    private void initListener() {
        // One fragment handles the clicks of every adapter, so the callbacks tell them apart by
        // comparing the adapter instance.
        mRbRoom.setOnCheckedChangeListener(this);
        mRbDevice.setOnCheckedChangeListener(this);
        mRoomAdapter.setOnItemClickListener(this);
        mRoomDeviceAdapter.setOnItemClickListener(this);
        mRoomDeviceAdapter.setOnItemChildClickListener(this);
        mDeviceAdapter.setOnItemChildClickListener(this);

        // 设置刷新时动画的颜色，可以设置4个
        mSwipeRefresh.setColorSchemeResources(R.color.headerView);

        // Pull-to-refresh reloads only the data when the Tuya login flag is set; otherwise it
        // restarts the full login chain.
        mSwipeRefresh.setOnRefreshListener(() -> {
            if (SmartHomeConstant.isIsTuyaLogin()) {
                refreshHome();
            } else {
                initTuya();
            }

        });
        mRadioGroup.setOnCheckedChangeListener(this);

        mySencesAdapter.setOnItemClickListener(this);
        mySencesAdapter.setOnItemChildClickListener(this);
        myLinkageAdapter.setOnItemClickListener(this);
        myLinkageAdapter.setOnItemChildClickListener(this);
    }

    private void initRVRoom() {


        // Horizontal room strip with a spacing decoration; the selected index lives in the adapter
        // itself.
        mRvRoom.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));

        List<HomeRoomBean> mRoomList = new ArrayList<>();//房间列表
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.xa15);
        //通用分割线
        mRvRoom.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.HORIZONTAL, true, R.color.note_bg_white, dimensionPixelSize));
        mRoomAdapter = new HoomRoomAdapter(R.layout.item_home_room, mRoomList);
        mRvRoom.setAdapter(mRoomAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, timer endings no longer close the loading dialog and status changes are no
        // longer reported to the server.
        isFragmentVisible = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered here instead of in onDestroy because registration happens in onCreateView,
        // so each view creation registers once and each view destruction unregisters once.
        EventBus.getDefault().unregister(this);
        // Releases every Tuya device listener registered by the refresh paths so that no callbacks
        // arrive for a destroyed view.
        destroyDevices();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two radio buttons are not in one RadioGroup, so each branch unchecks the other by
        // hand. The callback this triggers has isChecked false and does nothing.
        if (buttonView == mRbRoom) {
            if (isChecked) {
                roomOrDevce = 1;
                // 外层布局可见，房间下的布局根据房间下是否有设备显示
                MyUtils.showAllView(mVRoom, mGroupRoom);
                // Null checks cover the first call from initView, which runs before the adapters
                // are created.
                if (mRoomDeviceAdapter == null || mRoomDeviceAdapter.getItemCount() == 0) {
                    mTvEmptyAdd.setText(R.string.m273暂无设备点击添加);
                    MyUtils.hideAllView(View.GONE, mGroupRoomDevice);
                    MyUtils.showAllView(mGroupEmptyRoom);
                } else {
                    MyUtils.showAllView(mGroupRoomDevice);
                    MyUtils.hideAllView(View.GONE, mGroupEmptyRoom);
                }
                MyUtils.hideAllView(View.GONE, mVDevice, mGroupDevice, groupEmptyDevice, clShowMore);
                mRbDevice.setChecked(false);
                MyUtilsV2.setTextColor(getActivity(), R.color.headerView, mRbRoom);
                MyUtilsV2.setTextColor(getActivity(), R.color.content_bg_white, mRbDevice);
            }

        } else if (buttonView == mRbDevice) {
            if (isChecked) {
                roomOrDevce = 2;
                MyUtils.showAllView(mVDevice);
                if (mDeviceAdapter == null || mDeviceAdapter.getItemCount() == 0) {
                    mTvEmptyAdd.setText(R.string.m273暂无设备点击添加);
                    MyUtils.hideAllView(View.GONE, mGroupDevice, clShowMore);
                    MyUtils.showAllView(groupEmptyDevice);
                } else {
                    MyUtils.showAllView(mGroupDevice, clShowMore);
                    MyUtils.hideAllView(View.GONE, groupEmptyDevice);
                }
                MyUtils.hideAllView(View.GONE, mVRoom, mGroupRoom, mGroupRoomDevice, mGroupEmptyRoom);
                mRbRoom.setChecked(false);
                MyUtilsV2.setTextColor(getActivity(), R.color.headerView, mRbDevice);
                MyUtilsV2.setTextColor(getActivity(), R.color.content_bg_white, mRbRoom);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A room tap first clears the grid so the previous room's devices do not linger while
        // loading, then stores the selection before loading devices, the chart and the cover for
        // that room.
        if (adapter == mRoomAdapter) {
            List<HomeRoomDeviceBean> newList = new ArrayList<>();//房间下的设备列表
            mRoomDeviceAdapter.replaceData(newList);
            mRoomAdapter.setNowSelectPosition(position);
            HomeRoomBean bean = mRoomAdapter.getItem(position);
            refreshRoomDeviceList(bean);
            setTimeRefreshEnergy();
            String imgPath = bean.getCdn();
            GlideUtils.getInstance().showImageAct(getActivity(), R.drawable.home_keting, R.drawable.home_keting, imgPath, mIvRoomImg);

        }
        if (adapter == mRoomDeviceAdapter) {
            HomeRoomDeviceBean homeRoomDeviceBean = (HomeRoomDeviceBean) mRoomDeviceAdapter.getData().get(position);
            if (homeRoomDeviceBean == null) return;
            String devType = homeRoomDeviceBean.getDevType();
            String devId = homeRoomDeviceBean.getSn();
            String name = homeRoomDeviceBean.getName();
            // roomId stays -1 and roomName null when no valid room is selected.
            int roomId = -1;
            String roomName = null;
            int nowPost = mRoomAdapter.getNowSelectPosition();
            if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
                HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
                if (bean != null) {
                    roomName = bean.getName();
                    roomId = bean.getId();
                }
            }
            // Room-grid devices are always opened with online set to 1.
            jumpTodevice(devId, devType, roomName, roomId, 1, name);

        }
        if (adapter == myLinkageAdapter) {
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mySencesAdapter) {
            ScenesBean.DataBean dataBean = (ScenesBean.DataBean) mySencesAdapter.getData().get(position);
            int itemType = dataBean.getItemType();
            // On the add tile (item type -1) both child views open the scene-type dialog. On a
            // real scene the icon runs it and the name opens the full scene list.
            switch (view.getId()) {
                case R.id.rlIcon:

                    if (itemType == -1) {
                        addScenes();
                        return;
                    }
                    // Running a scene always sends onoff 1; upScenesData shows the scene's device
                    // list when the server accepts it.
                    int onOff = 1;
                    upScenesData(onOff, dataBean);


                    break;
                case R.id.tvName:

                    if (itemType == -1) {
                        addScenes();
                        return;
                    }
                    Intent intent = new Intent(getActivity(), ScenesListActivity.class);
                    jumpTo(intent, false);
                    break;
            }
        }
        if (adapter == myLinkageAdapter) {
        }
        if (adapter == mDeviceAdapter) {
            HomeAllDeviceBean.DataBean dataBean = (HomeAllDeviceBean.DataBean) mDeviceAdapter.getData().get(position);
            if (dataBean == null) return;
            // Closes the row's swipe menu before any action so that the row does not stay open
            // after the tap.
            EasySwipeMenuLayout swipeMenuLayout = (EasySwipeMenuLayout) mDeviceAdapter.getViewByPosition(mRvDevice, position, R.id.es);
            if (swipeMenuLayout != null) {
                swipeMenuLayout.resetStatus();
            }
            switch (view.getId()) {
                case R.id.content:
                    HomeAllDeviceBean.DataBean deviceBean = (HomeAllDeviceBean.DataBean) mDeviceAdapter.getData().get(position);
                    if (deviceBean != null) {
                        String devType = deviceBean.getDevType();
                        String devId = deviceBean.getDevId();
                        String name = deviceBean.getRoomName();
                        int roomId = deviceBean.getRoomId();
                        int online = deviceBean.getOnline();
                        String devName = deviceBean.getName();
                        jumpTodevice(devId, devType, name, roomId, online, devName);
                    }
                    break;

                case R.id.rl_switch:
                    onOffDeviceAll(dataBean, position);
                    break;
                case R.id.tv_delete:
                    HomeAllDeviceBean.DataBean item2 = mDeviceAdapter.getItem(position);
                    if (item2 != null) {
                        if (item2.getDevType().equals("ameter")) {
                            deleteAmeter(item2.getDevId(), position);
                        } else {
                            // Asks for confirmation first; the position captured here is the row
                            // that deleteDevice removes on success.
                            OssUtils.circlerDialog(getActivity(), true, getString(R.string.删除该设备将会删除情景和联动下的该设备), -1, false,
                                    () -> deleteDevice(position));
                        }
                    }
                    break;
                case R.id.tv_sticky:
                    HomeAllDeviceBean.DataBean item = mDeviceAdapter.getItem(position);
                    if (item != null) {
                        // Pinning stores the current time in Realm, so the next refreshAllDevice
                        // sorts this device ahead of older pins.
                        HomeDevSortBean homeDevSortBean = new HomeDevSortBean();
                        homeDevSortBean.setUserId(Cons.userBean.getId());
                        homeDevSortBean.setDevId(item.getDevId());
                        homeDevSortBean.setTime(String.valueOf(System.currentTimeMillis()));
                        RealmUtils.addSmartTopDev(homeDevSortBean);
                        //移到第一位
                        final List<HomeAllDeviceBean.DataBean> data = mDeviceAdapter.getData();
                        // Moves the row in place without a reload; for example, pinning position 4
                        // puts it at 0 and shifts rows 0 to 3 down by one.
                        data.add(0, data.remove(position));
                        mDeviceAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.tv_transfer:
                    //转移
                    OssUtils.circlerDialog(getActivity(), true, getString(R.string.m转移设备), -1, false,
                            () -> transferDevice(position));

                    break;
            }
        }
        if (adapter == mRoomDeviceAdapter) {
            HomeRoomDeviceBean homeRoomDeviceBean = (HomeRoomDeviceBean) mRoomDeviceAdapter.getData().get(position);
            if (homeRoomDeviceBean != null) {
                switch (view.getId()) {
                    case R.id.cl_onoff:
                        onOffDeviceRoom(homeRoomDeviceBean, position);
                        break;
                }
            }
        }
    }

    private void addScenes() {
        // Both choices act only while the Tuya login flag is set; otherwise the tap does nothing
        // and the dialog stays open.
        dialogFragment = new CircleDialog.Builder()
                .setTitle(getString(R.string.场景类型))
                .setWidth(0.8f)
                .setBodyView(R.layout.scenes_type_dialog_layout, view -> {
                    CircleDrawable bgCircleDrawable = new CircleDrawable(CircleColor.DIALOG_BACKGROUND,
                            0,
                            0,
                            CircleDimen.DIALOG_RADIUS,
                            CircleDimen.DIALOG_RADIUS);
                    view.setBackgroundDrawable(bgCircleDrawable);

                    view.findViewById(R.id.iv_onclick).setOnClickListener(view1 -> {
                        if (SmartHomeConstant.isIsTuyaLogin()) {
                            jumpTo(ScenecsAddQuickActivity.class, false);
                            dialogFragment.dismiss();
                        }
                    });

                    view.findViewById(R.id.iv_condition).setOnClickListener(view1 -> {
                        if (SmartHomeConstant.isIsTuyaLogin()) {
                            jumpTo(ScenecsAddConditionActivity.class, false);
                            dialogFragment.dismiss();
                        }

                    });
                })
                .show(getFragmentManager());
    }

    private void onOffDeviceAll(HomeAllDeviceBean.DataBean dataBean, int position) {
        String devType = dataBean.getDevType();
        String devId = dataBean.getDevId();
        int onoff = dataBean.getOnoff();
        // Tuya types need a cached device bean and an online device. A missing bean sends the user
        // to the Wi-Fi setup screen, and an offline device only shows a message.
        if (devType.equals("socket") || devType.equals("switch") || devType.equals("thermostat")) {

            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), getActivity());
                toAddDevice(dataBean.getRoomId(), devType);
                return;
            } else if (!deviceBean.getIsOnline()) {
                T.make(R.string.inverterset_set_interver_no_online, getActivity());
                return;
            }

            ITuyaDevice mTuyaDevice = mTuyaDevices.get(devId);
            if (mTuyaDevice != null) {
                //记录此时设备的状态
                isClickOnoff = true;
                currentDevId = devId;
                // The row flips at once before the device answers; for example, a row at 1 sets
                // mSwitch false and shows 0. deviceTimeOut restores it if no confirmation arrives.
                mSwitch = onoff == 1 ? false : true;
                dataBean.setOnoff(mSwitch?1:0);
                mDeviceAdapter.notifyItemChanged(position);

                SchemaDpdBean dpd = dataBean.getDpd();
                // Starts the one-second retry of the command. Its timer and the pending-state
                // fields are shared with onOffDeviceRoom, so a second toggle before the first
                // settles replaces the first one's task and state.
                startTimer(dpd,devType,dataBean.getRoad(), devId, mSwitch, mTuyaDevice);

            }
        } else {
            switch (devType) {
                case "wukong":
                    // wukong devices are toggled through the kit; airDevId must be set before
                    // loginWukong because it finds the handle by this id.
                    airDevId = devId;
                    loginWukong();
                    break;
            }
        }
    }

    private void onOffDeviceRoom(HomeRoomDeviceBean dataBean, int position) {
        String devType = dataBean.getDevType();
        String devId = dataBean.getSn();
        int onoff = dataBean.getOnoff();
        // Same flow as onOffDeviceAll, using the room bean's sn as the device id and updating the
        // room grid row.
        if (devType.equals("socket") || devType.equals("switch") || devType.equals("thermostat")) {

            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), getActivity());
                toAddDevice(dataBean.getRoomId(), devType);
                return;
            } else if (!deviceBean.getIsOnline()) {
                T.make(R.string.inverterset_set_interver_no_online, getActivity());
                return;
            }

            ITuyaDevice mTuyaDevice = mTuyaDevices.get(devId);
            if (mTuyaDevice != null) {
                //记录此时设备的状态
                isClickOnoff = true;
                currentDevId = devId;
                mSwitch = onoff == 1 ? false : true;
                dataBean.setOnoff(mSwitch?1:0);
                mRoomDeviceAdapter.notifyItemChanged(position);

                SchemaDpdBean dpd = dataBean.getDpd();
                startTimer(dpd,devType,dataBean.getRoad(), devId, mSwitch, mTuyaDevice);

            }
        } else {
            switch (devType) {
                case "wukong":
                    airDevId = devId;
                    loginWukong();
                    break;
            }
        }
    }

    /**
     * 如果对应的设备在联网设备列表里没有则需要提醒用户添加设备
     *
     * @param roomId
     */
    private void toAddDevice(int roomId, String addType) {
        Intent intent = new Intent(getContext(), WiFiConfigActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A room id of 0 is sent as -1; any other id, such as 7, is passed through unchanged.
        intent.putExtra("roomId", roomId == 0 ? -1 : roomId);
        intent.putExtra("type", addType);
        intent.putExtra("isRenew", false);
        startActivity(intent);
    }


    private void loginWukong() {
        // Reloads the kit's handle list, then looks for the handle whose serial number, as a
        // string, equals airDevId.
        refreshUser();
        boolean isLogin = false;
        if (!handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {
                long sn = ShineApplication.getKit().getSn(handles.get(i));
                if (String.valueOf(sn).equals(airDevId)) {
                    isLogin = true;
                    handle = handles.get(i);
                    break;
                }
            }
        }
        // A found handle leads to the power toggle; otherwise the device is added to the kit
        // first.
        getOneAirConditionInfo(isLogin);
    }


    /**
     * Set from ShineApplication.getKit() in initWukongControl; the polling task and wkOnclikPower
     * read air info through it.
     */
    private OpenSdkKit acKit;
    /**
     * Handles from the kit, refreshed by refreshUser before each search for airDevId.
     */
    ArrayList<Integer> handles;
    /**
     * Handle matched to airDevId; registerControl and all air-conditioner calls use the value
     * stored here.
     */
    private int handle;

    private void getOneAirConditionInfo(boolean isLogin) {
        // Event ranges are registered for the current handle before either branch runs, so
        // callback can receive the add or control result.
        registerControl();
        if (isLogin) {
            onClickPower();

        } else {
            // After the device is added, the kit reports event 1 to callback, which refreshes the
            // handles and calls updata to find the new handle and toggle the power.
            ShineApplication.getKit().addDev(String.valueOf(airDevId), "123456");

        }
    }


    /**
     * Device id of the wukong row last tapped, compared with each handle's serial number as a
     * string.
     */
    private String airDevId;

    @OnClick({R.id.rlAllLinkage,R.id.cl_show_more, R.id.ivEmptyAdd, R.id.ivLeft, R.id.tvTime, R.id.ivRight, R.id.ivRoomImg, R.id.rlAllScenes, R.id.ivDeviceEmptyAdd, R.id.ivRoomImgEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_show_more:
                // Each action below except show-more and the date picker needs the Tuya login
                // flag; without it the tap does nothing.
                showMoreDevice();
                break;
            case R.id.ivDeviceEmptyAdd:
                //跳转至添加页面，先添加设备
                if (SmartHomeConstant.isIsTuyaLogin()) {
                    jumpTo(AddhomeDeviceActivity.class, false);
                }
                break;
            case R.id.ivEmptyAdd:
                //跳转至添加页面，先添加设备
                if (SmartHomeConstant.isIsTuyaLogin()) {
                    //跳转至房间添加界面
                    Intent addDeviceIntent = new Intent(getActivity(), AddhomeDeviceActivity.class);
                    addDeviceIntent.putExtra("isRoom", true);
                    int nowPost = mRoomAdapter.getNowSelectPosition();
                    // The roomId extra is added only when an item comes back for the current
                    // selection.
                    HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
                    if (bean != null) {
                        addDeviceIntent.putExtra("roomId", bean.getId());
                    }
                    jumpTo(addDeviceIntent, false);
                }
                break;
            case R.id.ivLeft://设备操作历史记录
                if (SmartHomeConstant.isIsTuyaLogin()) {
                    jumpTo(UserOpeHistoryActivity.class, false);
                }
                break;
            case R.id.ivRight:
                if (SmartHomeConstant.isIsTuyaLogin()) {
                    rightDialog(mIvRight);
                }
                break;
            case R.id.ivRoomImg:
                if (SmartHomeConstant.isIsTuyaLogin()) {
                    jumpTo(HomeRoomDetailActivity.class, false);
                    // Posted as sticky right after starting the detail screen, so that screen
                    // still receives the selected room when it registers.
                    EventBus.getDefault().postSticky(mRoomAdapter.getItem(mRoomAdapter.getNowSelectPosition()));
                }
                break;
            case R.id.ivRoomImgEdit: {
                if (SmartHomeConstant.isIsTuyaLogin()) {
                    startActivity(new Intent(getActivity(), HomeRoomEditActivity.class));
                    EventBus.getDefault().postSticky(mRoomAdapter.getItem(mRoomAdapter.getNowSelectPosition()));
                }
                break;
            }
            case R.id.rlAllLinkage:
                if (SmartHomeConstant.isIsTuyaLogin()) {
                    // The linkage entry reacts only when no ammeter is known, showing the
                    // "requirements not met" dialog.
                    if (ammeterList.size() <= 0) {
                        showNotAddDialog();
                    }
                }
                break;
            case R.id.rlAllScenes:
                if (SmartHomeConstant.isIsTuyaLogin()) {
                    jumpTo(EditMyScenesActivity.class, false);
                }
                break;
            case R.id.tvTime: {
                //时间选择
                try {
                    // The picker opens on the stored day; a parse failure skips the dialog
                    // entirely.
                    calendar.setTime(sdfYMD.parse(dateToday));
                    DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {//月份从0开始0-11
                                    // Future days are rejected. A kept day is zero-padded back
                                    // into yyyy-MM-dd, so month index 2 becomes "03" and day 5
                                    // becomes "05".
                                    if (!MyUtils.isFutureTime(getActivity(), 1, year, month, dayOfMonth)) {
                                        String selectDate = String.valueOf(year) + "-"
                                                + (((month + 1) < 10) ? ("0" + (month + 1)) : (month + 1)) + "-"
                                                + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
                                        dateToday = selectDate;
                                        setTimeRefreshEnergy();
                                    }
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) {
                        @Override
                        protected void onStop() {
                        }
                    };
                    dialog.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    private void rightDialog(View v) {
        if (mPopupWindow == null) {
            // The popup and its list are built only on the first call; later calls just show the
            // same window under the anchor view.
            mPopupWindow = new CustomBasePopupWindow(getActivity(), R.layout.item_oss_serverlist, -2, true) {
                @Override
                public void init() {
                    mRightRecycler = (RecyclerView) mPopView.findViewById(R.id.recycleView);
                    mRightRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mRightAdapter = new RightListAdapter(R.layout.item_oss_right_list, mRightList);
                    mRightRecycler.setAdapter(mRightAdapter);
                    mRightAdapter.setOnItemClickListener((adapter1, view1, position) -> {
                        mPopupWindow.dismiss();
                        // Every menu choice is blocked for browse accounts, and for other users it
                        // is ignored until the Tuya login flag is set.
                        if (Cons.isflag) {//体验账号暂时拦截
                            T.toast(R.string.m7);
                        } else {
                            if (SmartHomeConstant.isIsTuyaLogin()) {
                                switch (position) {
                                    case 0://添加设备
                                        jumpTo(AddhomeDeviceActivity.class, false);
                                        break;
                                    case 1://添加房间
                                        jumpTo(HomeRoomAddActivity.class, false);
                                        break;
                                    case 2://添加电表
                                        jumpTo(AmmeterListActivity.class, false);
                                        break;
                                }
                            }

                        }
                    });
                }
            };
        }
        mPopupWindow.showAsDowm(v);
    }

    /**
     * 添加新的充电桩
     */
    private void addChargingPile() {
        // Browse accounts must first enter a code, which the server checks; only code 0 opens the
        // add-charger screen, and otherwise the server's data text is shown. Other users go
        // straight to the add-charger screen.
        if (Cons.isflag) {
            new CircleDialog.Builder()
                    .setTitle(getString(R.string.温馨提示))
                    .setInputHint(getString(R.string.请输入密码))
                    .setInputHeight(100)
                    .configInput(new ConfigInput() {
                        @Override
                        public void onConfig(InputParams params) {
                            params.gravity = Gravity.CENTER;
                            params.textSize = 45;
                        }
                    })
                    .setPositiveInput(getString(R.string.all_ok), new OnInputClickListener() {
                        @Override
                        public void onClick(String text, View v) {
                            Mydialog.Show(getActivity());
                            Map<String, Object> params = new HashMap<>();
                            // The typed text is sent as the code together with the charger user
                            // name.
                            params.put("code", text);
                            params.put("userId", SmartHomeUtil.getChargingUserName());
                            params.put("lan", smarthomeGetLanguage());

                            String json = SmartHomeUtil.mapToJsonString(params);
                            PostUtil.postJson(SmartHomeUrlUtil.postGetDemoCode(), json, new PostUtil.postListener() {
                                @Override
                                public void Params(Map<String, String> params) {

                                }

                                @Override
                                public void success(String json) {
                                    JSONObject object;
                                    try {
                                        object = new JSONObject(json);
                                        int code = object.getInt("code");
                                        if (code == 0) {
                                            Intent intent = new Intent(getActivity(), AddChargingActivity.class);
                                            startActivity(intent);
                                        } else {
                                            String data = object.getString("data");
                                            T.make(data, getContext());
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void LoginError(String str) {

                                }
                            });
                        }
                    })
                    .setNegative(getString(R.string.all_no), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })

                    .show(getActivity().getSupportFragmentManager());
        } else {
            Intent intent = new Intent(getActivity(), AddChargingActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == mRadioGroup) {
            // Picks the chart period. Day and month show the time label, while year hides it; the
            // change then reloads the chart with the new period.
            switch (checkedId) {
                case R.id.radio_button1:
                    type = 0;
                    mTvTime.setVisibility(View.VISIBLE);
                    break;
                case R.id.radio_button2:
                    type = 1;
                    mTvTime.setVisibility(View.VISIBLE);
                    break;
                case R.id.radio_button3:
                    type = 2;
                    mTvTime.setVisibility(View.GONE);
                    break;
            }
            setTimeRefreshEnergy();//切换刷新数据
        }

    }

    private void setTimeRefreshEnergy() {
        try {
            // Formats dateToday for the chosen period. For example, with type 1 the label shows
            // only the year. The chart reloads only when a valid room is selected.
            Date nowDate = sdfYMD.parse(dateToday);
            SimpleDateFormat sdf = new SimpleDateFormat(ctypes[type][1]);
            String selectDate = sdf.format(nowDate);
            mTvTime.setText(selectDate);
            int nowPost = mRoomAdapter.getNowSelectPosition();
            if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
                HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
                if (bean != null) {
                    refreshEnergyAndCost(selectDate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshEnergyAndCost(String ctime) {
        // Requests the energy data for the period in ctypes[type][0] and time ctime, then draws
        // one green bar series from data.ele.
        Mydialog.Show(getActivity());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put("ctype", ctypes[type][0]);
        map.put("ctime", ctime);
        map.put("lan", smarthomeGetLanguage());
        map.put(SmartHomeActionEnum.ROOMELE.getKey(), SmartHomeActionEnum.ROOMELE.getValue());
        String json = SmartHomeUtil.mapToJsonString(map);

        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {

                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    if (code == 0) {
                        List<List<BarEntry>> dataListBar = new ArrayList<>();
                        List<BarEntry> bc = new ArrayList<>();
                        dataListBar.add(bc);
                        // The parser is given dateToday and type rather than ctime, so the bars
                        // line up with the stored day and the current period.
                        dataListBar = MyUtils.parseBarChart1DataType(dataListBar, obj.getJSONObject("data").getJSONObject("ele"), 1, dateToday, type);
                        MyUtils.setBarChartData(getActivity(), mChart, dataListBar, new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);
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
     * 更新设备名字
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditSuccess(DevEditNameBean msg) {
        // Renames the device in both lists. Each lookup uses indexOf with a probe bean carrying
        // only the id, so a match depends on the bean's equals comparing that id.
        if (msg != null) {
            String devId = msg.getDevId();

            List<HomeRoomDeviceBean> data1 = mRoomDeviceAdapter.getData();
            HomeRoomDeviceBean homeRoomDeviceBean = new HomeRoomDeviceBean();
            homeRoomDeviceBean.setSn(devId);
            int homeRoomDevice = data1.indexOf(homeRoomDeviceBean);
            if (homeRoomDevice != -1) {
                data1.get(homeRoomDevice).setName(msg.getName());
                mRoomDeviceAdapter.notifyDataSetChanged();
            }

            List<HomeAllDeviceBean.DataBean> data2 = mDeviceAdapter.getData();
            HomeAllDeviceBean.DataBean allDeviceBean = new HomeAllDeviceBean.DataBean();
            allDeviceBean.setDevId(devId);
            int allDevice = data2.indexOf(allDeviceBean);
            if (allDevice != -1) {
                data2.get(allDevice).setName(msg.getName());
                mDeviceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新设备开关状态
     *
     * @param devId
     * @param onOff
     */
    public void showStatus(String devId, int onOff) {

        // Sets on/off in whichever lists hold the device; the same probe-bean indexOf lookup as
        // showEditSuccess is used, and each list redraws only the changed row.
        List<HomeRoomDeviceBean> data1 = mRoomDeviceAdapter.getData();
        HomeRoomDeviceBean homeRoomDeviceBean = new HomeRoomDeviceBean();
        homeRoomDeviceBean.setSn(devId);
        int homeRoomDevice = data1.indexOf(homeRoomDeviceBean);
        if (homeRoomDevice != -1) {
            data1.get(homeRoomDevice).setOnoff(onOff);
            mRoomDeviceAdapter.notifyItemChanged(homeRoomDevice);
        }

        List<HomeAllDeviceBean.DataBean> data2 = mDeviceAdapter.getData();
        HomeAllDeviceBean.DataBean allDeviceBean = new HomeAllDeviceBean.DataBean();
        allDeviceBean.setDevId(devId);
        int allDevice = data2.indexOf(allDeviceBean);
        if (allDevice != -1) {
            data2.get(allDevice).setOnoff(onOff);
            mDeviceAdapter.notifyItemChanged(allDevice);
        }

    }


    /**
     * 更新设备温度
     *
     * @param devId
     * @param setTemp
     * @param roomTemp
     */
    public void showTemp(String devId, String setTemp, String roomTemp) {
        // Empty temperature strings keep the row's existing values, so a caller can update just
        // one of the two.
        List<HomeRoomDeviceBean> data1 = mRoomDeviceAdapter.getData();
        HomeRoomDeviceBean homeRoomDeviceBean = new HomeRoomDeviceBean();
        homeRoomDeviceBean.setSn(devId);
        int homeRoomDevice = data1.indexOf(homeRoomDeviceBean);
        if (homeRoomDevice != -1) {
            if (!TextUtils.isEmpty(setTemp))
                data1.get(homeRoomDevice).setSetTemp(setTemp);
            if (!TextUtils.isEmpty(roomTemp))
                data1.get(homeRoomDevice).setRoomTemp(roomTemp);
            mRoomDeviceAdapter.notifyItemChanged(homeRoomDevice);
        }

        List<HomeAllDeviceBean.DataBean> data2 = mDeviceAdapter.getData();
        HomeAllDeviceBean.DataBean allDeviceBean = new HomeAllDeviceBean.DataBean();
        allDeviceBean.setDevId(devId);
        int allDevice = data2.indexOf(allDeviceBean);
        if (allDevice != -1) {
            if (!TextUtils.isEmpty(setTemp))
                data2.get(allDevice).setSetTemp(setTemp);
            if (!TextUtils.isEmpty(roomTemp))
                data2.get(allDevice).setRoomTemp(roomTemp);
            mDeviceAdapter.notifyItemChanged(allDevice);
        }
    }

    /**
     * 刷新充电桩列表
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDeviceStatus(MsgEditdeviceStatusBean msg) {
        // Charger changes reload the room and full lists from the server; any other type only
        // updates the on/off state locally through showStatus.
        if (msg.getDevType().equals("charger")) {
            int nowPost = mRoomAdapter.getNowSelectPosition();
            if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
                HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
                if (bean == null) return;
                refreshRoomDeviceList(bean);
            }
            refreshAllDevice();
        } else {
            showStatus(msg.getDevId(), msg.getOnOff());
        }
    }


    @Override
    public void onRemoved(String s) {

    }

    @Override
    public void onStatusChanged(String s, boolean b) {

    }

    @Override
    public void onNetworkStatusChanged(String s, boolean b) {

    }

    @Override
    public void onDevInfoUpdate(String s) {

    }

    /**
     * 涂鸦设备状态实时回调
     *
     * @param s
     * @param s1
     */
    @Override
    public void onDpUpdate(String s, String s1) {
        // Handles live data-point updates from every registered Tuya device. The device type is
        // looked up in the all-devices list, so an id not in that list is ignored.
        LogUtil.d("涂鸦回调:" + s + "--->" + s1);
        String devType = null;
        List<HomeAllDeviceBean.DataBean> data2 = mDeviceAdapter.getData();
        HomeAllDeviceBean.DataBean allDeviceBean = new HomeAllDeviceBean.DataBean();
        allDeviceBean.setDevId(s);
        int allDevice = data2.indexOf(allDeviceBean);
        if (allDevice != -1) {
            devType = data2.get(allDevice).getDevType();
        }
        if (!TextUtils.isEmpty(devType)) {
            switch (devType) {
                case "socket": {
                    try {
                        JSONObject object = new JSONObject(s1);
                        Iterator<String> iterator = object.keys();
                        // Socket updates with more than two keys are skipped; of the rest, only
                        // the on/off key (from dpd, or "1" by default) is acted on.
                        if (object.length() <= 2) {
                            String onffkey = "1";
                            if (data2.get(allDevice).getDpd() != null) {
                                onffkey = data2.get(allDevice).getDpd().getOnoff();
                            }
                            while (iterator.hasNext()) {
                                String key = iterator.next();

                                if (onffkey.equals(key)) {
                                    boolean switch_on = object.getBoolean(key);
                                    //删除定时器启动，更新状态
                                    sendStopMsg(s);
                                    if (switch_on) {
                                        showStatus(s, 1);

                                        //判断是否可见，是否允许请求服务器
                                        if (isFragmentVisible && isClickOnoff) {
                                            returnServer(s, 1, 1, "socket");
                                        }
                                    } else {
                                        showStatus(s, 0);
                                        //判断是否可见，是否允许请求服务器
                                        if (isFragmentVisible && isClickOnoff) {
                                            returnServer(s, 1, 0, "socket");
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "switch": {
                    try {
                        JSONObject object = new JSONObject(s1);
                        Iterator<String> iterator = object.keys();
                        // road is the number of switch channels. roadDps keeps the first road
                        // keys; for example, road 3 with no dpd gives "1", "2" and "3".
                        int road = data2.get(allDevice).getRoad();
                        List<String> dps = new ArrayList<>();
                        List<String> roadDps = new ArrayList<>();

                        SchemaDpdBean dpd = data2.get(allDevice).getDpd();
                        if (dpd != null) {
                            dps.add(dpd.getSwitch_1());
                            dps.add(dpd.getSwitch_2());
                            dps.add(dpd.getSwitch_3());
                            dps.add(dpd.getSwitch_4());
                            dps.add(dpd.getSwitch_5());
                        } else {
                            dps.add("1");
                            dps.add("2");
                            dps.add("3");
                            dps.add("4");
                            dps.add("5");
                        }

                        for (int i = 0; i < road; i++) {
                            if (dps.size() > i) {
                                roadDps.add(dps.get(i));
                            }
                        }

                        // Each matching key sets the whole row to its own value, so the last
                        // matching key processed decides what is shown.
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            if (roadDps.contains(key)) {
                                boolean value = object.getBoolean(key);

                                //删除定时器启动，更新状态
                                sendStopMsg(s);
                                if (value) {
                                    showStatus(s, 1);
                                } else {
                                    showStatus(s, 0);
                                }
                                //判断是否可见，是否允许请求服务器
                                if (isFragmentVisible && isClickOnoff) {
                                    // Reports every channel from 1 to road with the same value,
                                    // then clears isClickOnoff so that later keys in this payload
                                    // are not reported again.
                                    for (int i = 0; i < road; i++) {
                                        switchReturnServer(s, i + 1, value);
                                    }
                                    isClickOnoff = false;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "thermostat": {
                    try {
                        JSONObject object = new JSONObject(s1);
                        Iterator<String> iterator = object.keys();
                        if (object.length() <= 2) {
                            SchemaDpdBean dpd = data2.get(allDevice).getDpd();
                            // Thermostats use power key "101" unless the device's dpd supplies
                            // another.
                            String onffkey = "101";
                            if (data2.get(allDevice).getDpd() != null) {
                                onffkey = dpd.getPower1();
                                dpd.getSettemp();
                                dpd.getRoomtemper();
                                Integer.parseInt(dpd.getSettemp_scale());
                                Integer.parseInt(dpd.getRoomtemper_scale());
                            }
                            while (iterator.hasNext()) {
                                String key = iterator.next();

                                if (onffkey.equals(key)) {
                                    boolean switch_on = object.getBoolean(key);
                                    //删除定时器启动，更新状态
                                    sendStopMsg(s);
                                    if (switch_on) {
                                        showStatus(s, 1);

                                        //判断是否可见，是否允许请求服务器
                                        if (isFragmentVisible && isClickOnoff) {
                                            // Reports the thermostat change under data point 101
                                            // together with the new on/off value.
                                            returnServer(s, 101, 1, "thermostat");
                                        }
                                    } else {
                                        showStatus(s, 0);
                                        //判断是否可见，是否允许请求服务器
                                        if (isFragmentVisible && isClickOnoff) {
                                            returnServer(s, 101, 0, "thermostat");
                                        }
                                    }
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
    }

    private void sendStopMsg(String s) {
        if (currentDevId.equals(s)) {
            // what 0 makes callBack call stopTimer on the main thread.
            Message msg = new Message();
            msg.what = 0;
            mHandler.sendMessage(msg);
        }
    }


    private void switchReturnServer(String mDevId, int switchId, boolean value) {
        // The boolean becomes 1 or 0 and is posted with the 1-based channel number; the response
        // is ignored.
        int onOff = 0;
        if (value) {
            onOff = 1;
        } else {
            onOff = 0;
        }

        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("switchId", switchId);
        jsonMap.put("value", onOff);
        jsonMap.put("lan", String.valueOf(getLanguage()));
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postPanelSettingSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {

            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    private void returnServer(String mDevId, int dp, Object value, String devType) {
        // Cleared first so that one user toggle leads to at most one report, even if more updates
        // arrive.
        isClickOnoff = false;
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("devType", devType);
        Map<String, Object> dps = new HashMap<>();
        // The data point is sent as a nested map keyed by its string form; for example, dp 1 with
        // value 0 becomes {"1":0}.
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

            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    @Override
    public void callback(int skdEvent, int handle, int err_no) {
        // Event 1 refreshes the handles and then finds the handle and toggles the power, while
        // event 4 only refreshes the handles. Events 401 and 402 show the control success and
        // failure messages.
        switch (skdEvent) {
            case 1:
                refreshUser();
                updata();
                break;
            case 4:
                refreshUser();
                break;
            case 401:
                T.make(R.string.m451控制成功, getActivity());
                break;
            case 402:
                T.make(R.string.m452控制失败, getActivity());
                break;
        }
    }

    private void showScenesDialog(ScenesBean.DataBean scenesBean) {
        // Lists the devices of the scene that was just run in a centred dialog; its OK button
        // closes it through the shared dialogFragment field.
        List<SceneLinkageDevSettingBean> conf = scenesBean.getConf();
        ScenesDivceListAdapter adapter = new ScenesDivceListAdapter(R.layout.item_scenes_device_stutas, conf);
        dialogFragment = new CircleDialog.Builder()
                .setGravity(Gravity.CENTER)
                .setWidth(0.75f)
                .setMaxHeight(0.8f)
                .setYoff(0)
                .setRadius(0)
                .setTitleColor(Color.BLACK)
                .setTitle(scenesBean.getName())
                .configTitle(params -> {
                    params.backgroundColor = Color.WHITE;
                    params.styleText = Typeface.BOLD;
                })
                .setItems(adapter, new LinearLayoutManager(getActivity()))
                .setNegative(getString(R.string.all_ok), view -> dialogFragment.dismiss())
                .configNegative(params -> {
                    params.backgroundColor = Color.WHITE;
                    params.textColor = Color.BLACK;
                    params.styleText = Typeface.BOLD;
                    params.topMargin = 0;
                })
                .show(getFragmentManager());
    }

    private void refreshUser() {
        // Replaces the handle list with the kit's current handles; the lookups in loginWukong and
        // updata read it.
        handles = ShineApplication.getKit().getAllDevHandles();
    }

    private void updata() {
        // Finds the handle for airDevId, then registers events and starts the power toggle. If no
        // handle matches, handle keeps its previous value.
        if (!handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {
                long sn = ShineApplication.getKit().getSn(handles.get(i));
                if (String.valueOf(sn).equals(airDevId)) {
                    handle = handles.get(i);
                    break;
                }
            }
        }
        registerControl();
        onClickPower();

    }


    private void registerControl() {

        initWukongControl();
        // Registers this fragment for three event ranges on the current handle, so handle must be
        // set before this call.
        ShineApplication.getKit().registerEvent(0, 99, handle, this);
        ShineApplication.getKit().registerEvent(400, 499, handle, this);
        ShineApplication.getKit().registerEvent(300, 399, handle, this);
    }

    private void initWukongControl() {
        acKit = ShineApplication.getKit();
    }

    public void onClickPower() {
        // Polls the air-conditioner info once a second. The first non-null read posts what 3 (stop
        // polling and toggle), and three reads without a result lead to what 4 (timeout). The task
        // keeps posting until callBack stops the timer.
        if (mWkTimer == null) {
            mWkTimer = new Timer();
        }
        if (wKtimerTask != null) {
            wKtimerTask.cancel();
        }
        Mydialog.Show(getActivity());
        wKtimerTask = new TimerTask() {
            int n = 0;

            @Override
            public void run() {
                if (n < 3) {
                    ClibAirPlugInfo info = acKit.acGetInfo(handle);
                    if (info != null) {
                        Message msg = new Message();
                        msg.what = 3;
                        mHandler.sendMessage(msg);

                    }
                    ++n;
                } else {
                    Message msg = new Message();
                    msg.what = 4;
                    mHandler.sendMessage(msg);
                }

            }
        };
        mWkTimer.schedule(wKtimerTask, 0, 1000);
    }


    private void wkOnclikPower() {
        Mydialog.Dismiss();
        // Reads the info again and sets the opposite of the current power state; for example, a
        // unit that is off is switched on.
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        boolean onoff;
        if (!info.air_work_stat.onoff) {
            onoff = true;
        } else {
            onoff = false;
        }
        acKit.acSetPower(handle, onoff);
        powerDesc(onoff);
    }


    private void powerDesc(boolean onoff) {
        // Updates the device's row and posts the new state, 1 or 0, to the server; the response is
        // ignored.
        int status = 0;
        if (onoff) {
            showStatus(airDevId, 1);
            status = 1;
        } else {
            showStatus(airDevId, 0);
            status = 0;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("devId", airDevId);
            jsonObject.put("onoff", status);
            jsonObject.put("uniqueId", SmartHomeUtil.getUserName());
            jsonObject.put("lan", getLanguage());
        } catch (JSONException e) {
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
            public void LoginError(String str) {
            }
        });
    }

    private void showNotAddDialog() {
        View view = View.inflate(getActivity(), R.layout.dialog_layout_linkage, null);

        ImageView ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        Button btnNext = (Button) view.findViewById(R.id.btn_next);

        // Plain Dialog sized to its content that cannot be cancelled by touching outside; only the
        // button closes it.
        Dialog dialog = new Dialog(getActivity(), R.style.myDialogStyle);
        GlideUtils.getInstance().showImageAct(getActivity(), R.drawable.linkage_notadd_dialog, ivPic);
        tvTitle.setText(R.string.m506暂不满足使用此功能的要求);
        tvContent.setText(R.string.m507请检查是否接入电表或者智慧家庭设备);
        btnNext.setText(R.string.all_ok);
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        int width = AppUtils.getScreenWidth(getActivity());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        btnNext.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }


    private boolean isLogingtuya() {
        // Checks whether the SDK is logged in as the account this user maps to, chosen the same
        // way as in loginTuyaProcess.
        String userName;
        if (Cons.isflag) {
            userName = SmartHomeUtil.getTuyaBrowseAccount();
        } else {
            userName = Cons.userBean.getAccountName();
        }
        return SmartHomeUtil.isLoginTuya(userName);
    }

    /**
     * Requested on/off state of the pending toggle. deviceTimeOut shows its opposite to undo the
     * optimistic update.
     */
    private boolean mSwitch;

    private void startTimer(SchemaDpdBean dpd,String devType,int road,String devId,boolean isOpen,ITuyaDevice mTuyadevice) {

        // A cancelled timer cannot be reused, so stopTimer sets it to null and a new Timer is
        // created here.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }

        Mydialog.Show(getActivity());
        timerTask = new TimerTask() {
            int n = 0;

            @Override
            public void run() {
                // Sends the command right away and then every second, three times in all (n = 0,
                // 1, 2). On the fourth tick it posts what 1, which shows the timeout message and
                // undoes the optimistic update, unless a matching update stopped the timer
                // earlier.
                if (n < 3) {
                    LogUtil.d("请求次数:"+n);
                    switch (devType) {
                        case "switch":
                            allOnoff(dpd,road, devId, isOpen, mTuyadevice);
                            break;
                        case "socket":
                        case "thermostat":
                            allOnoff(dpd, devId, isOpen, mTuyadevice, devType);
                            break;
                    }
                    ++n;
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }

            }
        };
        mTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * 开关动作（所有）
     *
     * @param devId
     * @param isOpen
     */
    private void allOnoff(SchemaDpdBean dpd,int road, String devId, boolean isOpen, ITuyaDevice mTuyaDevice) {
        // Sends one command that sets every channel up to road. Keys come from dpd or default to
        // "1" to "5".
        List<String> dps = new ArrayList<>();
        if (dpd != null) {
            dps.add(dpd.getSwitch_1());
            dps.add(dpd.getSwitch_2());
            dps.add(dpd.getSwitch_3());
            dps.add(dpd.getSwitch_4());
            dps.add(dpd.getSwitch_5());
        } else {
            dps.add("1");
            dps.add("2");
            dps.add("3");
            dps.add("4");
            dps.add("5");
        }

        LinkedHashMap<String, Object> dpMap = new LinkedHashMap<>();
        for (int i = 0; i < road; i++) {
            // Channels beyond the key list fall back to their 1-based index; with five keys, road
            // 6 adds key "6".
            dpMap.put(dps.size() > i ? dps.get(i) : String.valueOf(i + 1), isOpen);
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

    /**
     * 开关动作（所有）
     *
     * @param devId
     * @param isOpen
     */
    private void allOnoff(SchemaDpdBean dpd, String devId, boolean isOpen, ITuyaDevice mTuyaDevice, String type) {
        // Sockets use the onoff key and thermostats the power key, from dpd or the defaults "1"
        // and "101"; any other type falls back to "1".
        String onOffkey = "1";
        String power1 = "101";
        if (dpd != null) {
            onOffkey = dpd.getOnoff();
            power1 = dpd.getPower1();
        }

        LinkedHashMap<String, Object> dpMap = new LinkedHashMap<>();

        if ("thermostat".equals(type)) {
            dpMap.put(power1, isOpen);
        } else if ("socket".equals(type)) {
            dpMap.put(onOffkey, isOpen);
        } else {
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

    private void themostatSensor(String devId, ITuyaDevice mTuyaDevice, String sensor) {
        // Uses the fixed sensor key "111" for callers that have no dpd mapping.
        themostatSensor(devId, mTuyaDevice, String.valueOf(111), sensor);
    }

    private void themostatSensor(String devId, ITuyaDevice mTuyaDevice, String sensorKey, String sensor) {
        // Sends the sensor value as a string under the given key; success and failure are both
        // ignored.
        LinkedHashMap<String, Object> dpMap = new LinkedHashMap<>();
        dpMap.put(sensorKey, sensor);
        SmartHomeUtil.sendCommand(dpMap, devId, mTuyaDevice, new SmartHomeUtil.OperationListener() {
            @Override
            public void sendCommandSucces() {
            }

            @Override
            public void sendCommandError(String code, String error) {
            }
        });
    }

    /**
     * 执行场景
     */
    private void upScenesData(int status, ScenesBean.DataBean dataBean) {
        // Asks the server to run a scene; the user id comes from the scene bean rather than from
        // the current session. A code-0 answer shows the scene's devices, and any other code shows
        // the server's data text.
        JSONObject jsonObject = new JSONObject();
        try {
            String updateKey = SmartTaskEnum.FIRESCENE.getKey();
            String updateVaule = SmartTaskEnum.FIRESCENE.getValue();
            jsonObject.put(updateKey, updateVaule);
            jsonObject.put("sceneId", dataBean.getCid());
            jsonObject.put("userId", dataBean.getUserId());
            jsonObject.put("onoff", status);
            jsonObject.put("lan", smarthomeGetLanguage());
            Mydialog.Show(getActivity());
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        if (code == 0) {
                            showScenesDialog(dataBean);
                        } else {
                            String data = object.getString("data");
                            T.make(data, getContext());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String err) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新联动
     */
    private void upLinkageData(int status, LinkageBean.DataBean dataBean) {
        // Rebuilds a full linkage record, its conditions and their devices and sends it back with
        // the new status. conf must not be null because its size is read. Each device setting is
        // copied by turning it into JSON with Gson.
        JSONObject jsonObject = new JSONObject();
        try {
            String updateKey = SmartTaskEnum.UPDATELINKAGE.getKey();
            String updateVaule = SmartTaskEnum.UPDATELINKAGE.getValue();
            jsonObject.put(updateKey, updateVaule);
            jsonObject.put("lan", smarthomeGetLanguage());
            jsonObject.put("cid", dataBean.getCid());
            jsonObject.put("limitValue", dataBean.getLimitValue());
            jsonObject.put("limitType", dataBean.getLimitType());
            jsonObject.put("loopType", dataBean.getLoopType());
            jsonObject.put("loopValue", dataBean.getLoopValue());
            jsonObject.put("name", dataBean.getName());
            jsonObject.put("status", status);
            jsonObject.put("mainId", dataBean.getMainId());
            jsonObject.put("mainHost", dataBean.getMainHost());
            jsonObject.put("timeValue", dataBean.getTimeValue());
            jsonObject.put("userId", SmartHomeUtil.getUserName());
            JSONArray jsonArray = new JSONArray();
            List<LinkageConditionConfigBean> conf = dataBean.getConf();
            if (conf.size() > 0) {
                for (LinkageConditionConfigBean bean : conf) {
                    JSONObject conditionObj = new JSONObject();
                    conditionObj.put("flag", bean.getFlag());
                    conditionObj.put("limitType", bean.getLimitType());
                    conditionObj.put("limitValue", bean.getLimitValue());
                    List<SceneLinkageDevSettingBean> conf1 = bean.getConf();
                    if (conf1 != null && conf1.size() > 0) {
                        JSONArray devArray = new JSONArray();
                        for (SceneLinkageDevSettingBean devBean : conf1) {
                            String json = new Gson().toJson(devBean);
                            JSONObject deviceJson = new JSONObject(json);
                            devArray.put(deviceJson);
                        }
                        conditionObj.put("conf", devArray);
                    }
                    jsonArray.put(conditionObj);
                }
                jsonObject.put("conf", jsonArray);
            }
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        if (code == 0) {
                            // Code 0 reloads the linkages; the server's data text is shown
                            // whatever the code was.
                            refreshLinkage();
                        }
                        String data = object.getString("data");
                        T.make(data, getContext());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String err) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转至设备详情界面
     */
    private void jumpTodevice(String deviceId, String devType, String roomName, int roomId, int online, String name) {
        // Tuya types must be in the SDK cache before their detail screen opens; otherwise the user
        // is sent to Wi-Fi setup. Tuya screens receive the id as "deviceId" and the other screens
        // as "devId".
        if (devType.equals("socket") || devType.equals("switch") || devType.equals("thermostat")) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), getActivity());
                toAddDevice(roomId, devType);
                return;
            }
        }
        switch (devType) {
            case "thermostat":
                Intent intentThermostat = new Intent(getActivity(), TuyaThemostatNewActivity.class);
                intentThermostat.putExtra("deviceId", deviceId);
                intentThermostat.putExtra("roomName", roomName);
                intentThermostat.putExtra("roomId", roomId);
                intentThermostat.putExtra("devName", name);
                jumpTo(intentThermostat, false);
                break;
            case "socket":
                Intent intentSocket = new Intent(getActivity(), TuyaSocketActivity.class);
                intentSocket.putExtra("deviceId", deviceId);
                intentSocket.putExtra("roomName", roomName);
                intentSocket.putExtra("roomId", roomId);
                intentSocket.putExtra("devName", name);
                jumpTo(intentSocket, false);
                break;
            case "switch":
                Intent intentPanel = new Intent(getActivity(), TuyaPanelActivity.class);
                intentPanel.putExtra("deviceId", deviceId);
                intentPanel.putExtra("roomName", roomName);
                intentPanel.putExtra("roomId", roomId);
                intentPanel.putExtra("devName", name);
                jumpTo(intentPanel, false);
                break;
            case "wukong":
                Intent intentWukong = new Intent(getActivity(), AirConditionNewActivity.class);
                intentWukong.putExtra("devId", deviceId);
                intentWukong.putExtra("devName", name);
                jumpTo(intentWukong, false);
                break;
            case "ameter":
                Intent intentAmeter = new Intent(getActivity(), ElectricMeterDetailActivity.class);
                intentAmeter.putExtra("devId", deviceId);
                intentAmeter.putExtra("online", online);
                intentAmeter.putExtra("devName", name);
                jumpTo(intentAmeter, false);
                break;
            case "charger":
                Intent intentCharging = new Intent(getActivity(), SmarthomeChargingActivity.class);
                intentCharging.putExtra("devId", deviceId);
                jumpTo(intentCharging, false);
                break;
            default:
                // Types without a detail screen show a "not yet available" message.
                T.make(R.string.m暂未开放, getContext());
                break;
        }
    }

    private void stopTimer() {
        // The loading dialog is closed only while the screen is visible.
        if (isFragmentVisible)
            Mydialog.Dismiss();
        if (mTimer != null) {
            mTimer.cancel();
            // timerTask is never null here, because startTimer always sets it when it creates
            // mTimer.
            timerTask.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    //等待设备超时，恢复原来的开关状态
    private void deviceTimeOut() {
        // Shows the opposite of the requested state, which is the state before the tap; for
        // example, a request to turn on (mSwitch true) puts the row back to 0.
        int i = mSwitch ? 0 : 1;
        showStatus(currentDevId, i);
    }

    private void stopWkTimer() {
        if (isFragmentVisible)
            Mydialog.Dismiss();
        // Same teardown as stopTimer, for the wukong polling timer created in onClickPower.
        if (mWkTimer != null) {
            mWkTimer.cancel();
            wKtimerTask.cancel();
            mWkTimer.purge();
            mWkTimer = null;
        }
    }


    private void destroyDevices() {
        // Unregisters and destroys every handle in mTuyaDevices; the map entries themselves are
        // left in place.
        Set<String> keys = mTuyaDevices.keySet();
        for (String id : keys) {
            ITuyaDevice iTuyaDevice = mTuyaDevices.get(id);
            if (iTuyaDevice != null) {
                iTuyaDevice.unRegisterDevListener();
                iTuyaDevice.onDestroy();
            }
        }
    }

    private void registerListener() {
        // Same rebinding as the first half of isConfigNetwork: each Tuya-type row gets a fresh
        // device handle with this fragment as its listener, without touching the row state.
        List<HomeAllDeviceBean.DataBean> data = mDeviceAdapter.getData();
        for (HomeAllDeviceBean.DataBean bean : data) {
            String devType = bean.getDevType();
            if (devType.equals("socket") || devType.equals("switch") || devType.equals("thermostat")) {
                String devId = bean.getDevId();
                ITuyaDevice iTuyaDevice = mTuyaDevices.get(devId);
                if (iTuyaDevice != null) {
                    iTuyaDevice.unRegisterDevListener();
                    iTuyaDevice.onDestroy();
                    mTuyaDevices.remove(devId);
                }
                ITuyaDevice mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
                mTuyaDevice.registerDevListener(this);
                mTuyaDevices.put(devId, mTuyaDevice);
            }
        }
    }

    @Override
    public void callBack(Message msg) {
        try {
            // Message codes: 0 means the device confirmed, so the Tuya retry stops; 1 means the
            // Tuya retry timed out, so the row is restored. 3 means the air info was read, so
            // polling stops and the power toggles; 4 means the air poll timed out.
            switch (msg.what) {
                case 0:
                    //停止定时器
                    stopTimer();
                    break;
                case 1:
                    T.make(getString(R.string.m477等待设备响应超时), getActivity());
                    deviceTimeOut();
                    //停止定时器
                    stopTimer();
                    break;
                case 3:
                    //停止定时器
                    stopWkTimer();
                    wkOnclikPower();
                    break;
                case 4:
                    T.make(getString(R.string.m477等待设备响应超时), getActivity());
                    //停止定时器
                    stopWkTimer();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Only one of the two strips is visible at a time, matching the tab order set in
        // initTabelayout.
        switch (position) {
            case 0:
                rvScenes.setVisibility(View.VISIBLE);
                rvLinkage.setVisibility(View.GONE);
                break;
            case 1:
                rvScenes.setVisibility(View.GONE);
                rvLinkage.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
