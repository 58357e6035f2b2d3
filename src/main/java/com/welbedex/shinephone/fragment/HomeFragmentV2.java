/*
 * Drives the smart-home home screen. The fragment links the user's server login to a Tuya cloud
 * account, then loads devices, rooms, PV linkages and scenes from the app server into
 * RecyclerViews, next to an energy-flow panel. Each server call goes through PostUtil with a JSON
 * body built from the user name and language, and its callback replaces adapter data. Meters in
 * the device list are kept apart in ammeterList and gate the income, energy and linkage features.
 * Device state arrives through per-device ITuyaDevice listeners (onDpUpdate) and the
 * air-conditioner kit's callback (refreshDesc). On/off taps redraw the row at once, then a Timer
 * resends the command and posts codes to mHandler, which stop it on echo or revert on timeout.
 */
package com.welbedex.shinephone.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixnezo.wukit.clibinterface.ClibAirPlugInfo;
import com.ixnezo.wukit.kits.WukitEventHandler;
import com.ixnezo.wukit.support_devs.hi_sets.OpenSdkKit;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.activity.smarthome.AddhomeDeviceActivity;
import com.welbedex.shinephone.activity.smarthome.AirConditionNewActivity;
import com.welbedex.shinephone.activity.smarthome.AmmeterListActivity;
import com.welbedex.shinephone.activity.smarthome.ElectricMeterDetailActivity;
import com.welbedex.shinephone.activity.smarthome.GroBoostActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomAddActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomDetailActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomEditActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomTransferActivity;
import com.welbedex.shinephone.activity.smarthome.LinkageDetailV2Activity;
import com.welbedex.shinephone.activity.smarthome.LinkageListActivity;
import com.welbedex.shinephone.activity.smarthome.MyAllDeviceActivity;
import com.welbedex.shinephone.activity.smarthome.ScenecsAddConditionActivity;
import com.welbedex.shinephone.activity.smarthome.ScenecsAddQuickActivity;
import com.welbedex.shinephone.activity.smarthome.ScenesConditionDetailActivity;
import com.welbedex.shinephone.activity.smarthome.ScenesListActivity;
import com.welbedex.shinephone.activity.smarthome.ScenesQuickDetailActivity;
import com.welbedex.shinephone.activity.smarthome.SettingCurrencyUnitActivity;
import com.welbedex.shinephone.activity.smarthome.SmartHomeEnergyActivity;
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
import com.welbedex.shinephone.bean.SessionBean;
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
import com.welbedex.shinephone.bean.smarthome.IncomeBean;
import com.welbedex.shinephone.bean.smarthome.LinkageStatusBean;
import com.welbedex.shinephone.bean.smarthome.LinkageTaskBean;
import com.welbedex.shinephone.bean.smarthome.PvLinkageBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.bean.smarthome.SchemaDpdBean;
import com.welbedex.shinephone.bean.smarthome.SmartEnergyBean;
import com.welbedex.shinephone.handler.BaseHandlerCallBack;
import com.welbedex.shinephone.handler.NoLeakHandler;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.manager.FamilyManager;
import com.welbedex.shinephone.sqlite.RealmUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MD5andKL;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SpanableStringUtils;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.welbedex.shinephone.view.CustomBasePopupWindow;
import com.welbedex.shinephone.view.DividerItemDecoration;
import com.welbedex.shinephone.view.animView.DirectionAnimView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.res.drawable.CircleDrawable;
import com.mylhyl.circledialog.res.values.CircleColor;
import com.mylhyl.circledialog.res.values.CircleDimen;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 新的首页
 */

public class HomeFragmentV2 extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, IDevListener, WukitEventHandler, BaseHandlerCallBack {
    /**
     * Every bound field below is injected by ButterKnife.bind in onCreateView and released by
     * unbinder.unbind in onDestroyView, so these views are only usable between those two calls.
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    /**
     * Device-tab and room-tab constraint groups; showDeviceOrRoom makes exactly one of them
     * visible at a time.
     */
    @BindView(R.id.group_device)
    Group groupDevice;
    @BindView(R.id.group_room)
    Group groupRoom;
    @BindView(R.id.iv_room_img)
    ImageView ivRoomImg;
    @BindView(R.id.tvRoomDeviceNum)
    TextView tvRoomDeviceNum;
    /**
     * Online-count label; setRoomDeviceInfo hides it when no device in the room is online, while
     * the total count stays visible.
     */
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    @BindView(R.id.tvRoomTemp)
    TextView tvRoomTemp;
    @BindView(R.id.tvRoomHum)
    TextView tvRoomHum;
    @BindView(R.id.rvRoomDevice)
    RecyclerView rvRoomDevice;
    @BindView(R.id.rv_room)
    RecyclerView rvRoom;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    /**
     * Income rows stay hidden from initView until getSpontaneousUseProfit receives result 1 for
     * the first meter.
     */
    @BindView(R.id.gp_income)
    Group gpIncome;
    @BindView(R.id.v_income_background)
    View vIncomeBackground;
    @BindView(R.id.tv_income_title)
    AutofitTextViewThree tvIncomeTitle;
    @BindView(R.id.tv_income_year)
    TextView tvIncomeYear;
    @BindView(R.id.tv_income_year_title)
    AutofitTextViewThree tvIncomeYearTitle;
    @BindView(R.id.tv_income_month_value)
    AutofitTextViewThree tvIncomeMonthValue;
    @BindView(R.id.tv_income_month_title)
    AutofitTextViewThree tvIncomeMonthTitle;
    @BindView(R.id.tv_income_today_value)
    AutofitTextViewThree tvIncomeTodayValue;
    @BindView(R.id.tv_income_today_title)
    AutofitTextViewThree tvIncomeTodayTitle;
    /**
     * Energy-flow panel, shown by showIncomeSystem once a device load finds at least one meter and
     * hidden again when a reload finds none.
     */
    @BindView(R.id.gp_system)
    Group gpSystem;
    @BindView(R.id.ll_setting_income)
    LinearLayout llSettingIncome;
    @BindView(R.id.tv_linkage_power)
    TextView tvLinkagePower;
    @BindView(R.id.tv_my_linkage)
    TextView tvMyLinkage;
    @BindView(R.id.rv_linkage)
    RecyclerView rvLinkage;
    @BindView(R.id.rv_scenecs)
    RecyclerView rvScenecs;
    /**
     * Four flow animations. setAnimViews gives each type 2 and starts it when its power is above
     * zero, or type 1 and stops it otherwise; onResume restarts only the type 2 views because
     * onPause stops all four without touching their type.
     */
    @BindView(R.id.iv_anim1)
    DirectionAnimView ppvAnimView;
    @BindView(R.id.iv_anim2)
    DirectionAnimView gridAnimView;
    @BindView(R.id.iv_anim3)
    DirectionAnimView linkageAnimView;
    @BindView(R.id.iv_anim4)
    DirectionAnimView otherAnimView;
    @BindView(R.id.tv_ppv_value)
    TextView tvPpvValue;
    @BindView(R.id.tv_grid_value)
    TextView tvGridValue;
    @BindView(R.id.tv_linkage_value)
    TextView tvLinkageValue;
    @BindView(R.id.tv_other_value)
    TextView tvOtherValue;
    /**
     * Holds either the text of the single running linkage task or a generic running message;
     * getLinkStatus fills and shows it.
     */
    @BindView(R.id.tv_excute_device)
    TextView tvEcuteTask;
    @BindView(R.id.tv_look_more)
    TextView tvLinkageLookMore;
    @BindView(R.id.rv_device)
    RecyclerView rvDevice;
    /**
     * Expand and collapse toggle for the device list, shown only when more than three non-meter
     * devices loaded and the device tab is active.
     */
    @BindView(R.id.v_more_device)
    View vMoreDevice;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.line_vertical_2)
    View lineVertical2;
    @BindView(R.id.line_vertical_3)
    View lineVertical3;
    @BindView(R.id.iv_ring)
    View ivRing;
    Unbinder unbinder;
    /**
     * Resend timer for Tuya on/off commands. startTimer creates it on demand and stopTimer cancels
     * and nulls it, because a cancelled java.util.Timer cannot schedule again.
     */
    private Timer mTimer;
    /**
     * One ITuyaDevice per Tuya device id, each registered with this fragment as its IDevListener.
     * Device reloads destroy and replace the entry for each id they see, and onDestroyView
     * releases all of them.
     */
    private Map<String, ITuyaDevice> mTuyaDevices;
    /**
     * Delivers the codes posted by the timer tasks and sendStopMsg to callBack: 0 stops the resend
     * timer, 1 is a command timeout, 3 means air-conditioner info is ready, 4 is an
     * air-conditioner timeout.
     */
    private NoLeakHandler mHandler;
    private DialogFragment executeScenesDialog;
    private HomeDeviceMainAdapter mDeviceAdapter;
    private HomeRoomDeviceMainAdapter mRoomDeviceAdapter;
    private HoomRoomAdapter mRoomAdapter;
    /**
     * Air-conditioner kit taken from ShineApplication in initView; used for event registration,
     * handle and serial lookups, and power control.
     */
    private OpenSdkKit acKit;
    /**
     * Power state requested by the last Tuya on/off tap. deviceTimeOut writes the opposite of this
     * value back into the row when no echo arrives in time.
     */
    private boolean mSwitch;
    /**
     * Kit device handles, reloaded by refreshUser. A device id is matched to a handle by comparing
     * the handle's serial number, written as a decimal string, with the id.
     */
    ArrayList<Integer> handles;
    /**
     * Polling timer for the air-conditioner toggle, managed by onClickPower and stopWkTimer in the
     * same way as mTimer.
     */
    private Timer mWkTimer;
    private TimerTask timerTask;
    private TimerTask wKtimerTask;
    private CustomBasePopupWindow mPopupWindow;
    private RecyclerView mRightRecycler;
    private RightListAdapter mRightAdapter;
    private List<ServerRightListBean> mRightList = new ArrayList<>();
    private JSONObject formulaMoneyConf;
    private String plantMoney;
    private String mMoneyUnit = "";
    private MyLinkageAdapter mMyLinkageAdapter;
    /**
     * Meters from the last device reload. It is a HashSet, so iteration order is not insertion
     * order, and wherever the code takes the first meter it means whichever element the set yields
     * first.
     */
    private Set<AmmeterBean> ammeterList = new HashSet<>();
    /**
     * Raw linkage list reply, kept so LinkageListActivity can open without fetching it again.
     */
    private String linkageJsonObject;
    private DialogFragment linkageDialog;
    /**
     * Active tab: 1 for devices, any other value for rooms (onViewClicked passes 2);
     * refreshAllDevice only updates the expand toggle while this is 1.
     */
    private int roomOrDevce;
    /**
     * True until a device list load returns code 0. showDeviceOrRoom(1) fetches only while it is
     * set, so switching tabs back and forth does not reload.
     */
    private boolean isDevNeedfresh = true;
    private DialogFragment loginDialog;
    /**
     * Same rule as isDevNeedfresh for the room list; it is cleared once refreshRoom gets a
     * non-null room list.
     */
    private boolean isRoomNeedfresh = true;
    /**
     * Whether the device list is expanded. Reloads keep the user's choice by passing deviceCount
     * or 3 to setItemCount.
     */
    private boolean isShowMore = false;
    /**
     * Remembers whether the last device load found more than three devices, so returning to the
     * device tab can restore the expand toggle.
     */
    private boolean isMoreVisible = false;
    /**
     * Number of non-meter devices from the last load; this is the row count used when the list is
     * expanded.
     */
    private int deviceCount;
    private MySencesAdapter mySencesAdapter;
    /**
     * Raw scene list reply, handed to ScenesListActivity as its json extra.
     */
    private String scenesJsonObject;
    private DialogFragment selectorScenesDialog;
    /**
     * Id of the device whose on/off command is in flight. sendStopMsg only reacts to echoes from
     * this id, and deviceTimeOut reverts this id's row.
     */
    private String currentDevId = "";
    /**
     * Air-conditioner handle stored by loginWukong and read by wkOnclikPower when mHandler later
     * delivers code 3.
     */
    private int handle;
    /**
     * Gates the progress dialog dismissal inside stopTimer and stopWkTimer.
     */
    private boolean isFragmentVisible = true;
    private boolean isClickOnoff = false;

    /**
     * Binds the views before initView runs, since initView reads nearly every bound field. The
     * EventBus registration pairs with the unregister in onDestroyView, so subscriber methods only
     * run while this view exists.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_v2, container, false);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restart only the animations whose type is still 2; onPause stopped all four but left
        // their types untouched.
        if (gridAnimView.getType() == 2) {
            gridAnimView.startAnimation();
        }
        if (ppvAnimView.getType() == 2) {
            ppvAnimView.startAnimation();
        }
        if (linkageAnimView.getType() == 2) {
            linkageAnimView.startAnimation();
        }
        if (otherAnimView.getType() == 2) {
            otherAnimView.startAnimation();
        }

        // Reload the kit's handle list, then subscribe to the kit's event ranges; callback acts
        // only on events 1, 4, 401 and 402 and ignores the rest.
        refreshUser();
        acKit.registerEvent(0, 99, 0, this);
        acKit.registerEvent(100, 199, 0, this);
        acKit.registerEvent(0, 99, 0, this);
        acKit.registerEvent(400, 499, 0, this);
        acKit.registerEvent(300, 399, 0, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        acKit.unRegisterEvent(this);
        // Each device instance is unregistered and destroyed before the map is cleared, so no Tuya
        // listener can call back into views that have just been unbound.
        for (ITuyaDevice device : mTuyaDevices.values()) {
            device.unRegisterDevListener();
            device.onDestroy();
        }
        mTuyaDevices.clear();
        // Cancel both timers; their tasks would otherwise keep posting codes to mHandler after the
        // view is gone.
        stopTimer();
        stopWkTimer();
    }

    private void initView() {
        tvTitle.setText(R.string.家庭能源);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ivLeft.setImageResource(R.drawable.smarthome_history_ope);
        ivRight.setImageResource(R.drawable.plant_adddevice);
        // The order of these titles and icons fixes the positions rightDialog switches on: 0 add
        // device, 1 add room, 2 meter list, 3 boost sync.
        String[] rightTitles = {getString(R.string.m添加设备), getString(R.string.m添加房间), getString(R.string.m添加电表), getString(R.string.mShineBoost)};
        int[] rightResId = {R.drawable.home_device, R.drawable.home_house, R.drawable.add_ammeter, R.drawable.fresh_shineboost};
        for (int i = 0; i < rightTitles.length; i++) {
            ServerRightListBean bean = new ServerRightListBean();
            bean.setResIdIcon(rightResId[i]);
            bean.setTitle(rightTitles[i]);
            mRightList.add(bean);
        }
        swipeRefresh.setColorSchemeResources(R.color.headerView);
        // Pull-to-refresh retries the Tuya login chain only when the login or home setup has not
        // finished, then reloads all four lists; each request's callback clears the spinner on
        // success or error.
        swipeRefresh.setOnRefreshListener(() -> {
            if (!SmartHomeConstant.isIsTuyaLogin() || !SmartHomeConstant.isIsHomeInit()) {
                initTuya();
            }
            refreshLinkage();
            refreshMyScenes();
            refreshAllDevice();
            refreshRoom();
        });
        // Starts the server check that decides between Tuya login and registration; the rest of
        // the chain runs in its callbacks.
        initTuya();
        acKit = ShineApplication.getKit();
        SmartHomeConstant.initMaps();
        ammeterList = new HashSet<>();
        // Both must exist before any device reload registers instances or any on/off tap starts a
        // resend timer.
        mTuyaDevices = new HashMap<>();
        mHandler = new NoLeakHandler<>(this);
        rvDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<HomeAllDeviceBean.DataBean> mDeviceList = new ArrayList<>();
        // The expand toggle starts hidden; refreshAllDevice shows it once more than three
        // non-meter devices load.
        MyUtils.hideAllView(View.GONE, vMoreDevice, vDivider, ivMore);
        mDeviceAdapter = new HomeDeviceMainAdapter(getContext(), R.layout.item_home_all_device_main, mDeviceList);
        rvDevice.setAdapter(mDeviceAdapter);
        mDeviceAdapter.setOnItemChildClickListener(this);
        // Empty view for the device list; its add icon opens the add-device screen.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.nodevice_layout, rvDevice, false);
        TextView tvEmptyText = view.findViewById(R.id.tvEmptyAdd);
        tvEmptyText.setText(R.string.m297暂无设备);
        ivEmptyAdd = view.findViewById(R.id.ivEmptyAdd);
        ivEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(AddhomeDeviceActivity.class, false);
            }
        });
        mDeviceAdapter.setEmptyView(view);

        // Rooms scroll horizontally; the selected room's devices appear below in a two-column
        // grid.
        rvRoom.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        List<HomeRoomBean> mRoomList = new ArrayList<>();
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.xa15);
        rvRoom.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, true, R.color.note_bg_white, dimensionPixelSize));
        mRoomAdapter = new HoomRoomAdapter(R.layout.item_home_room, mRoomList);
        rvRoom.setAdapter(mRoomAdapter);
        mRoomAdapter.setOnItemClickListener(this);

        rvRoomDevice.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        List<HomeRoomDeviceBean> mRoomDeviceList = new ArrayList<>();
        mRoomDeviceAdapter = new HomeRoomDeviceMainAdapter(getContext(), R.layout.item_home_room_device_main, mRoomDeviceList);
        rvRoomDevice.setAdapter(mRoomDeviceAdapter);
        mRoomDeviceAdapter.setOnItemClickListener(this);
        mRoomDeviceAdapter.setOnItemChildClickListener(this);

        // Selecting the device tab also triggers the first device load, because isDevNeedfresh
        // starts true.
        showDeviceOrRoom(1);

        // Placeholder income titles; getSpontaneousUseProfit rewrites the three period titles with
        // units once the server returns a unit.
        String stringBuilder00 = getString(R.string.m216自发自用);
        tvIncomeTitle.setText(stringBuilder00);
        vIncomeBackground.setBackgroundResource(R.drawable.home_income_background);
        String stringBuilder0 = getString(R.string.inverter_allquantity) + "/" + getString(R.string.m128总收益);
        tvIncomeYearTitle.setText(stringBuilder0);
        String stringBuilder1 = getString(R.string.m今日);
        tvIncomeTodayTitle.setText(stringBuilder1);
        String stringBuilder2 = getString(R.string.m本月);
        tvIncomeMonthTitle.setText(stringBuilder2);
        // Income, system and settings views stay hidden until a device load finds a meter and the
        // income request answers.
        vIncomeBackground.setVisibility(View.GONE);
        gpIncome.setVisibility(View.GONE);
        gpSystem.setVisibility(View.GONE);
        llSettingIncome.setVisibility(View.GONE);
        MyUtils.hideAllView(View.GONE, lineVertical2, lineVertical3, ivRing, tvEcuteTask, tvLinkageLookMore);
        // The linkage energy label starts at 0 kWh until setEnergyViews replaces it with the
        // server's total.
        String stringBuilder44 = getString(R.string.光伏联动电量)
                + "(" + getString(R.string.m64累计_ios) +
                ")" + " : " + 0 + "kWh";
        tvLinkagePower.setText(stringBuilder44);
        tvMyLinkage.setText(R.string.m400光伏联动);
        rvLinkage.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        List<PvLinkageBean> mLinkageList = new ArrayList<>();
        // The list starts with just the custom tile (item type -1), so the add tile is visible
        // before the first linkage load completes.
        addLinkageCustom(mLinkageList);
        mMyLinkageAdapter = new MyLinkageAdapter(getContext(), mLinkageList);
        rvLinkage.setAdapter(mMyLinkageAdapter);
        dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.xa20);
        // This divider instance is also added to the scene list below, giving both horizontal
        // lists the same spacing.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, false, R.color.white, dimensionPixelSize);
        rvLinkage.addItemDecoration(dividerItemDecoration);
        mMyLinkageAdapter.setOnItemClickListener(this);
        mMyLinkageAdapter.setOnItemChildClickListener(this);
        refreshLinkage();

        rvScenecs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        List<ScenesBean.DataBean> mScenesList = new ArrayList<>();
        // Same pattern as the linkage list: start with only the custom scene tile, then load the
        // real scenes.
        addSceneCustom(mScenesList);
        mySencesAdapter = new MySencesAdapter(getContext(), mScenesList);
        rvScenecs.setAdapter(mySencesAdapter);
        rvScenecs.addItemDecoration(dividerItemDecoration);
        mySencesAdapter.setOnItemChildClickListener(this);
        mySencesAdapter.setOnItemClickListener(this);
        refreshMyScenes();
    }

    /**
     * Shows the device tab for 1 and the room tab for any other value, restyling the two tab
     * labels bold and normal, and loads that tab's data only when it has not loaded successfully
     * yet.
     */
    private void showDeviceOrRoom(int deviceRoom) {
        roomOrDevce = deviceRoom;
        if (deviceRoom == 1) {
            groupDevice.setVisibility(View.VISIBLE);
            // Brings the expand toggle back only if the last device load found more than three
            // devices; leaving the tab hides it.
            if (isMoreVisible) {
                MyUtils.showAllView(vMoreDevice, vDivider, ivMore);
            }
            groupRoom.setVisibility(View.GONE);
            // Colors need a context; without an attached activity only the visibility switches and
            // the labels keep their old style.
            if (getActivity() != null) {
                tvDevice.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_bg_white));
                tvRoom.setTextColor(ContextCompat.getColor(getActivity(), R.color.content_bg_white));
                tvDevice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvRoom.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (isDevNeedfresh) {
                refreshAllDevice();
            }
        } else {
            MyUtils.hideAllView(View.GONE, vMoreDevice, vDivider, ivMore);
            groupDevice.setVisibility(View.GONE);
            groupRoom.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                tvRoom.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_bg_white));
                tvDevice.setTextColor(ContextCompat.getColor(getActivity(), R.color.content_bg_white));
                tvRoom.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvDevice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (isRoomNeedfresh) {
                refreshRoom();
            }
        }
    }


    /**
     * Routes child-view taps by the adapter that raised them. Each block checks adapter identity,
     * so only one block acts on a tap even though they are separate if statements.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (adapter == mMyLinkageAdapter) {
            PvLinkageBean dataBean = mMyLinkageAdapter.getData().get(position);
            int itemType = dataBean.getItemType();
            switch (view.getId()) {
                case R.id.ivOnoff:
                    // A status of "0" means off, so the tap asks for 1; any other status value
                    // asks for 0.
                    String status = dataBean.getStatus();
                    if ("0".equals(status)) {
                        upLinkageData(1, dataBean);
                    } else {
                        upLinkageData(0, dataBean);
                    }
                    break;
                case R.id.iv_add_linkage:
                    // Adding a linkage needs a meter; without one the dialog explains that the
                    // requirement is not met.
                    if (ammeterList.size() > 0) {
                        selectorAmmeter();
                    } else {
                        showNotAddDialog();
                    }
                    break;
                case R.id.background_parent:
                    // Item type -1 is the custom tile from addLinkageCustom; tapping its
                    // background does nothing.
                    if (itemType == -1) {
                        return;
                    }
                    List<PvLinkageBean.DeviceBean> conf = dataBean.getConf();
                    Intent intent = new Intent(getActivity(), LinkageDetailV2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("ammeterlist", new ArrayList<>(ammeterList));
                    bundle.putString("ammeterId", dataBean.getMainId());
                    bundle.putParcelable("pvLinkageBean", dataBean);
                    // Only the first device entry of conf and its condition list reach the detail
                    // screen.
                    if (conf != null && conf.size() > 0) {
                        PvLinkageBean.DeviceBean deviceBean = conf.get(0);
                        bundle.putParcelable("deviceBean", deviceBean);
                        bundle.putParcelableArrayList("linkageTaskBeans", (ArrayList) deviceBean.getCondition());
                    }
                    intent.putExtras(bundle);
                    jumpTo(intent, false);
                    break;
            }
        }
        if (adapter == mDeviceAdapter) {
            HomeAllDeviceBean.DataBean dataBean = (HomeAllDeviceBean.DataBean) mDeviceAdapter.getData().get(position);
            if (dataBean == null) return;
            // Close any open swipe menu on this row before acting, so the row does not stay slid
            // open after the tap.
            EasySwipeMenuLayout swipeMenuLayout = (EasySwipeMenuLayout) mDeviceAdapter.getViewByPosition(rvDevice, position, R.id.es);
            if (swipeMenuLayout != null) {
                swipeMenuLayout.resetStatus();
            }
            switch (view.getId()) {
                case R.id.content:
                    HomeAllDeviceBean.DataBean deviceBean = (HomeAllDeviceBean.DataBean) mDeviceAdapter.getData().get(position);
                    if (deviceBean != null) {
                        String devType = deviceBean.getDevType();
                        String devId = deviceBean.getDevId();
                        String roomName = deviceBean.getRoomName();
                        int roomId = deviceBean.getRoomId();
                        int online = deviceBean.getOnline();
                        String name = deviceBean.getName();
                        String mode = deviceBean.getMode();
                        String host = deviceBean.getHost();
                        // Opens the matching detail screen; jumpTodevice first checks that Tuya
                        // devices are still known to the SDK.
                        jumpTodevice(devId, devType, roomName, roomId, online, name, mode, host);
                    }
                    break;
                case R.id.rl_switch:
                    onOffDeviceAll(dataBean, position);
                    break;
                case R.id.tv_transfer:
                    // Transfer only runs after the confirmation dialog; transferDevice itself
                    // refuses meters.
                    OssUtils.circlerDialog(getActivity(), true, getString(R.string.m转移设备),
                            -1, false, () -> transferDevice(position));
                    break;
                case R.id.tv_sticky:
                    // Pinning stores the current time for this user and device in Realm, and
                    // refreshAllDevice later sorts newest pin first. The row moves to index 0
                    // immediately so the list matches without a reload.
                    HomeAllDeviceBean.DataBean item1 = mDeviceAdapter.getItem(position);
                    if (item1 != null) {
                        HomeDevSortBean homeDevSortBean = new HomeDevSortBean();
                        homeDevSortBean.setUserId(Cons.userBean.getId());
                        homeDevSortBean.setDevId(item1.getDevId());
                        homeDevSortBean.setTime(String.valueOf(System.currentTimeMillis()));
                        RealmUtils.addSmartTopDev(homeDevSortBean);
                        List<HomeAllDeviceBean.DataBean> data = mDeviceAdapter.getData();
                        data.add(0, data.remove(position));
                        mDeviceAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.tv_delete:
                    HomeAllDeviceBean.DataBean item = mDeviceAdapter.getItem(position);
                    if (item != null) {
                        // Meters get their own delete dialog; other devices first warn that their
                        // scene and linkage entries are removed with them.
                        if (item.getDevType().equals("ameter")) {
                            deleteAmeter(item.getDevId(), position);
                        } else {
                            OssUtils.circlerDialog(getActivity(), true, getString(R.string.删除该设备将会删除情景和联动下的该设备),
                                    -1, false, () -> deleteDevice(position));
                        }
                    }
                    break;
            }
        }
        if (adapter == mRoomDeviceAdapter) {
            HomeRoomDeviceBean homeRoomDeviceBean = mRoomDeviceAdapter.getData().get(position);
            if (homeRoomDeviceBean == null) return;
            switch (view.getId()) {
                case R.id.cl_onoff:
                    onOffDeviceRoom(homeRoomDeviceBean, position);
                    break;
            }
        }
        if (adapter == mySencesAdapter) {
            ScenesBean.DataBean dataBean = (ScenesBean.DataBean) mySencesAdapter.getData().get(position);
            if (dataBean == null) return;
            String isCondition = dataBean.getIsCondition();
            String beanJson = new Gson().toJson(dataBean);
            switch (view.getId()) {
                case R.id.ivMore:
                    toScenesDetail(isCondition, beanJson);
                    break;
                // The add button sits on the custom scene tile; addScenes asks which type of scene
                // to create.
                case R.id.iv_add_scenes:
                    addScenes();
                    break;
            }
        }
    }

    /**
     * isCondition "1" opens the conditional-scene detail, any other value the quick-scene detail;
     * both receive the scene as Gson JSON.
     */
    private void toScenesDetail(String isCondition, String beanJson) {
        if ("1".equals(isCondition)) {
            Intent intent = new Intent(getContext(), ScenesConditionDetailActivity.class);
            intent.putExtra("beanJson", beanJson);
            jumpTo(intent, false);
        } else {
            Intent intent = new Intent(getContext(), ScenesQuickDetailActivity.class);
            intent.putExtra("beanJson", beanJson);
            jumpTo(intent, false);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (adapter == mRoomAdapter) {
            // Clear the grid first so the previous room's devices are not shown while the new room
            // loads.
            List<HomeRoomDeviceBean> newList = new ArrayList<>();
            mRoomDeviceAdapter.replaceData(newList);
            mRoomAdapter.setNowSelectPosition(position);
            HomeRoomBean bean = mRoomAdapter.getItem(position);
            if (bean != null) {
                refreshRoomDeviceList(bean);
                String imgPath = bean.getCdn();
                GlideUtils.getInstance().showImageAct(getActivity(), R.drawable.home_keting, R.drawable.home_keting, imgPath, ivRoomImg);
            }
        }
        if (adapter == mySencesAdapter) {
            ScenesBean.DataBean dataBean = (ScenesBean.DataBean) mySencesAdapter.getData().get(position);
            if (dataBean == null) return;
            String beanJson = new Gson().toJson(dataBean);
            int itemType = dataBean.getItemType();
            // The custom tile (type -1) is not a scene; its add button is handled in
            // onItemChildClick instead.
            if (itemType == -1) {
                return;
            }
            String isCondition = dataBean.getIsCondition();
            List<SceneLinkageDevSettingBean> conf = dataBean.getConf();
            // Scenes with no device settings, and every conditional scene, open their detail page;
            // a quick scene that has settings is run at once through upScenesData.
            if (conf == null || conf.size() == 0 || "1".equals(isCondition)) {
                toScenesDetail(isCondition, beanJson);
            } else {
                upScenesData(dataBean);
            }
        }
        if (adapter == mRoomDeviceAdapter) {
            HomeRoomDeviceBean homeRoomDeviceBean = mRoomDeviceAdapter.getData().get(position);
            if (homeRoomDeviceBean != null) {
                String devType = homeRoomDeviceBean.getDevType();
                String devId = homeRoomDeviceBean.getSn();
                String name = homeRoomDeviceBean.getName();
                String mode = homeRoomDeviceBean.getMode();
                String host = homeRoomDeviceBean.getHost();
                String roomName = null;
                // Room tiles carry no online flag, so 1 is passed; roomName stays null and roomId
                // -1 when the selected position is outside the room list.
                int roomId = -1;
                int nowPost = mRoomAdapter.getNowSelectPosition();
                if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
                    HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
                    if (bean != null) {
                        roomName = bean.getName();
                        roomId = bean.getId();
                    }
                }
                jumpTodevice(devId, devType, roomName, roomId, 1, name, mode, host);
            }
        }
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.tv_device, R.id.tv_room, R.id.ll_power_more, R.id.ll_linkage_more,
            R.id.v_more_device, R.id.v_income_background, R.id.ll_setting_income, R.id.ll_scenecs_more, R.id.tv_look_more,R.id.iv_room_img, R.id.iv_room_img_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                jumpTo(UserOpeHistoryActivity.class, false);
                break;
            case R.id.ivRight:
                rightDialog(ivRight);
                break;
            case R.id.tv_device:
                showDeviceOrRoom(1);
                break;
            case R.id.tv_room:
                showDeviceOrRoom(2);
                break;
            // Passes the cached scene reply, which is null until refreshMyScenes has succeeded
            // once.
            case R.id.ll_scenecs_more:
                Intent intent = new Intent(getActivity(), ScenesListActivity.class);
                intent.putExtra("json", scenesJsonObject);
                jumpTo(intent, false);
                break;
            case R.id.v_income_background:
            case R.id.ll_setting_income:
                Intent intentProfig = new Intent(getContext(), SettingCurrencyUnitActivity.class);
                // formulaMoneyConf is only set after a successful income load; plantMoney is
                // passed even while still null.
                if (formulaMoneyConf != null) {
                    intentProfig.putExtra("formulaMoneyConf", formulaMoneyConf.toString());
                }
                intentProfig.putExtra("plantMoney", plantMoney);
                jumpTo(intentProfig, false);
                break;
            case R.id.iv_room_img:
                // Room detail and room edit both require the Tuya login; without it the tap does
                // nothing.
                if (SmartHomeConstant.isIsTuyaLogin()) {
                    HomeRoomBean item2 = mRoomAdapter.getItem(mRoomAdapter.getNowSelectPosition());
                    if (item2 == null) break;
                    Intent intent2 = new Intent(getActivity(), HomeRoomDetailActivity.class);
                    String toJson2 = new Gson().toJson(item2);
                    intent2.putExtra("homeBean", toJson2);
                    // the room's boost hands the home's meters on to its PV linkage
                    intent2.putParcelableArrayListExtra("ammeterlist", new ArrayList<>(ammeterList));
                    startActivity(intent2);
                }
                break;
            case R.id.iv_room_img_edit:
                if (SmartHomeConstant.isIsTuyaLogin()) {
                    HomeRoomBean item = mRoomAdapter.getItem(mRoomAdapter.getNowSelectPosition());
                    if (item == null) break;
                    Intent intent1 = new Intent(getActivity(), HomeRoomEditActivity.class);
                    String toJson = new Gson().toJson(item);
                    intent1.putExtra("homeBean", toJson);
                    startActivity(intent1);
                }
                break;
            case R.id.v_more_device:
                showMoreDevice();
                break;

            case R.id.ll_linkage_more:
            case R.id.tv_look_more:
                // Returns rather than breaks; without the Tuya login the tap is ignored.
                if (!SmartHomeConstant.isIsTuyaLogin()) return;
                if (ammeterList.size() > 0) {
                    Intent intent1 = new Intent(getActivity(), LinkageListActivity.class);
                    intent1.putParcelableArrayListExtra("ammeterlist", new ArrayList<>(ammeterList));
                    intent1.putExtra("addType", 1);
                    // The first meter the set yields becomes the preselected meter on the linkage
                    // list.
                    intent1.putExtra("ammeterId", new ArrayList<>(ammeterList).get(0).getDeviceSn());
                    intent1.putExtra("json", linkageJsonObject);
                    jumpTo(intent1, false);
                } else {
                    showNotAddDialog();
                }
                break;
            case R.id.ll_power_more:
                jumpTo(SmartHomeEnergyActivity.class, false);
                break;
        }
    }

    /**
     * ----------------------------------------------------涂鸦相关初始化-----------------------------------------------------------
     **/
    private void initTuya() {
        // Asks the app server whether this user already has a Tuya account and hands its isTuya
        // flag to loginTuyaProcess. A reply without that flag, or one that is not JSON, is caught
        // and logged, and the chain stops there.
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }
        // A LinkedHashMap keeps the keys in insertion order in the JSON body.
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
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    boolean isTuya = object.getBoolean("isTuya");
                    loginTuyaProcess(isTuya);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String message) {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Picks the account name (the browse account when Cons.isflag is set, else the logged-in
     * account) and derives the Tuya password from it with MD5andKL. With an existing account
     * already logged in locally, setup continues at once; with one not logged in it logs in;
     * without an account it registers first.
     */
    private void loginTuyaProcess(boolean isTuya) {
        String userName;
        if (Cons.isflag) {
            userName = SmartHomeUtil.getTuyaBrowseAccount();
        } else {
            userName = Cons.userBean.getAccountName();
        }
        String password = MD5andKL.encryptPassword(userName);
        if (isTuya) {
            if (SmartHomeUtil.isLoginTuya(userName)) {
                SmartHomeConstant.setIsTuyaLogin(true);
                updataTuyaUser();
                isNeedCreateHome();
            } else {
                loginTuya(userName, password, false);
            }
        } else {
            registerTuya(userName, password);
        }
    }


    /**
     * Offers the two scene kinds; each button opens its creation screen and closes the dialog only
     * when the Tuya login is done, otherwise the dialog stays open.
     */
    private void addScenes() {
        selectorScenesDialog = new CircleDialog.Builder()
                .setTitle(getString(R.string.场景类型))
                .setWidth(0.8f)
                .setBodyView(R.layout.scenes_type_dialog_layout, view -> {
                    CircleDrawable bgCircleDrawable = new CircleDrawable(CircleColor.DIALOG_BACKGROUND, 0, 0, CircleDimen.DIALOG_RADIUS, CircleDimen.DIALOG_RADIUS);
                    view.setBackgroundDrawable(bgCircleDrawable);
                    view.findViewById(R.id.iv_onclick).setOnClickListener(view1 -> {
                        if (SmartHomeConstant.isIsTuyaLogin()) {
                            jumpTo(ScenecsAddQuickActivity.class, false);
                            selectorScenesDialog.dismiss();
                        }
                    });
                    view.findViewById(R.id.iv_condition).setOnClickListener(view1 -> {
                        if (SmartHomeConstant.isIsTuyaLogin()) {
                            jumpTo(ScenecsAddConditionActivity.class, false);
                            selectorScenesDialog.dismiss();
                        }
                    });
                })
                .show(getFragmentManager());
    }

    /**
     * Runs the SDK's account upgrade only when checkVersionUpgrade reports it is needed. The
     * dialog shown here is dismissed on upgrade error, and otherwise by later steps such as
     * initHome.
     */
    private void updataTuyaUser() {
        LogUtil.d("开始检测涂鸦用户是否需要升级..." + System.currentTimeMillis());
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }
        boolean checkVersionUpgrade = TuyaHomeSdk.getUserInstance().checkVersionUpgrade();
        LogUtil.d("开始检测需要升级结束..." + System.currentTimeMillis());
        if (checkVersionUpgrade) {
            // 升级
            TuyaHomeSdk.getUserInstance().upgradeVersion(new IResultCallback() {
                @Override
                public void onError(String errorCode, String errorMsg) {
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
     * Creates a home when the account has none, otherwise initialises the existing one; both paths
     * end in initHome, and an error goes to showLoginError.
     */
    private void isNeedCreateHome() {
        LogUtil.d("开始检测是否需要创建家庭..." + System.currentTimeMillis());
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }
        SmartHomeUtil.getHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                LogUtil.d("检测是否需要创建家庭完成" + System.currentTimeMillis());
                if (SmartHomeUtil.isEmpty(list)) {
                    createHome();
                } else {
                    initHome();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Mydialog.Dismiss();
                showLoginError(errorCode, errorMsg);
            }
        });
    }

    /**
     * A new home gets the name "MyHome" and one room "bedroom"; on success setup continues with
     * initHome, while on failure it stops after closing the dialog.
     */
    private void createHome() {
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }
        ArrayList<String> rooms = new ArrayList<>();
        rooms.add("bedroom");
        SmartHomeUtil.createHome("MyHome", rooms, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                initHome();
                LogUtil.d("创建家庭成功");
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Mydialog.Dismiss();
                LogUtil.d("创建家庭失败");
            }
        });
    }

    /**
     * Loads the current home's details using FamilyManager's home id. Success marks the home
     * initialised, which refreshAllDevice checks before creating device instances, and then binds
     * instances for rows already on screen through isConfigNetwork.
     */
    private void initHome() {
        LogUtil.d("开始初始化家庭..." + System.currentTimeMillis());
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        LogUtil.d("获取家庭id..." + System.currentTimeMillis());
        SmartHomeUtil.getHomeDetail(homeId, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                SmartHomeConstant.setIsHomeInit(true);
                isConfigNetwork();
                Mydialog.Dismiss();
                LogUtil.d("家庭初始化成功" + System.currentTimeMillis());
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Mydialog.Dismiss();
                LogUtil.d("家庭初始化失败：" + errorCode + ":" + errorMsg);
                showLoginError(errorCode, errorMsg);
            }
        });
    }

    /**
     * After registering, or when the account already exists, it logs in with needRegister true.
     * That reports the new Tuya uid to the server and stops a later wrong-password error from
     * looping back into registration.
     */
    private void registerTuya(final String userName, final String password) {
        SmartHomeUtil.registerTuya(getActivity(), userName, password, new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                LogUtil.d("注册涂鸦成功");
                loginTuya(userName, password, true);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // An existing account is recognised by its error code or by the matching error
                // message text.
                if ("IS_EXISTS".equals(errorCode) || "账户已存在".equals(errorMsg)) {
                    loginTuya(userName, password, true);
                } else {
                    Mydialog.Dismiss();
                    showLoginError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * On success the Tuya uid is reported to the server when needRegister is set, then the login
     * flag is set and the upgrade check and home setup follow.
     */
    private void loginTuya(final String tuyaUserName, final String tuyaPassword, final boolean needRegister) {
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
                isNeedCreateHome();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // A wrong-password reply on a plain login is taken to mean there is no account
                // yet, so registration is tried once. With needRegister already true this branch
                // is skipped, which breaks a register-login cycle.
                if (!needRegister && ("USER_PASSWD_WRONG".equals(errorCode) || "账号或密码错误！".equals(errorMsg))) {
                    registerTuya(tuyaUserName, tuyaPassword);
                } else {
                    showLoginError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Sends the Tuya uid for this user to the app server; the reply is only logged and failures
     * are ignored.
     */
    private void registerTuyaToServer(User user) {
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
            public void LoginError(String message) {

            }
        });
    }

    /**
     * An invalid session, by error code or by a message containing the re-login text, is retried
     * silently with a fresh login. Every other error shows a dialog whose button restarts the
     * whole chain from initTuya.
     */
    private void showLoginError(String errorCode, String errorMsg) {
        String userName;
        if ("USER_SESSION_INVALID".equals(errorCode) || errorMsg.contains("重新登录")) {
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
                        CircleDrawable bgCircleDrawable = new CircleDrawable(CircleColor.DIALOG_BACKGROUND, CircleDimen.DIALOG_RADIUS, CircleDimen.DIALOG_RADIUS, CircleDimen.DIALOG_RADIUS, CircleDimen.DIALOG_RADIUS);
                        view.setBackgroundDrawable(bgCircleDrawable);
                        ImageView ivPic = view.findViewById(R.id.iv_pic);
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        TextView tvContent = view.findViewById(R.id.tv_content);
                        Button btnNext = view.findViewById(R.id.btn_next);
                        GlideUtils.getInstance().showImageAct(getActivity(), R.drawable.linkage_notadd_dialog, ivPic);
                        tvTitle.setText(R.string.m1149家庭能源账号登录失败_ios);
                        tvContent.setText(R.string.m1150请点击重新登录_ios);
                        btnNext.setText(R.string.login);
                        btnNext.setOnClickListener(v -> {
                            initTuya();
                            loginDialog.dismiss();
                        });
                    })
                    .show(getFragmentManager());
        }
    }

    /**
     * Toggles a device from a room tile. Devices of type "wukong" go through the kit. Tuya
     * sockets, switches and thermostats must be in the SDK cache, online and present in
     * mTuyaDevices, otherwise the tap ends with a toast or silently; other types do nothing.
     */
    private void onOffDeviceRoom(@NonNull HomeRoomDeviceBean dataBean, int position) {
        String devType = dataBean.getDevType();
        String devId = dataBean.getSn();
        String roomName = dataBean.getRoomName();
        int onoff = dataBean.getOnoff();
        if (devType.equals("wukong")) {
            loginWukong(devId);
            return;
        }
        if (devType.equals("socket") || devType.equals("switch") || devType.equals("thermostat")) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            // A device the SDK no longer knows must be set up again, so the user is sent to
            // WiFiConfigActivity with isRenew true.
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), getActivity());
                toAddDevice(dataBean.getRoomId(), devType, roomName, true);
                return;
            }
            boolean online = deviceBean.getIsOnline();
            if (!online) {
                T.make(R.string.inverterset_set_interver_no_online, getActivity());
                return;
            }
            ITuyaDevice mTuyaDevice = mTuyaDevices.get(devId);
            if (mTuyaDevice == null) return;
            // currentDevId is set before the command so only this device's echo stops the resend
            // timer.
            isClickOnoff = true;
            currentDevId = devId;
            // Example: onoff 1 gives mSwitch false, so the row shows 0 and the command asks for
            // off; any other onoff value asks for on. The row is redrawn before the device
            // confirms.
            mSwitch = onoff == 1 ? false : true;
            dataBean.setOnoff(mSwitch ? 1 : 0);
            mRoomDeviceAdapter.notifyItemChanged(position);
            SchemaDpdBean dpd = dataBean.getDpd();
            startTimer(dpd, devType, dataBean.getRoad(), devId, mSwitch, mTuyaDevice);
        }
    }

    /**
     * Same flow as onOffDeviceRoom for a row of the all-devices list, which reads devId where room
     * tiles read sn.
     */
    private void onOffDeviceAll(@NonNull HomeAllDeviceBean.DataBean dataBean, int position) {
        String devType = dataBean.getDevType();
        String devId = dataBean.getDevId();
        String roomName = dataBean.getRoomName();
        int onoff = dataBean.getOnoff();
        if (devType.equals("wukong")) {
            loginWukong(devId);
            return;
        }
        if (devType.equals("socket") || devType.equals("switch") || devType.equals("thermostat")) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), getActivity());
                toAddDevice(dataBean.getRoomId(), devType, roomName, true);
                return;
            }
            boolean online = deviceBean.getIsOnline();
            if (!online) {
                T.make(R.string.inverterset_set_interver_no_online, getActivity());
                return;
            }
            ITuyaDevice mTuyaDevice = mTuyaDevices.get(devId);
            if (mTuyaDevice == null) return;
            isClickOnoff = true;
            currentDevId = devId;
            mSwitch = onoff == 1 ? false : true;
            dataBean.setOnoff(mSwitch ? 1 : 0);
            mDeviceAdapter.notifyItemChanged(position);
            SchemaDpdBean dpd = dataBean.getDpd();
            startTimer(dpd, devType, dataBean.getRoad(), devId, mSwitch, mTuyaDevice);
        }
    }

    /**
     * Refreshes handles, then looks for the handle whose serial equals the device id. A match with
     * is_match_code false means the remote must be reset first; a match otherwise is toggled
     * through onClickPower. With no match, a failure toast shows and the device is added to the
     * kit.
     */
    private void loginWukong(String airDevId) {
        refreshUser();
        boolean isLogin = false;
        int handle = 0;
        if (!handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {
                long sn = ShineApplication.getKit().getSn(handles.get(i));
                // The serial is a long printed in decimal, so only an id of plain digits without
                // leading zeros can match.
                if (String.valueOf(sn).equals(airDevId)) {
                    isLogin = true;
                    handle = handles.get(i);
                    break;
                }
            }
        }
        if (isLogin) {
            ClibAirPlugInfo info = acKit.acGetInfo(handle);
            if (!info.is_match_code) {
                T.make(R.string.m453请先进入功能设置重置遥控器, getContext());
            } else {
                this.handle = handle;
                onClickPower(handle);
            }
        } else {
            T.make(R.string.操作失败, getContext());
            ShineApplication.getKit().addDev(String.valueOf(airDevId), "123456");
        }
    }

    /**
     * Reloads all device handles from the kit; loginWukong, getOneAirConditionInfo and callback
     * depend on this list being current.
     */
    private void refreshUser() {
        handles = ShineApplication.getKit().getAllDevHandles();
    }

    /**
     * Routes a device to its detail screen by type string. Tuya types are first checked against
     * the SDK cache and sent to network setup when missing. A charger with a host points
     * SmartHomeUrlUtil at that host first; unknown types only show a not-yet-available toast.
     */
    private void jumpTodevice(String deviceId, String devType, String roomName, int roomId, int online, String name, String mode, String host) {
        if (devType.equals("socket") || devType.equals("switch") || devType.equals("thermostat")) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), getActivity());
                toAddDevice(roomId, devType, roomName, true);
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
                intentWukong.putExtra("roomId", roomId);
                intentWukong.putExtra("roomName", roomName);
                jumpTo(intentWukong, false);
                break;
            case "ameter":
                Intent intentAmeter = new Intent(getActivity(), ElectricMeterDetailActivity.class);
                intentAmeter.putExtra("devId", deviceId);
                // Meters are the only type given the online flag; the other screens receive ids,
                // names and room data.
                intentAmeter.putExtra("online", online);
                intentAmeter.putExtra("devName", name);
                jumpTo(intentAmeter, false);
                break;
            case "charger":
                if (!TextUtils.isEmpty(host)) {
                    SmartHomeUrlUtil.setChagerServer(host);
                }
                Intent intentCharging = new Intent(getActivity(), SmarthomeChargingActivity.class);
                intentCharging.putExtra("devId", deviceId);
                jumpTo(intentCharging, false);
                break;
            case "shineBoot":
                Intent intentShineBoost = new Intent(getActivity(), GroBoostActivity.class);
                intentShineBoost.putExtra("devId", deviceId);
                intentShineBoost.putExtra("devName", name);
                intentShineBoost.putExtra("mode", mode);
                // The boost screen receives the home's meter list along with its mode.
                intentShineBoost.putParcelableArrayListExtra("ammeterlist", new ArrayList<>(ammeterList));
                jumpTo(intentShineBoost, false);
                break;
            default:
                T.make(R.string.m暂未开放, getContext());
                break;
        }
    }


    /**
     * Sends an on/off command on a one-second schedule. Ticks at 0 s, 1 s and 2 s each send it;
     * from 3 s on every tick posts code 1, and callBack turns that into a timeout toast, a row
     * revert and stopTimer. A device echo in onDpUpdate posts code 0 and stops it sooner.
     */
    private void startTimer(final SchemaDpdBean dpd, final String devType, final int road, final String devId, final boolean isOpen,
                            final ITuyaDevice mTuyadevice) {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        //在开始下一次计时的时候，我们一定要先关闭上一个计时的任务
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }
        timerTask = new TimerTask() {
            // The counter lives in the task, so each tap starts again from zero.
            int n = 0;

            @Override
            public void run() {
                if (n < 3) {
                    LogUtil.d("请求次数:" + n);
                    // Multi-road switches set a DP per road; sockets and thermostats set a single
                    // DP; other types send nothing.
                    switch (devType) {
                        case "switch":
                            allOnoff(dpd, road, devId, isOpen, mTuyadevice);
                            break;
                        case "socket":
                        case "thermostat":
                            allOnoff(dpd, devId, isOpen, mTuyadevice, devType);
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

        //开始一定频率的计时
        mTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * Builds one DP map that sets every road of a switch to the same value. Road ids come from
     * dpd's switch_1 to switch_5, or "1" to "5" without dpd. Example: road 3, no dpd, isOpen true
     * gives {"1":true,"2":true,"3":true}; a sixth road falls back to "6".
     */
    private void allOnoff(SchemaDpdBean dpd, int road, String devId, boolean isOpen, ITuyaDevice mTuyaDevice) {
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
            dpMap.put(dps.size() > i ? dps.get(i) : String.valueOf(i + 1), isOpen);
        }
        // Command results are ignored; success is judged only by the DP echo arriving in
        // onDpUpdate.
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
     * Thermostats switch through dpd's power1 key (default "101") and sockets through its onoff
     * key (default "1"); any other type uses DP "1".
     */
    private void allOnoff(SchemaDpdBean dpd, String devId, boolean isOpen, ITuyaDevice mTuyaDevice, String type) {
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

    /**
     * Add icon inside the device list's empty view; set in initView.
     */
    ImageView ivEmptyAdd;

    /**
     * Opens network setup for a device type in a room; roomId 0 is sent as -1.
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing setup screen in the task and closes the screens
     * above it.
     */
    private void toAddDevice(int roomId, String addType, String roomName, boolean isRenew) {
        Intent intent = new Intent(getContext(), WiFiConfigActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("roomId", roomId == 0 ? -1 : roomId);
        intent.putExtra("type", addType);
        intent.putExtra("isRenew", isRenew);
        intent.putExtra("roomName", roomName);
        startActivity(intent);
    }

    /**
     * Toggles between three rows and all deviceCount rows; an adapter count of exactly 3 is read
     * as collapsed. Example: with 7 devices, collapsed shows 3 rows with a down arrow, and a tap
     * expands to 7 with an up arrow.
     */
    private void showMoreDevice() {
        if (mDeviceAdapter.getItemCount() == 3) {
            isShowMore = true;
            mDeviceAdapter.setItemCount(deviceCount);
            mDeviceAdapter.notifyDataSetChanged();
            ivMore.setImageResource(R.drawable.device_data_up);
        } else {
            isShowMore = false;
            mDeviceAdapter.setItemCount(3);
            mDeviceAdapter.notifyDataSetChanged();
            ivMore.setImageResource(R.drawable.device_data_down);
        }
    }

    /**
     * Builds the add menu popup on first use and reuses it afterwards; its adapter shares
     * mRightList, filled once in initView.
     */
    private void rightDialog(View v) {
        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(getActivity(), R.layout.item_oss_serverlist,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void init() {
                    mRightRecycler = (RecyclerView) mPopView.findViewById(R.id.recycleView);
                    mRightRecycler.setLayoutManager(new LinearLayoutManager(HomeFragmentV2.this.getActivity()));
                    mRightAdapter = new RightListAdapter(R.layout.item_oss_right_list, mRightList);
                    mRightRecycler.setAdapter(mRightAdapter);
                    mRightAdapter.setOnItemClickListener((adapter1, view1, position) -> {
                        mPopupWindow.dismiss();
                        // When Cons.isflag is set, every menu entry only shows the m7 toast.
                        if (Cons.isflag) {
                            T.toast(R.string.m7);
                        } else {
                            switch (position) {
                                case 0:
                                    jumpTo(AddhomeDeviceActivity.class, false);
                                    break;
                                case 1:
                                    jumpTo(HomeRoomAddActivity.class, false);
                                    break;
                                case 2:
                                    Intent intent = new Intent(HomeFragmentV2.this.getContext(), AmmeterListActivity.class);
                                    intent.putParcelableArrayListExtra("ammeterList", new ArrayList<>(ammeterList));
                                    jumpTo(intent, false);
                                    break;
                                case 3:
                                    synchronizeBoostList();
                                    break;
                            }
                        }
                    });
                }
            };
        }
        mPopupWindow.showAsDowm(v);
    }

    /**
     * Appends the custom entry (item type -1, custom title) at the end of a linkage list; the
     * click handlers treat type -1 as the add tile, not as a linkage.
     */
    private void addLinkageCustom(List<PvLinkageBean> list) {
        PvLinkageBean bean = new PvLinkageBean();
        bean.setItemType(-1);
        bean.setName(getString(R.string.m373自定义));
        list.add(bean);
    }

    /**
     * Lets the user pick the meter for a new linkage: with several meters a dialog lists their
     * serials, with one it opens MyAllDeviceActivity directly. The caller checks the set is not
     * empty first. devIds is built from one snapshot so dialog positions map to the right serials.
     */
    public void selectorAmmeter() {
        List<String> devIds = new ArrayList<>();
        ArrayList<AmmeterBean> ammeterBeans = new ArrayList<>(ammeterList);
        for (int i = 0; i < ammeterList.size(); i++) {
            devIds.add(ammeterBeans.get(i).getDeviceSn());
        }
        if (ammeterList.size() > 1) {
            new CircleDialog.Builder()
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.m655关联电表))
                    .setGravity(Gravity.CENTER)
                    .setMaxHeight(0.45f)
                    .setItems(devIds, (parent, view, position, id) -> {
                        Intent intent4 = new Intent(getContext(), MyAllDeviceActivity.class);
                        intent4.putParcelableArrayListExtra("ammeterlist", new ArrayList<>(ammeterList));
                        intent4.putExtra("addType", 1);
                        intent4.putExtra("ammeterId", devIds.get(position));
                        jumpTo(intent4, false);
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getFragmentManager());
        } else {
            Intent intent = new Intent(getContext(), MyAllDeviceActivity.class);
            intent.putParcelableArrayListExtra("ammeterlist", new ArrayList<>(ammeterList));
            intent.putExtra("addType", 1);
            intent.putExtra("ammeterId", new ArrayList<>(ammeterList).get(0).getDeviceSn());
            jumpTo(intent, false);
        }
    }

    /**
     * Explains that a linkage needs a meter or smart-home device; the only button closes the
     * dialog.
     */
    private void showNotAddDialog() {
        linkageDialog = new CircleDialog.Builder()
                .setWidth(0.85f)
                .setBodyView(R.layout.dialog_layout_linkage, view -> {
                    CircleDrawable bgCircleDrawable = new CircleDrawable(CircleColor.DIALOG_BACKGROUND, CircleDimen.DIALOG_RADIUS, CircleDimen.DIALOG_RADIUS, CircleDimen.DIALOG_RADIUS, CircleDimen.DIALOG_RADIUS);
                    view.setBackgroundDrawable(bgCircleDrawable);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    ImageView ivPic = view.findViewById(R.id.iv_pic);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    Button btnNext = view.findViewById(R.id.btn_next);
                    ivPic.setImageResource(R.drawable.linkage_notadd_dialog);
                    tvContent.setText(R.string.m507请检查是否接入电表或者智慧家庭设备);
                    tvTitle.setText(getString(R.string.m506暂不满足使用此功能的要求));
                    btnNext.setText(R.string.all_ok);
                    view.findViewById(R.id.btn_next)
                            .setOnClickListener(view1 -> linkageDialog.dismiss());
                }).show(getFragmentManager());
    }


    /**
     * -------------------------------------------------------------------光伏联动列表---------------------------------------------------------------------------
     **/
    private void refreshLinkage() {
        // Fetches the user's PV linkages. The raw reply is cached for LinkageListActivity whatever
        // its code; on code 0 every item is parsed with Gson and the custom tile appended. A reply
        // without a data array leaves the current list unchanged.
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartTaskEnum.SELECTLINKAGES.getKey(), SmartTaskEnum.SELECTLINKAGES.getValue());
        map.put("lan", String.valueOf(smarthomeGetLanguage()));
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                linkageJsonObject = json;
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    if (code == 0) {
                        JSONArray jsonArray = object.optJSONArray("data");
                        if (jsonArray != null) {
                            List<PvLinkageBean> newList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                PvLinkageBean bean = new Gson().fromJson(jsonObject.toString(), PvLinkageBean.class);
                                newList.add(bean);
                            }
                            addLinkageCustom(newList);
                            mMyLinkageAdapter.replaceData(newList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Saves a linkage with a new status, rebuilding the full request from the bean: its timing and
     * loop fields plus only the first device of conf with all of that device's conditions.
     */
    private void upLinkageData(int status, PvLinkageBean dataBean) {
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }
        JSONObject jsonObject = new JSONObject();
        try {
            String updateKey = SmartTaskEnum.UPDATELINKAGE.getKey();
            String updateVaule = SmartTaskEnum.UPDATELINKAGE.getValue();
            jsonObject.put(updateKey, updateVaule);
            jsonObject.put("cid", dataBean.getCid());
            jsonObject.put("userId", SmartHomeUtil.getUserName());
            jsonObject.put("name", dataBean.getName());
            jsonObject.put("mainId", dataBean.getMainId());
            jsonObject.put("mainHost", dataBean.getMainHost());
            jsonObject.put("status", status);
            jsonObject.put("version", "2.0");
            jsonObject.put("startTime", dataBean.getStartTime());
            jsonObject.put("endTime", dataBean.getEndTime());
            jsonObject.put("loopType", dataBean.getLoopType());
            jsonObject.put("loopValue", dataBean.getLoopValue());
            jsonObject.put("lan", getLanguage());
            List<PvLinkageBean.DeviceBean> conf = dataBean.getConf();
            if (conf != null && conf.size() > 0) {
                PvLinkageBean.DeviceBean deviceBean = conf.get(0);
                JSONArray jsonArray = new JSONArray();
                JSONObject cofJson = new JSONObject();
                cofJson.put("devId", deviceBean.getDevId());
                cofJson.put("devName", deviceBean.getDevName());
                cofJson.put("devType", deviceBean.getDevType());
                cofJson.put("loadPower", deviceBean.getLoadPower());
                cofJson.put("linkagePower", deviceBean.getLinkagePower());
                cofJson.put("minTime", deviceBean.getMinTime());
                cofJson.put("maxTime", deviceBean.getMaxTime());
                JSONArray conditionArray = new JSONArray();
                List<LinkageTaskBean> condition = deviceBean.getCondition();
                if (condition != null) {
                    for (int i = 0; i < condition.size(); i++) {
                        LinkageTaskBean devBean = condition.get(i);
                        // Each condition is converted with Gson and re-parsed so it can sit inside
                        // the JSONArray as an object rather than a string.
                        String json = new Gson().toJson(devBean);
                        JSONObject deviceJson = new JSONObject(json);
                        conditionArray.put(deviceJson);
                    }
                }
                cofJson.put("condition", conditionArray);
                jsonArray.put(cofJson);
                jsonObject.put("conf", jsonArray);
            }

            // JSONObject writes slashes as "\/"; the replace sends them as plain "/".
            String jsonRequest = jsonObject.toString().replace("\\/", "/");
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        // Only code 0 changes the local status, redraws the list and reloads
                        // linkage status and list; the server's data text is shown in every case.
                        if (code == 0) {
                            dataBean.setStatus(String.valueOf(status));
                            getLinkStatus();
                            mMyLinkageAdapter.notifyDataSetChanged();
                            refreshLinkage();
                        }
                        String data = object.getString("data");
                        T.make(data, getContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String message) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ---------------------------------------------------------------获取场景列表
     **/

    private void addSceneCustom(List<ScenesBean.DataBean> list) {
        // Custom scene tile with item type -1, icon "add" and status "1"; always added at the end
        // of the scene list.
        ScenesBean.DataBean bean = new ScenesBean.DataBean();
        bean.setItemType(-1);
        bean.setName(getString(R.string.m373自定义));
        bean.setIcon("add");
        bean.setStatus(String.valueOf(1));
        list.add(bean);
    }

    /**
     * 刷新场景
     */
    private void refreshMyScenes() {
        // Fetches the user's scenes. The raw reply is cached for ScenesListActivity; on code 0 the
        // whole reply is parsed into ScenesBean, and a null data list becomes empty so the custom
        // tile still shows.
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartTaskEnum.SELECTSCENE.getKey(), SmartTaskEnum.SELECTSCENE.getValue());
        map.put("lan", smarthomeGetLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                scenesJsonObject = json;
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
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
                            addSceneCustom(data);
                            mySencesAdapter.replaceData(data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String message) {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 删除电表
     *
     * @param devId
     */
    private void deleteAmeter(String devId, int position) {
        // Cons.isflag accounts only get the m7 toast. After confirmation the meter is deleted on
        // the server; on code 0 the row is removed and a DeviceAddOrDelMsg of type 1 is posted,
        // which onEventDevList here also receives.
        if (Cons.isflag) {
            T.make(R.string.m7, getActivity());
        } else {
            new CircleDialog.Builder()
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.警告))
                    .setText(getString(R.string.myquestion_isdecete))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), v -> {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("devType", "ameter");
                            jsonObject.put("devId", devId);
                            jsonObject.put("userId", SmartHomeUtil.getUserName());
                            jsonObject.put("lan", getLanguage());
                        } catch (Exception e) {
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
                            public void LoginError(String message) {

                            }
                        });
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getFragmentManager());
        }
    }

    /**
     * Deletes a non-meter device. On code 0 the row is removed and a DeviceAddOrDelMsg of type 1
     * is posted; this fragment receives it too and reloads devices, scenes and linkages through
     * onEventDevList.
     */
    private void deleteDevice(int position) {
        if (Cons.isflag) {
            T.make(R.string.m7, getActivity());
        } else {
            HomeAllDeviceBean.DataBean item = mDeviceAdapter.getItem(position);
            if (item != null) {
                String id = item.getDevId();
                String devType = item.getDevType();
                if (getActivity() != null) {
                    Mydialog.Show(getActivity());
                }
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
                            if (code == 0) {
                                T.make(R.string.all_success, getActivity());
                                mDeviceAdapter.remove(position);
                                DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                                deviceAddOrDelMsg.setType(1);
                                deviceAddOrDelMsg.setDevType(devType);
                                deviceAddOrDelMsg.setDevId(id);
                                EventBus.getDefault().post(deviceAddOrDelMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void LoginError(String message) {

                    }
                });
            }
        }
    }

    /**
     * Meters cannot be moved. For other devices the room, id and type go out as a sticky
     * HomeRoomTransBean, which EventBus keeps so HomeRoomTransferActivity can read it after it
     * starts.
     */
    private void transferDevice(int position) {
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


    /**************同步gro**********************/
    private void synchronizeBoostList() {
        // Asks the server to sync the boost device list for this user and server URL. Any success
        // reply, whatever its content, reloads the devices and shows a confirmation dialog; errors
        // are ignored.
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", "synchronizeBoostList");
            jsonObject.put("serverUrl", Urlsutil.GetUrl());
            jsonObject.put("uid", SmartHomeUtil.getUserName());
            jsonObject.put("lan", getLanguage());
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.synchronizeBoostList(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    refreshAllDevice();
                    new CircleDialog.Builder()
                            .setWidth(0.75f)
                            .setTitle(getString(R.string.温馨提示))
                            .setText(getString(R.string.关联GroBoost成功))
                            .setGravity(Gravity.CENTER)
                            .setMaxHeight(0.45f)
                            .setPositive(getString(R.string.all_ok), null)
                            .show(getFragmentManager());
                }

                @Override
                public void error(String err) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全屋设备列表
     */
    private void refreshAllDevice() {
        // Loads every device of the user and rebuilds three things from it: the visible list of
        // non-meter devices sorted by pin time, ammeterList with every meter, and, once the home
        // is ready, a fresh ITuyaDevice per Tuya device with its state read from the SDK cache.
        // Afterwards it updates air conditioners, income panels and the expand toggle.
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartHomeActionEnum.DEVLIST.getKey(), SmartHomeActionEnum.DEVLIST.getValue());
        // userServerId is 0 for country code 86 and 1 for any other code.
        int userId = 1;
        if (Cons.getCountryCode().equals("86")) {
            userId = 0;
        }
        map.put("userServerId", userId);
        map.put("userServerUrl", Urlsutil.GetUrl());
        map.put("lan", smarthomeGetLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    // A missing filterEnable counts as "1", and the flag is stored before the code
                    // check, so even a failed reply updates it.
                    String filterEnable = obj.optString("filterEnable", "1");
                    SmartHomeConstant.filterEnable = "1".equals(filterEnable);
                    if (code == 0) {
                        isDevNeedfresh = false;
                        Gson gson = new Gson();
                        HomeAllDeviceBean infoData = gson.fromJson(json, HomeAllDeviceBean.class);
                        if (infoData != null) {
                            List<HomeAllDeviceBean.DataBean> newList = infoData.getData();
                            List<HomeAllDeviceBean.DataBean> noAmmeterList = new ArrayList<>();
                            List<HomeAllDeviceBean.DataBean> airConditionList = new ArrayList<>();
                            // Cleared before the rebuild so meters no longer on the server drop
                            // out.
                            ammeterList.clear();
                            if (newList != null) {
                                // Each device starts with time "0" and takes its stored pin time
                                // when it has one, then the list sorts by time, largest first.
                                // Example: A pinned at 2000, B at 1000 and C unpinned end up as A,
                                // B, C.
                                List<HomeDevSortBean> homeDevSortBeans = RealmUtils.querySmartDevList(Cons.userBean.getId());
                                if (homeDevSortBeans != null) {
                                    for (HomeAllDeviceBean.DataBean dataBean : newList) {
                                        dataBean.setTime("0");
                                        for (HomeDevSortBean sortBean : homeDevSortBeans) {
                                            String devId = dataBean.getDevId();
                                            String time = sortBean.getDevId();
                                            if (devId.equals(time)) {
                                                dataBean.setTime(sortBean.getTime());
                                            }
                                        }
                                    }
                                    Collections.sort(newList, (t1, t2) -> {
                                        Long v1 = Long.valueOf(t1.getTime());
                                        Long v2 = Long.valueOf(t2.getTime());
                                        return v2 != null ? v2.compareTo(v1) : 0;
                                    });
                                }
                                // Tuya instances and cached state are only used once the home is
                                // initialised; otherwise the branch below lists devices without
                                // them.
                                if (SmartHomeConstant.isIsHomeInit()) {
                                    for (HomeAllDeviceBean.DataBean bean : newList) {
                                        String devType = bean.getDevType();
                                        String devId = bean.getDevId();
                                        switch (devType) {
                                            case "socket":
                                            case "switch":
                                            case "thermostat":
                                                // Any older instance for the same id is released
                                                // before a new one is registered, so a device never
                                                // has two listeners calling into this fragment.
                                                ITuyaDevice iTuyaDevice = mTuyaDevices.get(devId);
                                                if (iTuyaDevice != null) {
                                                    iTuyaDevice.unRegisterDevListener();
                                                    iTuyaDevice.onDestroy();
                                                    mTuyaDevices.remove(devId);
                                                }
                                                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                                                ITuyaDevice mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
                                                mTuyaDevice.registerDevListener(HomeFragmentV2.this);
                                                mTuyaDevices.put(devId, mTuyaDevice);
                                                // A device known to the server but missing from the
                                                // SDK cache is still registered but marked
                                                // existNetwork false, and keeps the server's values.
                                                if (deviceBean != null) {
                                                    bean.setExistNetwork(true);
                                                    // Default DP keys and scales, used when the server
                                                    // sends no dpd for the device.
                                                    String onOffkey = "1";
                                                    String powerkey = "5";
                                                    int powerScale = 1;
                                                    String power1 = "101";
                                                    String semchange = "111";
                                                    String switch_1 = "1";
                                                    String roomtemper = "105";
                                                    String setTempKey = "102";
                                                    int settempscale = 1;
                                                    int roomtemperscale = 1;
                                                    SchemaDpdBean dpd = bean.getDpd();
                                                    if (dpd != null) {
                                                        onOffkey = dpd.getOnoff();
                                                        power1 = dpd.getPower1();
                                                        semchange = dpd.getSemchange();
                                                        switch_1 = dpd.getSwitch_1();
                                                        powerkey = dpd.getPower();
                                                        // Scales are powers of ten: a raw power of 1234 with
                                                        // power_scale 1 becomes 1234 / 10 = "123.4".
                                                        if (!TextUtils.isEmpty(dpd.getPower_scale())) {
                                                            powerScale = Integer.parseInt(dpd.getPower_scale());
                                                        }
                                                        roomtemper = dpd.getRoomtemper();
                                                        setTempKey = dpd.getSettemp();
                                                        if (!TextUtils.isEmpty(dpd.getSettemp_scale())) {
                                                            settempscale = Integer.parseInt(dpd.getSettemp_scale());
                                                        }
                                                        if (!TextUtils.isEmpty(dpd.getRoomtemper_scale())) {
                                                            roomtemperscale = Integer.parseInt(dpd.getRoomtemper_scale());
                                                        }
                                                    }
                                                    String onOff = "true";
                                                    String power;
                                                    switch (devType) {
                                                        case "socket":
                                                            // String.valueOf on a missing DP gives "null", which
                                                            // the checks below treat as 0.
                                                            onOff = String.valueOf(deviceBean.getDps().get(onOffkey));
                                                            power = String.valueOf(deviceBean.getDps().get(powerkey));
                                                            double cur_power = 0;
                                                            if (!"null".equals(power) && !TextUtils.isEmpty(power)) {
                                                                cur_power = Double.parseDouble(power);
                                                            }
                                                            power = String.valueOf(cur_power / Math.pow(10, powerScale));
                                                            bean.setPower(power);
                                                            break;
                                                        case "thermostat":
                                                            onOff = String.valueOf(deviceBean.getDps().get(power1));
                                                            String sensor = String.valueOf(deviceBean.getDps().get(semchange));
                                                            // Any sensor DP value other than "0" is written back
                                                            // to the device as "0" while the list loads.
                                                            if (!"0".equals(sensor)) {
                                                                sensor = "0";
                                                                themostatSensor(devId, mTuyaDevice, semchange, sensor);
                                                            }
                                                            String roomtemp = String.valueOf(deviceBean.getDps().get(roomtemper));
                                                            double room_temp = 0;
                                                            if (!"null".equals(roomtemp) && !TextUtils.isEmpty(roomtemp)) {
                                                                room_temp = Double.parseDouble(roomtemp);
                                                            }
                                                            roomtemp = String.valueOf(room_temp / Math.pow(10, roomtemperscale));
                                                            String setTemp = String.valueOf(deviceBean.getDps().get(setTempKey));
                                                            double set_temp = 0;
                                                            if (!"null".equals(setTemp) && !TextUtils.isEmpty(setTemp)) {
                                                                set_temp = Double.parseDouble(setTemp);
                                                            }
                                                            setTemp = String.valueOf(set_temp / Math.pow(10, settempscale));
                                                            bean.setRoomTemp(roomtemp);
                                                            bean.setSetTemp(setTemp);
                                                            break;
                                                        case "switch":
                                                            onOff = String.valueOf(deviceBean.getDps().get(switch_1));
                                                            break;
                                                    }
                                                    // A row counts as on only when the DP's string form
                                                    // is exactly "true".
                                                    bean.setOnoff("true".equals(onOff) ? 1 : 0);
                                                } else {
                                                    bean.setExistNetwork(false);
                                                }
                                                break;
                                            case "charger":
                                                String prefix = bean.getPrefix();
                                                if (!TextUtils.isEmpty(prefix)) {
                                                    SmartHomeConstant.setPrefix(prefix);
                                                }
                                                bean.setExistNetwork(true);
                                                break;
                                            case "wukong":
                                                airConditionList.add(bean);
                                                bean.setExistNetwork(true);
                                                break;
                                            default:
                                                bean.setExistNetwork(true);
                                                break;
                                        }
                                        // Meters go into ammeterList only; every other device goes
                                        // into the visible list.
                                        if (devType.equals("ameter")) {
                                            AmmeterBean ammeterBean = new AmmeterBean();
                                            ammeterBean.setDeviceSn(bean.getDevId());
                                            ammeterBean.setDeviceName(bean.getName());
                                            ammeterList.add(ammeterBean);
                                        } else {
                                            noAmmeterList.add(bean);
                                        }
                                    }
                                } else {
                                    // Without an initialised home no Tuya instances are created
                                    // and every non-meter device is marked existNetwork true; the
                                    // continue keeps meters out of the visible list.
                                    for (HomeAllDeviceBean.DataBean bean : newList) {
                                        switch (bean.getDevType()) {
                                            case "ameter":
                                                AmmeterBean ammeterBean = new AmmeterBean();
                                                ammeterBean.setDeviceSn(bean.getDevId());
                                                ammeterBean.setDeviceName(bean.getName());
                                                ammeterList.add(ammeterBean);
                                                bean.setExistNetwork(true);
                                                continue;
                                            case "charger":
                                                String prefix = bean.getPrefix();
                                                if (!TextUtils.isEmpty(prefix)) {
                                                    SmartHomeConstant.setPrefix(prefix);
                                                }
                                                break;
                                            case "wukong":
                                                airConditionList.add(bean);
                                                break;
                                            default:
                                                break;
                                        }
                                        bean.setExistNetwork(true);
                                        noAmmeterList.add(bean);
                                    }
                                }
                                // The row limit is set before replaceData so the first redraw
                                // already honours the collapsed or expanded state.
                                deviceCount = noAmmeterList.size();
                                mDeviceAdapter.setItemCount(isShowMore ? deviceCount : 3);
                                mDeviceAdapter.replaceData(noAmmeterList);
                                // Air-conditioner lookups run after the rows are in place, because
                                // refreshDesc updates rows found in the adapter data.
                                for (HomeAllDeviceBean.DataBean bean : airConditionList) {
                                    getOneAirConditionInfo(bean.getDevId());
                                }
                                // Any meter enables the system panel and its three requests;
                                // without one every income, system and linkage-task view is
                                // hidden.
                                if (ammeterList.size() > 0) {
                                    showIncomeSystem();
                                } else {
                                    vIncomeBackground.setVisibility(View.GONE);
                                    gpIncome.setVisibility(View.GONE);
                                    gpSystem.setVisibility(View.GONE);
                                    llSettingIncome.setVisibility(View.GONE);
                                    MyUtils.hideAllView(View.GONE, lineVertical2, lineVertical3, ivRing, tvEcuteTask, tvLinkageLookMore);
                                }
                            }

                            // The expand toggle is only updated on the device tab with a non-empty
                            // reply; otherwise it keeps its last state.
                            if (roomOrDevce == 1 && newList != null && newList.size() > 0) {
                                if (noAmmeterList.size() > 3) {
                                    isMoreVisible = true;
                                    MyUtils.showAllView(vMoreDevice, vDivider, ivMore);
                                } else {
                                    isMoreVisible = false;
                                    MyUtils.hideAllView(View.GONE, vMoreDevice, vDivider, ivMore);
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String message) {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Shows the energy-flow panel and fires three independent requests: income, total linkage
     * energy and current link status.
     */
    private void showIncomeSystem() {
        gpSystem.setVisibility(View.VISIBLE);
        getSpontaneousUseProfit();
        getLinkageEnergy();
        getLinkStatus();
    }

    /**
     * Runs once the home is initialised and repeats the Tuya binding of refreshAllDevice for the
     * rows already in the adapter, since a device load that finished before the home was ready
     * created no instances. One redraw follows at the end.
     */
    private void isConfigNetwork() {
        List<HomeAllDeviceBean.DataBean> data = mDeviceAdapter.getData();
        for (HomeAllDeviceBean.DataBean bean : data) {
            String devType = bean.getDevType();
            String devId = bean.getDevId();
            switch (devType) {
                case "socket":
                case "switch":
                case "thermostat":
                    ITuyaDevice iTuyaDevice = mTuyaDevices.get(devId);
                    if (iTuyaDevice != null) {
                        iTuyaDevice.unRegisterDevListener();
                        iTuyaDevice.onDestroy();
                        mTuyaDevices.remove(devId);
                    }
                    DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                    ITuyaDevice mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
                    mTuyaDevice.registerDevListener(HomeFragmentV2.this);
                    mTuyaDevices.put(devId, mTuyaDevice);
                    if (deviceBean != null) {
                        bean.setExistNetwork(true);
                        String onOffkey = "1";
                        String powerkey = "5";
                        int powerScale = 1;
                        String power1 = "101";
                        String semchange = "111";
                        String switch_1 = "1";
                        String roomtemper = "105";
                        String setTempKey = "102";
                        int settempscale = 1;
                        int roomtemperscale = 1;
                        SchemaDpdBean dpd = bean.getDpd();
                        if (dpd != null) {
                            onOffkey = dpd.getOnoff();
                            power1 = dpd.getPower1();
                            semchange = dpd.getSemchange();
                            switch_1 = dpd.getSwitch_1();
                            powerkey = dpd.getPower();
                            if (!TextUtils.isEmpty(dpd.getPower_scale())) {
                                powerScale = Integer.parseInt(dpd.getPower_scale());
                            }
                            roomtemper = dpd.getRoomtemper();
                            setTempKey = dpd.getSettemp();
                            if (!TextUtils.isEmpty(dpd.getSettemp_scale())) {
                                settempscale = Integer.parseInt(dpd.getSettemp_scale());
                            }
                            if (!TextUtils.isEmpty(dpd.getRoomtemper_scale())) {
                                roomtemperscale = Integer.parseInt(dpd.getRoomtemper_scale());
                            }
                        }
                        String onOff = "true";
                        String power;
                        switch (devType) {
                            case "socket":
                                onOff = String.valueOf(deviceBean.getDps().get(onOffkey));
                                power = String.valueOf(deviceBean.getDps().get(powerkey));
                                double cur_power = 0;
                                if (!"null".equals(power) && !TextUtils.isEmpty(power)) {
                                    cur_power = Double.parseDouble(power);
                                }
                                power = String.valueOf(cur_power / Math.pow(10, powerScale));
                                bean.setPower(power);
                                break;
                            case "thermostat":
                                onOff = String.valueOf(deviceBean.getDps().get(power1));
                                String sensor = String.valueOf(deviceBean.getDps().get(semchange));
                                if (!"0".equals(sensor)) {
                                    sensor = "0";
                                    themostatSensor(devId, mTuyaDevice, semchange, sensor);
                                }
                                String roomtemp = String.valueOf(deviceBean.getDps().get(roomtemper));
                                double room_temp = 0;
                                if (!"null".equals(roomtemp) && !TextUtils.isEmpty(roomtemp)) {
                                    room_temp = Double.parseDouble(roomtemp);
                                }
                                roomtemp = String.valueOf(room_temp / Math.pow(10, roomtemperscale));
                                String setTemp = String.valueOf(deviceBean.getDps().get(setTempKey));
                                double set_temp = 0;
                                if (!"null".equals(setTemp) && !TextUtils.isEmpty(setTemp)) {
                                    set_temp = Double.parseDouble(setTemp);
                                }
                                setTemp = String.valueOf(set_temp / Math.pow(10, settempscale));
                                bean.setRoomTemp(roomtemp);
                                bean.setSetTemp(setTemp);
                                break;
                            case "switch":
                                onOff = String.valueOf(deviceBean.getDps().get(switch_1));
                                break;
                        }
                        bean.setOnoff("true".equals(onOff) ? 1 : 0);
                    } else {
                        bean.setExistNetwork(false);
                    }
                    break;
                case "charger":
                    String prefix = bean.getPrefix();
                    if (!TextUtils.isEmpty(prefix)) {
                        SmartHomeConstant.setPrefix(prefix);
                    }
                    bean.setExistNetwork(true);
                    break;
                default:
                    bean.setExistNetwork(true);
                    break;
            }
        }
        mDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * Same serial lookup as loginWukong, without refreshing handles first and tolerating a null
     * list; a found handle updates the rows through refreshDesc, and an unknown id is added to the
     * kit instead.
     */
    private void getOneAirConditionInfo(String devId) {

        boolean isLogin = false;
        int handle = 0;
        if (handles != null && !handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {
                long sn = acKit.getSn(handles.get(i));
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

    /**
     * ---------------------------------------------------------------------查询房间列表------------------------------------------------------------------------------
     **/
    private void refreshRoom() {
        // Loads the room list; on code 0 with a non-null list it replaces the rooms, loads the
        // selected room's image and devices through getRoomInfo, and clears isRoomNeedfresh.
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartHomeActionEnum.ROOMLIST.getKey(), SmartHomeActionEnum.ROOMLIST.getValue());
        map.put("lan", smarthomeGetLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        HomeRoomBeanList hoomRoomBeanList = gson.fromJson(json, HomeRoomBeanList.class);
                        List<HomeRoomBean> newList = hoomRoomBeanList.getData();
                        if (newList != null) {
                            mRoomAdapter.replaceData(newList);
                            getRoomInfo();
                            isRoomNeedfresh = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String message) {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 主动调用获取房间设备信息
     */
    public void getRoomInfo() {
        // Uses the adapter's selected position; a position outside the current room list, for
        // example after rooms were removed, loads nothing.
        int nowPost = mRoomAdapter.getNowSelectPosition();
        if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
            HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
            if (bean != null) {
                //图片
                String imgPath = bean.getCdn();
                LogUtil.d(imgPath);
                GlideUtils.getInstance().showImageAct(getActivity(), R.drawable.home_keting, R.drawable.home_keting, imgPath, ivRoomImg);
                //房间--->设备列表
                refreshRoomDeviceList(bean);
            }
        }
    }

    /**
     * ----------------------------------------------获取房间内设备列表-------------------------------------------------
     **/
    public void refreshRoomDeviceList(@NonNull HomeRoomBean bean) {
        // Fetches the devices of one room by its id and passes the parsed reply to
        // setRoomDeviceInfo; errors leave the grid as it is.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", bean.getId());
        map.put(SmartHomeActionEnum.ROOMINFO.getKey(), SmartHomeActionEnum.ROOMINFO.getValue());
        map.put("lan", smarthomeGetLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }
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

    /**
     * Requests today's income figures for the first meter the set yields. The meter's serial must
     * hold at least one "-": the part before it is sent as datalog_sn and the next part as
     * address. A serial without "-" sends nothing.
     */
    private void getSpontaneousUseProfit() {
        if (ammeterList != null && ammeterList.size() > 0) {
            final AmmeterBean ammeterBean = (AmmeterBean) new ArrayList(ammeterList).get(0);
            // Example: a serial "AB12-3" sends datalog_sn "AB12" and address "3"; any further
            // parts are ignored.
            String[] split = ammeterBean.getDeviceSn().split("-");
            if (split.length >= 2) {
                final String dataLogSn = split[0];
                final String address = split[1];
                final Date date = new Date();
                // Today's date in yyyy-MM-dd form, using the device's default locale and time
                // zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                final String today = simpleDateFormat.format(date);
                if (getActivity() != null) {
                    Mydialog.Show(getActivity());
                }

                PostUtil.post(SmartHomeUrlUtil.getSpontaneousUseProfit(), new PostUtil.postListener() {
                    @Override
                    public void Params(Map<String, String> params) {
                        params.put("datalog_sn", dataLogSn);
                        params.put("address", address);
                        params.put("date", today);
                    }

                    @Override
                    public void success(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int result = jsonObject.optInt("result");
                            // Result 1 shows the income rows and hides the settings entry; the
                            // three values come from obj, with "0" when a field is missing.
                            if (result == 1) {
                                vIncomeBackground.setVisibility(View.VISIBLE);
                                gpIncome.setVisibility(View.VISIBLE);
                                llSettingIncome.setVisibility(View.GONE);
                                JSONObject object = jsonObject.optJSONObject("obj");
                                // Kept for SettingCurrencyUnitActivity, as is the unit stored in
                                // plantMoney.
                                formulaMoneyConf = object.optJSONObject("formulaMoneyConf");
                                String unit = object.optString("unit");
                                String eYear = object.optString("eYear", "0");
                                String eDay = object.optString("eDay", "0");
                                String eMonth = object.optString("eMonth", "0");
                                plantMoney = unit;
                                String unit2 = "kWh";
                                String eYear2 = object.optString("eYear2", "0");
                                String eDay2 = object.optString("eDay2", "0");
                                String eMonth2 = object.optString("eMonth2", "0");
                                String unitText = object.optString("unitText", "");
                                // Titles gain units only when the server sent a unit; otherwise
                                // the placeholders from initView remain.
                                if (!TextUtils.isEmpty(unit)) {
                                    String stringBuilder = getString(R.string.m63) + "(" + unit2 + "/" + unit + ")";
                                    tvIncomeTodayTitle.setText(stringBuilder);
                                    String stringBuilder2 = getString(R.string.m本月) + "(" + unit2 + "/" + unit + ")";
                                    tvIncomeMonthTitle.setText(stringBuilder2);
                                    String stringBuilder1 = getString(R.string.inverter_allquantity) + " (" + unit2 + ")/" + getString(R.string.mRevenue_ios) + "(" + unit + ")";
                                    tvIncomeYearTitle.setText(stringBuilder1);
                                }

                                // Each label reads energy, then money. Example: eYear2 "120",
                                // unitText "$" and eYear "36" give "120/ $ 36".
                                String total = eYear2 + "/ " + unitText + " " + eYear;
                                tvIncomeYear.setText(total);
                                String month = eMonth2 + "/ " + unitText + " " + eMonth;
                                tvIncomeMonthValue.setText(month);
                                String day = eDay2 + "/ " + unitText + " " + eDay;
                                tvIncomeTodayValue.setText(day);
                            } else {
                                String msg = jsonObject.optString("msg");
                                // msg "501" or "502" shows the background with the settings entry
                                // so the user can configure income; "500" and any other value hide
                                // the whole income area.
                                if ("501".equals(msg) || "502".equals(msg)) {
                                    vIncomeBackground.setVisibility(View.VISIBLE);
                                    gpIncome.setVisibility(View.GONE);
                                    llSettingIncome.setVisibility(View.VISIBLE);
                                } else if ("500".equals(msg)) {
                                    vIncomeBackground.setVisibility(View.GONE);
                                    gpIncome.setVisibility(View.GONE);
                                    llSettingIncome.setVisibility(View.GONE);
                                } else {
                                    vIncomeBackground.setVisibility(View.GONE);
                                    gpIncome.setVisibility(View.GONE);
                                    llSettingIncome.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void LoginError(String message) {

                    }
                });
            }
        }
    }

    /**
     * Requests cmd totalEnergy on the link-status URL; on code 0 the data object goes through
     * SmartEnergyBean to setEnergyViews, otherwise the server's data text is shown as a toast.
     */
    private void getLinkageEnergy() {
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", "totalEnergy");
            jsonObject.put("userId", SmartHomeUtil.getUserName());
            jsonObject.put("lan", getLanguage());
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.getLinkStatus(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        if (code == 0) {
                            JSONObject dataObject = object.optJSONObject("data");
                            SmartEnergyBean energyBean = new Gson().fromJson(dataObject.toString(), SmartEnergyBean.class);
                            setEnergyViews(energyBean);
                        } else {
                            String data = object.getString("data");
                            T.make(data, getContext());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String err) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the cumulative linkage energy, formatted by MyUtils.double2String with two decimals,
     * into tvLinkagePower, with the label in the title color and the value bold with a smaller kWh
     * unit.
     */
    private void setEnergyViews(SmartEnergyBean energyBean) {
        String energy = energyBean.getEnergy();
        energy = MyUtils.double2String(Double.parseDouble(energy), 2);
        SpannableStringBuilder spanableBuilder = SpanableStringUtils.getSpanableBuilder(getString(R.string.光伏联动电量) + "(" + getString(R.string.m64累计_ios) + ")" + "  :  ")
                .setmTextColor(ContextCompat.getColor(getActivity(), R.color.title_bg_white))
                .append(energy)
                .setBold(true)
                .append("kWh")
                .setProportion(0.8f)
                .create();
        tvLinkagePower.setText(spanableBuilder);

        String other = energyBean.getOtherEnergy();
        other = MyUtils.double2String(Double.parseDouble(other), 2);
        SpanableStringUtils.getSpanableBuilder(getString(R.string.其他负载))
                .setmTextColor(ContextCompat.getColor(getActivity(), R.color.title_bg_white))
                .append("  ")
                .append(other)
                .setmTextColor(ContextCompat.getColor(getActivity(), R.color.energy_text_color))
                .append("kWh")
                .setProportion(0.8f)
                .create();
    }

    /**
     * 查询系统状态
     */
    private void getLinkStatus() {
        // Requests the current link status. Its data sets the flow animations and decides what the
        // task line shows: one active device gets a task description, several get a generic
        // running text plus the look-more link, none hides the line.
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", "linkStatus");
            jsonObject.put("userId", SmartHomeUtil.getUserName());
            jsonObject.put("lan", getLanguage());
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.getLinkStatus(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        if (code == 0) {
                            JSONObject dataObject = object.optJSONObject("data");
                            LinkageStatusBean statusBeanBean = new Gson().fromJson(dataObject.toString(), LinkageStatusBean.class);
                            if (statusBeanBean != null) {
                                setAnimViews(statusBeanBean);
                            }

                            JSONArray jsonArray = dataObject.optJSONArray("conf");
                            String task = null;
                            if (jsonArray != null && jsonArray.length() > 0) {
                                if (jsonArray.length() == 1) {
                                    JSONObject jsonObject1 = jsonArray.optJSONObject(0);
                                    String devName = jsonObject1.optString("devName");
                                    String devType = jsonObject1.optString("devType");
                                    JSONArray jsonArrayCondition = jsonObject1.optJSONArray("condition");
                                    // Only the first condition of the single device is described.
                                    JSONObject jsonObject2 = jsonArrayCondition.optJSONObject(0);
                                    if (jsonObject2 != null) {
                                        LinkageTaskBean taskBean = new Gson().fromJson(jsonObject2.toString(), LinkageTaskBean.class);
                                        String setType = taskBean.getSetType();
                                        String onoff = taskBean.getOnoff();
                                        String setTemp = taskBean.getSetTemp();
                                        String subName = getString(R.string.m221开关);
                                        String subStatusOn = getString(R.string.m183开启);
                                        String subStatusOff = getString(R.string.m184关闭);
                                        // Switches name their road and chargers their gun, with
                                        // charge and stop texts; for the other listed types the
                                        // default switch name and on/off texts stay.
                                        switch (devType) {
                                            case "switch":
                                                subName = taskBean.getRoadName();
                                                break;
                                            case "charger":
                                                subName = taskBean.getGunName();
                                                subStatusOn = getString(R.string.m充电);
                                                subStatusOff = getString(R.string.m108停止充电);
                                                break;
                                            case "shineBoot":
                                                // Boost devices are always described by set
                                                // temperature.
                                                setType = "1";
                                                break;
                                            case "wukong":
                                            case "socket":
                                            case "thermostat":
                                                break;
                                        }
                                        // An empty road or gun name falls back to the generic
                                        // switch name.
                                        if (TextUtils.isEmpty(subName)) {
                                            subName = getString(R.string.m221开关);
                                        }
                                        // setType "2" describes on/off, anything else a
                                        // temperature. Example: devName "Heater", roadName "Road
                                        // 1", onoff "1" gives "Heater  Road 1:" followed by the on
                                        // text.
                                        if ("2".equals(setType)) {
                                            if ("1".equals(onoff)) {
                                                task = devName + "" + "  " + subName + ":" + subStatusOn;
                                            } else {
                                                task = devName + "" + "  " + subName + ":" + subStatusOff;
                                            }
                                        } else {
                                            task = devName + getString(R.string.m设置温度) + ":" + setTemp + "" + "\u2103";
                                        }
                                    }
                                    if (!TextUtils.isEmpty(task)) {
                                        tvEcuteTask.setText(task);
                                    }
                                    MyUtils.showAllView(lineVertical2, lineVertical3, tvEcuteTask);
                                    tvLinkageLookMore.setVisibility(View.GONE);
                                } else {
                                    tvEcuteTask.setText(R.string.正在执行光伏联动);
                                    MyUtils.showAllView(lineVertical2, lineVertical3, tvEcuteTask, tvLinkageLookMore);
                                }
                            } else {
                                MyUtils.hideAllView(View.GONE, lineVertical2, lineVertical3, tvEcuteTask, tvLinkageLookMore);
                            }
                        } else {
                            String data = object.getString("data");
                            T.make(data, getContext());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String err) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets each flow view's label and animation from link status. Missing values count as 0, and
     * labels print doubles with a decimal point. Grid export above 0 wins with direction 3;
     * otherwise import above 0 uses direction 1; otherwise the grid view stops. Example: export
     * "0", import "850" gives direction 1 and "... 850.0W".
     */
    private void setAnimViews(LinkageStatusBean statusBeanBean) {
        String sLinkPower = statusBeanBean.getLinkPower();//联动功率
        String sOtherPower = statusBeanBean.getOtherPower();//其他负载
        String sPacToGrid = statusBeanBean.getPacToGrid();//馈电功率
        String sPactoUser = statusBeanBean.getPactoUser();//取电功率
        String sPvPower = statusBeanBean.getPvPower();//光伏功率
        double pactouser = 0;
        double pactouserTow = 0;
        double pvPower = 0;
        double linkPower = 0;
        double otherPower = 0;
        if (!TextUtils.isEmpty(sPvPower)) {
            pvPower = Double.parseDouble(sPvPower);
        }
        if (pvPower > 0) {
            ppvAnimView.setType(2);
            ppvAnimView.startAnimation();
        } else {
            ppvAnimView.setType(1);
            ppvAnimView.stopAnimation();
        }
        sPvPower = getString(R.string.m260光伏功率) + " " + pvPower + "W";
        tvPpvValue.setText(sPvPower);

        if (!TextUtils.isEmpty(sPactoUser)) {
            pactouser = Double.parseDouble(sPactoUser);
        }
        if (!TextUtils.isEmpty(sPacToGrid)) {
            pactouserTow = Double.parseDouble(sPacToGrid);
        }
        if (pactouserTow > 0) {
            gridAnimView.setDirection(3);
            gridAnimView.setType(2);
            gridAnimView.startAnimation();
            sPacToGrid = getString(R.string.m262馈电功率) + " " + pactouserTow + "W";
            tvGridValue.setText(sPacToGrid);
        } else if (pactouser > 0) {
            gridAnimView.setDirection(1);
            gridAnimView.setType(2);
            gridAnimView.startAnimation();
            sPactoUser = getString(R.string.m261取电功率) + " " + pactouser + "W";
            tvGridValue.setText(sPactoUser);
        } else {
            gridAnimView.setType(1);
            gridAnimView.stopAnimation();
            sPacToGrid = getString(R.string.m262馈电功率) + " " + pactouserTow + "W";
            tvGridValue.setText(sPacToGrid);
        }
        //设置联动功率
        if (!TextUtils.isEmpty(sLinkPower)) {
            linkPower = Double.parseDouble(sLinkPower);
        }
        if (linkPower > 0) {
            linkageAnimView.setType(2);
            linkageAnimView.startAnimation();
        } else {
            linkageAnimView.setType(1);
            linkageAnimView.stopAnimation();
        }
        sLinkPower = getString(R.string.光伏联动功率) + " " + linkPower + "W";
        tvLinkageValue.setText(sLinkPower);
        //设置其他负载
        if (!TextUtils.isEmpty(sOtherPower)) {
            otherPower = Double.parseDouble(sOtherPower);
        }
        if (otherPower > 0) {
            otherAnimView.setType(2);
            otherAnimView.startAnimation();
        } else {
            otherAnimView.setType(1);
            otherAnimView.stopAnimation();
        }
        sOtherPower = getString(R.string.其他负载功率) + " " + otherPower + "W";
        tvOtherValue.setText(sOtherPower);

    }

    /**
     * Fills the room grid. Tuya devices found in the SDK cache take their on/off from it; others
     * keep the server's value. Air conditioners update after the grid is replaced. Counter
     * example: online 2 of 5 gives "2/5 "; zero devices hide both counters, zero online hides only
     * the online label.
     */
    public void setRoomDeviceInfo(@NonNull HomeRoomDeviceBeanList deviceInfo) {
        HomeRoomDeviceBeanList.DataBean infoData = deviceInfo.getData();
        if (infoData != null) {
            List<HomeRoomDeviceBean> newList = infoData.getdList();
            List<HomeRoomDeviceBean> airConditionList = new ArrayList<>();
            if (newList != null) {
                for (HomeRoomDeviceBean bean : newList) {

                    String devType = bean.getDevType();
                    String devId = bean.getSn();
                    switch (devType) {
                        case "socket":
                        case "switch":
                        case "thermostat":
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
                            break;
                        case "wukong":
                            airConditionList.add(bean);
                            break;
                        case "charger":
                            break;
                        default:
                            break;
                    }
                }
                mRoomDeviceAdapter.replaceData(newList);
                for (HomeRoomDeviceBean air : airConditionList) {
                    getOneAirConditionInfo(air.getSn());
                }
            }

            int onlineNum = infoData.getOnline();
            int total = newList != null ? newList.size() : 0;
            String sTotal = String.valueOf(total);
            String Sonline = String.valueOf(onlineNum);
            StringBuilder sbCount = new StringBuilder().append(Sonline).append("/").append(sTotal).append(" ");
            if (total == 0) {
                MyUtils.hideAllView(View.GONE, tvRoomDeviceNum, tvOnline);
            } else {
                MyUtils.showAllView(tvRoomDeviceNum, tvOnline);
                if (onlineNum == 0) {
                    MyUtils.hideAllView(View.GONE, tvOnline);
                }
            }
            tvRoomDeviceNum.setText(String.valueOf(sbCount));
            String temp = String.valueOf(infoData.getTemp());
            // A temperature or humidity of "-1" is shown as "-".
            if ("-1".equals(infoData.getTemp())) temp = "-";
            String humidity = String.valueOf(infoData.getHumidity());
            if ("-1".equals(infoData.getHumidity())) humidity = "-";
            tvRoomTemp.setText(temp + "" + "\u2103");
            tvRoomHum.setText(humidity + "" + "%");
        }
    }

    /**
     * Polls acGetInfo once a second. The first tick with info posts code 3, which stops the timer
     * and toggles power in wkOnclikPower; if three ticks pass without info, every further tick
     * posts code 4 until callBack stops the timer.
     */
    public void onClickPower(final int handle) {
        if (mWkTimer == null) {
            mWkTimer = new Timer();
        }
        if (wKtimerTask != null) {
            wKtimerTask.cancel();
        }
        if (getActivity() != null) {
            Mydialog.Show(getActivity());
        }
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
                    n++;
                } else {
                    Message msg = new Message();
                    msg.what = 4;
                    mHandler.sendMessage(msg);
                }
            }
        };

        //开始一定频率的计时
        mWkTimer.schedule(wKtimerTask, 0, 1000);
    }

    /**
     * Uses DP key 111, the same default sensor key refreshAllDevice uses when a device has no dpd.
     */
    private void themostatSensor(String devId, ITuyaDevice mTuyaDevice, String sensor) {
        themostatSensor(devId, mTuyaDevice, String.valueOf(111), sensor);
    }

    /**
     * Writes one sensor DP to the device; the command result is ignored.
     */
    private void themostatSensor(String devId, ITuyaDevice mTuyaDevice, String sensorKey, String sensor) {
        LinkedHashMap<String, Object> dpMap = new LinkedHashMap<>();
        dpMap.put(sensorKey,
                sensor);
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
     * Stops the resend timer only when the echo comes from the device whose command is in flight;
     * echoes from other devices change nothing here.
     */
    private void sendStopMsg(String devId) {
        if (currentDevId.equals(devId)) {
            Message msg = new Message();
            msg.what = 0;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Applies a rename to both lists. Rows are found with indexOf on a probe carrying only the id,
     * so the match depends on how the bean types define equals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditSuccess(DevEditNameBean msg) {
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
     * Updates one field of a device in both lists: 1 on/off (parsed as an int), 2 power, 3 room
     * temperature, 4 set temperature, 5 name. An empty value skips the setter but the row is still
     * redrawn.
     */
    public void freshDeviceInfo(String devId, int type, String value) {
        List<HomeRoomDeviceBean> data1 = mRoomDeviceAdapter.getData();
        HomeRoomDeviceBean homeRoomDeviceBean = new HomeRoomDeviceBean();
        homeRoomDeviceBean.setSn(devId);
        int homeRoomDevice = data1.indexOf(homeRoomDeviceBean);
        if (homeRoomDevice != -1) {
            if (!TextUtils.isEmpty(value)) {
                switch (type) {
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

        List<HomeAllDeviceBean.DataBean> data2 = mDeviceAdapter.getData();
        HomeAllDeviceBean.DataBean allDeviceBean = new HomeAllDeviceBean.DataBean();
        allDeviceBean.setDevId(devId);
        int allDevice = data2.indexOf(allDeviceBean);
        if (allDevice != -1) {
            if (!TextUtils.isEmpty(value)) {
                switch (type) {
                    case 1:
                        data2.get(allDevice).setOnoff(Integer.parseInt(value));
                        break;
                    case 2:
                        data2.get(allDevice).setPower(value);
                        break;
                    case 3:
                        data2.get(allDevice).setRoomTemp(value);
                        break;
                    case 4:
                        data2.get(allDevice).setSetTemp(value);
                        break;
                    case 5:
                        data2.get(allDevice).setName(value);
                        break;
                }
            }
            mDeviceAdapter.notifyItemChanged(allDevice);
        }

    }

    /**
     * Writes on/off and both temperatures into the device's row in each list where it appears,
     * using the same id probe as freshDeviceInfo.
     */
    public void showStatus(String devId, int onOff, String roomTemp, String setTemp) {
        List<HomeRoomDeviceBean> data1 = mRoomDeviceAdapter.getData();
        HomeRoomDeviceBean homeRoomDeviceBean = new HomeRoomDeviceBean();
        homeRoomDeviceBean.setSn(devId);
        int homeRoomDevice = data1.indexOf(homeRoomDeviceBean);
        if (homeRoomDevice != -1) {
            data1.get(homeRoomDevice).setOnoff(onOff);
            data1.get(homeRoomDevice).setRoomTemp(roomTemp);
            data1.get(homeRoomDevice).setSetTemp(setTemp);
            mRoomDeviceAdapter.notifyItemChanged(homeRoomDevice);
        }
        List<HomeAllDeviceBean.DataBean> data2 = mDeviceAdapter.getData();
        HomeAllDeviceBean.DataBean allDeviceBean = new HomeAllDeviceBean.DataBean();
        allDeviceBean.setDevId(devId);
        int allDevice = data2.indexOf(allDeviceBean);
        if (allDevice != -1) {
            data2.get(allDevice).setOnoff(onOff);
            data2.get(allDevice).setRoomTemp(roomTemp);
            data2.get(allDevice).setSetTemp(setTemp);
            mDeviceAdapter.notifyItemChanged(allDevice);
        }
    }

    /**
     * Maps the air-conditioner power flag to 1 or 0 and pushes it with both temperatures into the
     * rows through showStatus.
     */
    private void powerDesc(boolean onoff, String airDevId, String roomTemp, String setTemp) {
        int status;
        if (onoff) {
            status = 1;
            showStatus(airDevId, status, roomTemp, setTemp);
        } else {
            status = 0;
            showStatus(airDevId, status, roomTemp, setTemp);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("devId", airDevId);
            jsonObject.put("onoff", status);
            jsonObject.put("uniqueId", SmartHomeUtil.getUserName());
            jsonObject.put("lan", getLanguage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a quick scene by sending onoff 1 with the scene's own user id; on code 0 a dialog lists
     * the scene's device settings, otherwise the server's data text is shown.
     */
    private void upScenesData(ScenesBean.DataBean dataBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            String updateKey = SmartTaskEnum.FIRESCENE.getKey();
            String updateVaule = SmartTaskEnum.FIRESCENE.getValue();
            jsonObject.put(updateKey, updateVaule);
            jsonObject.put("sceneId", dataBean.getCid());
            jsonObject.put("userId", dataBean.getUserId());
            jsonObject.put("onoff", 1);
            jsonObject.put("lan", smarthomeGetLanguage());
            if (getActivity() != null) {
                Mydialog.Show(getActivity());
            }

            String jsonRequest = jsonObject.toString().replace("\\/", "/");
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
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String message) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result dialog listing each device setting of the scene; its only button closes it.
     */
    private void showScenesDialog(ScenesBean.DataBean scenesBean) {
        List<SceneLinkageDevSettingBean> conf = scenesBean.getConf();
        executeScenesDialog = new CircleDialog.Builder()
                .setTitle(getString(R.string.执行任务))
                .setWidth(0.8f)
                .configTitle(params -> params.backgroundColor = -1)
                .setBodyView(R.layout.layout_scenes_exeresult, view -> {
                    CircleDrawable bgCircleDrawable = new CircleDrawable(CircleColor.DIALOG_BACKGROUND, 0, 0, CircleDimen.DIALOG_RADIUS, CircleDimen.DIALOG_RADIUS);
                    view.setBackgroundDrawable(bgCircleDrawable);
                    RecyclerView recyclerView = view.findViewById(R.id.rv_device);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    ScenesDivceListAdapter adapter = new ScenesDivceListAdapter(R.layout.item_scenes_device_stutas, conf);
                    recyclerView.setAdapter(adapter);
                })
                .setNegative(getString(R.string.all_ok), view -> executeScenesDialog.dismiss())
                .configNegative(params -> params.backgroundColor = -1)
                .show(getFragmentManager());
    }


    /**
     * ------------------------------------------------------EventBus刷新数据----------------------------------------------------------------
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull IncomeBean bean) {
        // An IncomeBean event reloads the income panel; the event's contents are not read.
        getSpontaneousUseProfit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull HomeRoomStatusBean bean) {
        // Any HomeRoomStatusBean event reloads the room list.
        refreshRoom();
    }

    /**
     * 房间数据变化 ,刷新
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomEventBean(HomeRoomEvent bean) {
        // A room change can move devices, so both the room list and the all-devices list reload.
        if (bean != null) {
            refreshRoom();
            refreshAllDevice();
        }
    }

    /**
     * Reloads scenes when another screen posts FreshScenesMsg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSceneseBean(FreshScenesMsg bean) {
        if (bean != null) {
            refreshMyScenes();
        }
    }

    /**
     * Reloads the linkage list and the status line that describes running linkages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLinkageBean(FreshLinkageMsg bean) {
        if (bean != null) {
            refreshLinkage();
            getLinkStatus();
        }
    }


    /**
     * Meter changes skip the room grid reload. When the selected room position is valid but its
     * item is null, the method returns early and none of the reloads below run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        if (!msg.getDevType().equals("ameter")) {
            int nowPost = mRoomAdapter.getNowSelectPosition();
            if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
                HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
                if (bean == null) return;
                refreshRoomDeviceList(bean);
            }
        }
        refreshAllDevice();
        // a removed device takes its scene tasks and linkages with it
        refreshMyScenes();
        refreshLinkage();
    }


    /**
     * Reloads the selected room's devices and the full list after a transfer; as in
     * onEventDevList, a null room item returns before the full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevTransferBean(TransferDevMsg bean) {
        if (bean != null) {
            int nowPost = mRoomAdapter.getNowSelectPosition();
            if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
                HomeRoomBean homeRoomBean = mRoomAdapter.getItem(nowPost);
                if (homeRoomBean == null) return;
                refreshRoomDeviceList(homeRoomBean);
            }
            refreshAllDevice();
        }
    }

    /**
     * Charger changes trigger full reloads; any other type only gets its on/off field updated in
     * place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDeviceStatus(MsgEditdeviceStatusBean msg) {
        if (msg.getDevType().equals("charger")) {
            int nowPost = mRoomAdapter.getNowSelectPosition();
            if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
                HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
                if (bean == null) return;
                refreshRoomDeviceList(bean);
            }
            refreshAllDevice();
        } else {
            freshDeviceInfo(msg.getDevId(), 1, String.valueOf(msg.getOnOff()));
        }
    }


    /**
     * Copies the status of the linkage with the same cid, redraws at once, then refetches the list
     * from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDeviceStatus(PvLinkageBean msg) {
        List<PvLinkageBean> data = mMyLinkageAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            PvLinkageBean bean = data.get(i);
            String cid = bean.getCid();
            if (cid != null && cid.equals(msg.getCid())) {
                bean.setStatus(msg.getStatus());
                break;
            }
        }
        mMyLinkageAdapter.notifyDataSetChanged();
        refreshLinkage();
    }

    /**
     * A SessionBean event restarts the whole Tuya login chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDeviceStatus(SessionBean msg) {
        initTuya();
    }
    /**------------------------------------------------------涂鸦回调-----------------------------------------------------------------**/

    @Override
    public void onDpUpdate(String devId, final String dpJson) {
        // Handles a Tuya DP push. The device type comes from the all-devices list, so a device
        // only shown in a room grid is ignored. On/off echoes stop the resend timer and update
        // both lists; power and temperatures are divided by ten to the scale. Example: room
        // temperature 235 with scale 1 becomes "23.5".
        LogUtil.d("涂鸦回调:" + devId + "--->" + dpJson);
        String devType = null;
        List<HomeAllDeviceBean.DataBean> data2 = mDeviceAdapter.getData();
        HomeAllDeviceBean.DataBean allDeviceBean = new HomeAllDeviceBean.DataBean();
        allDeviceBean.setDevId(devId);
        int allDevice = data2.indexOf(allDeviceBean);
        if (allDevice != -1) {
            devType = data2.get(allDevice).getDevType();
        }
        if (!TextUtils.isEmpty(devType)) {
            switch (devType) {
                case "socket":
                    try {
                        JSONObject object = new JSONObject(dpJson);
                        Iterator<String> iterator = object.keys();
                        // Socket and thermostat pushes with more than two DPs are skipped
                        // entirely.
                        if (object.length() <= 2) {
                            String onffkey = "1";
                            String powerkey = "5";
                            int powerScale = 1;
                            SchemaDpdBean dpd = data2.get(allDevice).getDpd();
                            if (dpd != null) {
                                onffkey = dpd.getOnoff();
                                powerkey = dpd.getPower();
                                if (!TextUtils.isEmpty(dpd.getPower_scale())) {
                                    powerScale = Integer.parseInt(dpd.getPower_scale());
                                }
                            }
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                if (onffkey.equals(key)) {
                                    boolean switch_on = object.optBoolean(key);
                                    sendStopMsg(devId);
                                    if (switch_on) {
                                        freshDeviceInfo(devId, 1, String.valueOf(1));
                                    } else {
                                        freshDeviceInfo(devId, 1, String.valueOf(0));
                                    }
                                }
                                if (powerkey.equals(key)) {
                                    freshDeviceInfo(devId, 2, String.valueOf(object.optDouble(powerkey) / Math.pow(10, powerScale)));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "switch":
                    try {
                        JSONObject object = new JSONObject(dpJson);
                        Iterator<String> iterator = object.keys();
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
                        // Only the first road ids count. Each road echo sets the whole row's
                        // on/off, so with several roads in one push the last one iterated decides.
                        for (int i = 0; i < road; i++) {
                            if (dps.size() > i) {
                                roadDps.add(dps.get(i));
                            }
                        }
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            if (roadDps.contains(key)) {
                                boolean value = object.optBoolean(key);
                                sendStopMsg(devId);
                                if (value) {
                                    freshDeviceInfo(devId, 1, String.valueOf(1));
                                } else {
                                    freshDeviceInfo(devId, 1, String.valueOf(0));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "thermostat":
                    try {
                        JSONObject object = new JSONObject(dpJson);
                        Iterator<String> iterator = object.keys();
                        if (object.length() <= 2) {
                            SchemaDpdBean dpd = data2.get(allDevice).getDpd();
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
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                if (onffkey.equals(key)) {
                                    boolean switch_on = object.optBoolean(key);
                                    sendStopMsg(devId);
                                    if (switch_on) {
                                        freshDeviceInfo(devId, 1, String.valueOf(1));
                                    } else {
                                        freshDeviceInfo(devId, 1, String.valueOf(0));
                                    }
                                }
                                if (setTempkey.equals(key)) {
                                    freshDeviceInfo(devId, 4, String.valueOf(object.optDouble(setTempkey) / Math.pow(10, settempscale)));
                                }
                                if (roomTempkey.equals(key)) {
                                    freshDeviceInfo(devId, 3, String.valueOf(object.optDouble(roomTempkey) / Math.pow(10, roomtemperscale)));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * The remaining IDevListener callbacks are left empty: removal, online, network and info
     * changes do not update the lists here.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Kit events 1 and 4 reload handles and refresh the rows of the device behind objHandle; 401
     * and 402 show the control result; every other event in the registered ranges is ignored.
     */
    @Override
    public void callback(int skdEvent, int objHandle, int errNo) {
        switch (skdEvent) {
            case 4:
            case 1:
                refreshUser();
                refreshDesc(objHandle);
                break;
            case 401:
                T.make(R.string.m451控制成功, getActivity());
                break;
            case 402:
                T.make(R.string.m452控制失败, getActivity());
                break;
        }
    }

    /**
     * Reads the serial and state for one handle; the serial as a decimal string is the device id
     * used in both lists. A handle without info is skipped.
     */
    private void refreshDesc(int handle) {
        long sn = acKit.getSn(handle);
        String devSn = String.valueOf(sn);
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            LogUtil.d("数据更新：设备---》" + devSn + "开关---》" + info.air_work_stat.onoff);
            boolean onOff = info.air_work_stat.onoff;
            String roomTemp = String.valueOf(info.room_temp);
            String setTemp = String.valueOf(info.air_work_stat.temp);
            powerDesc(onOff, devSn, roomTemp, setTemp);
        }
    }

    /**
     * Runs the codes posted by the timer tasks and sendStopMsg; an exception from any case is
     * caught and logged.
     */
    @Override
    public void callBack(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    stopTimer();
                    break;
                case 1:
                    T.make(getString(R.string.m477等待设备响应超时), getActivity());
                    deviceTimeOut();
                    stopTimer();
                    break;
                case 3:
                    stopWkTimer();
                    wkOnclikPower();
                    break;
                case 4:
                    T.make(getString(R.string.m477等待设备响应超时), getActivity());
                    stopWkTimer();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the current state again, sends the opposite power state, and writes that state into
     * the rows right away; the kit's events 401 and 402 later report the outcome.
     */
    private void wkOnclikPower() {
        Mydialog.Dismiss();
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        boolean onoff = info.air_work_stat.onoff ? false : true;
        acKit.acSetPower(handle, onoff);
        String devSn = String.valueOf(acKit.getSn(handle));
        String roomTemp = String.valueOf(info.room_temp);
        String setTemp = String.valueOf(info.air_work_stat.temp);
        powerDesc(onoff, devSn, roomTemp, setTemp);
    }

    /**
     * Reverts the row of the in-flight device. Example: a tap asking for on (mSwitch true) that
     * times out writes 0 back.
     */
    private void deviceTimeOut() {
        int i = mSwitch ? 0 : 1;
        freshDeviceInfo(currentDevId, 1, String.valueOf(i));
    }

    /**
     * Cancels the Timer and its task, then drops the Timer so startTimer builds a new one. With
     * mTimer already null the call only dismisses the dialog.
     */
    private void stopTimer() {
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
     * Same as stopTimer for the air-conditioner polling timer.
     */
    private void stopWkTimer() {
        if (isFragmentVisible) {
            Mydialog.Dismiss();
        }
        if (mWkTimer != null) {
            mWkTimer.cancel();
            wKtimerTask.cancel();
            mWkTimer.purge();
            mWkTimer = null;
        }
    }

    /**
     * Stops all animations to save work while hidden, but keeps their types so onResume can
     * restart the ones still marked 2.
     */
    @Override
    public void onPause() {
        super.onPause();
        gridAnimView.stopAnimation();
        ppvAnimView.stopAnimation();
        linkageAnimView.stopAnimation();
        otherAnimView.stopAnimation();
    }

}
