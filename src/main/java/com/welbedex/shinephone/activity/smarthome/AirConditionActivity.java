/*
 * Lists the user's "wukong" air conditioners from a server and shows and controls the selected one
 * through the kit held by ShineApplication. onResume calls freshData, which rebuilds the
 * horizontal list with a trailing "add" entry and passes the entry whose id equals devSn to
 * refreshUI. refreshUI resets the display, finds the kit handle whose serial matches devSn, and
 * then either registers for that handle's events and reads its state in refreshDesc, or calls
 * addDev so that a later login event in callback finishes the job. Control methods read the
 * current state with acGetInfo and send one set command. They never change the display themselves;
 * it changes only when refreshDesc runs again. Fields such as handle, devSn, isMatch, modePos and
 * windPos carry state between these steps.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixnezo.wukit.clibinterface.ClibAirPlugInfo;
import com.ixnezo.wukit.clibinterface.ClibAirconSmartSleepParam;
import com.ixnezo.wukit.clibinterface.ClibSmartInfo;
import com.ixnezo.wukit.kits.WukitEventHandler;
import com.ixnezo.wukit.support_devs.hi_sets.OpenSdkKit;
import com.ixnezo.wukit.user.KitLanDev;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.adapter.smarthome.AirConditionListAdapter;
import com.welbedex.shinephone.adapter.smarthome.AirconditionSetAdapter;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.MsgEditdeviceStatusBean;
import com.welbedex.shinephone.bean.smarthome.AirConditionBean;
import com.welbedex.shinephone.bean.smarthome.AirconditionCwbean;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AmountView;
import com.welbedex.shinephone.view.CommonPopupWindow;
import com.welbedex.shinephone.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  空调
 */

public class AirConditionActivity extends DemoBase implements WukitEventHandler, BaseQuickAdapter.OnItemClickListener,
        AmountView.OnAmountChangeListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rv_air_condition)
    RecyclerView rvAirCondition;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.tvCold)
    TextView tvCold;
    @BindView(R.id.rl_cold)
    RelativeLayout rlCold;
    @BindView(R.id.amount_view)
    AmountView amountView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_anim)
    ImageView ivAnim;
    @BindView(R.id.iv_onoff)
    ImageView ivOnoff;
    @BindView(R.id.iv_shangxia)
    ImageView ivShangxia;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.iv_sleep)
    ImageView ivSleep;
    @BindView(R.id.iv_wind)
    ImageView ivWind;
    @BindView(R.id.tv_wind)
    TextView tvWind;
    @BindView(R.id.rl_wind)
    RelativeLayout rlWind;
    @BindView(R.id.tv_onoff)
    TextView tvOnoff;
    @BindView(R.id.tv_shangxia)
    TextView tvShangxia;
    @BindView(R.id.tv_lock)
    TextView tvLock;
    @BindView(R.id.tv_sleep)
    TextView tvSleep;
    @BindView(R.id.close_mask_view)
    View maskView;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    @BindView(R.id.linearlayout1)
    RelativeLayout linearlayout1;

    @BindView(R.id.srl_pull)
    SwipeRefreshLayout srlPull;
    /**
     * Mode labels in popup order: cold, auto, fan, dry, heat. coldRes is parallel to it, so index
     * i pairs label i with drawable i, and that same index is the popup position and modePos.
     */
    private String[] coldArray;
    private int[] coldRes;
    /**
     * Wind labels in popup order: strong, medium, low, auto. windRes is parallel to it, and the
     * index doubles as the popup position and windPos.
     */
    private String[] windArray;
    private int[] windRes;
    private AirConditionListAdapter mAdapter;
    private OpenSdkKit acKit;
    /**
     * Kit handle of the selected unit, passed to every kit call. initViews sets it to -1 before
     * each lookup, and it stays -1 until a handle with a matching serial is found.
     */
    private int handle;
    private String devName;
    private CommonPopupWindow coldwindow;
    private CommonPopupWindow windwindow;
    private AirconditionSetAdapter adapter;
    private AirconditionSetAdapter windAdapter;
    /**
     * Index into coldArray picked by modeDesc from the device's mode code. The mode popup
     * highlights it each time it opens.
     */
    private int modePos;
    /**
     * Index into windArray picked by windPowerDesc from the device's wind gear. The wind popup
     * highlights it when built and on each show.
     */
    private int windPos;
    private boolean windDirOnOff;   //  风向开关
    /**
     * childLockDesc also stores 2 for any lock value other than 0 or 1. The click handler treats
     * every non-zero value as locked and sends unlock.
     */
    private byte lockType;          //  0 不启用  1 启用
    private boolean isSupportChildLock; //  是否支持儿童锁
    /**
     * Set only in refreshDesc from the device's is_match_code. It starts false, so every control
     * path shows the reset-remote toast until a state read reports a match.
     */
    private boolean isMatch;    //  是否匹配码
    /**
     * Starts as the "devId" extra. refreshUI replaces it with the selected entry's id. It is
     * compared against String.valueOf of a kit serial to pick the handle.
     */
    private String devSn;
    ArrayList<KitLanDev> lanDevs = new ArrayList<>();
    /**
     * Kit handles, replaced by refreshUser and searched by refreshUI and updata for the one whose
     * serial equals devSn.
     */
    ArrayList<Integer> handles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_condition);
        ButterKnife.bind(this);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        initTittle();
        initViewBackground();
        initResource();
        initIntent();
        initAirList();
        initPullView();
        initListeners();
        EventBus.getDefault().register(this);
    }

    private void initViewBackground() {
        GlideUtils.getInstance().setImageBackground(this, R.drawable.circle_white_bg, linearlayout1);
        GlideUtils.getInstance().showImageAct(this, R.drawable.roll_anim, ivAnim);
    }

    private void initResource() {
        // Both arrays are built from resources once. Their index order must stay aligned with the
        // switch positions in setCold and setWind and with the index mapping in modeDesc.
        coldArray = new String[]{getString(R.string.m439制冷), getString(R.string.m438自动), getString(R.string.m441送风), getString(R.string.m440除湿), getString(R.string.m442制热)};
        coldRes = new int[]{R.drawable.mode_cold, R.drawable.mode_auto, R.drawable.mode_wind, R.drawable.mode_dry, R.drawable.mode_hot};
        windArray = new String[]{getString(R.string.m444强风), getString(R.string.m445中风), getString(R.string.m446低风), getString(R.string.m443自动风)};
        windRes = new int[]{R.drawable.wind_l, R.drawable.wind_m, R.drawable.wind_s, R.drawable.wind_auto};
    }

    private void initIntent() {
        // Gives the initial selection only. freshData looks for this id in the server list, and
        // refreshUI later overwrites it with the chosen entry.
        devSn = getIntent().getStringExtra("devId");
    }

    /**
     * Until this runs, acKit is null. The control methods dereference acKit, but they are reached
     * only when isMatch is true, and refreshDesc sets isMatch only after registerControl has
     * called this.
     */
    private void initWukongControl() {
        acKit = ShineApplication.getKit();
    }

    private void initAirList() {
        // Until freshData returns, the list holds only the "add" entry.
        List<AirConditionBean.DataBean> airList = new ArrayList<>();
        addDeviceItem(airList);

        rvAirCondition.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new AirConditionListAdapter(R.layout.item_air_detail_list, airList);
        rvAirCondition.setAdapter(mAdapter);

        int dv = getResources().getDimensionPixelSize(R.dimen.xa15);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, false, R.color.white,
                dv);
        rvAirCondition.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Appends a tail entry flagged as addItem. Because it is added after the server data, it is
     * always last, and onItemClick opens the add-device screen for it instead of selecting it.
     */
    private void addDeviceItem(List<AirConditionBean.DataBean> list) {
        AirConditionBean.DataBean airConditionBean = new AirConditionBean.DataBean();
        airConditionBean.setSelected(false);
        airConditionBean.setAddItem(true);
        airConditionBean.setName(getString(R.string.m添加));
        list.add(airConditionBean);
    }

    private void initTittle() {
        tvTitle.setText(R.string.air_condition);
    }

    @OnClick({R.id.ivLeft, R.id.ll_onoff, R.id.ll_record, R.id.ll_setting, R.id.rl_cold, R.id.rl_dir_shangxia, R.id.rl_lock, R.id.rl_sleep,
            R.id.rl_wind, R.id.close_mask_view})
    public void onViewClicked(View view) {
        // The default label sits before several cases, but a Java switch still matches those later
        // cases by id. close_mask_view has no case, so taps on it land in default and do nothing.
        // Mode and wind open their popups without checking isMatch; the check happens when an item
        // is picked.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_record:
                jumpTiming();
                break;
            case R.id.ll_onoff: //  开关
                if (!isMatch) {
                    T.make(R.string.m453请先进入功能设置重置遥控器, this);
                    break;
                }
                onClickPower();
                break;
            case R.id.ll_setting:  //  功能设置
                toSetFun();
                break;
            default:
                break;
            case R.id.rl_cold: //  制冷
                setCold(rlCold);
                break;
            case R.id.rl_wind: //  风速
                setWind(rlWind);
                break;
            case R.id.rl_dir_shangxia: //  上下风向
                if (!isMatch) {
                    T.make(R.string.m453请先进入功能设置重置遥控器, this);
                    break;
                }
                if (windDirOnOff) {
                    onClickWindDirClose();
                } else {
                    onClickWindDirOpen();
                }
                break;
            case R.id.rl_lock:  //  童锁
                if (!isMatch) {
                    T.make(R.string.m453请先进入功能设置重置遥控器, this);
                    break;
                }
                // lockType 0 sends lock. Both 1 and 2 send unlock. When the unit reports no
                // child-lock support, only a toast is shown.
                if (isSupportChildLock) {
                    if (lockType == 0) {
                        onClickChidLock();
                    } else {
                        onClickChidLockClose();
                    }
                } else {
                    T.make(R.string.m450该空调不支持童锁, this);
                }
                break;
            case R.id.rl_sleep: //  人体感应
                if (!isMatch) {
                    T.make(R.string.m453请先进入功能设置重置遥控器, this);
                    break;
                }
                onClickSleepEnable();
                break;
        }
    }

    private void jumpTiming() {
        // devName is set by refreshUI, so it is null if no device has been selected yet.
        Intent intent = new Intent(this, SmartDeviceTimeListActivity.class);
        intent.putExtra("devName", devName);
        intent.putExtra("devId", devSn);
        intent.putExtra("deviceType", "wukong");
        jumpTo(intent, false);
    }

    private void toSetFun() {
        // handle is -1 here if no kit handle matched devSn.
        Intent intent = new Intent(this, AirConditionSetActivity.class);
        intent.putExtra("devSn", devSn);
        intent.putExtra("handle", handle);
        intent.putExtra("devName", devName);
        startActivity(intent);
    }

    private void initListeners() {
        mAdapter.setOnItemClickListener(this);
        amountView.setOnAmountChangeListener(this);
    }

    private void initPullView() {
        srlPull.setColorSchemeColors(ContextCompat.getColor(this, R.color.headerView));
        // A pull calls freshData, and both of its server outcomes stop the spinner.
        srlPull.setOnRefreshListener(this::freshData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up devices added or settings changed on other screens.
        // Registering for event ranges 0-99 and 100-199 with handle 0 lets login events arrive
        // before any device handle is known.
        freshData();
        ShineApplication.getKit().registerEvent(0, 99, 0, this);
        ShineApplication.getKit().registerEvent(100, 199, 0, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes this handler from every kit registration, including the per-handle ones made by
        // registerControl. onResume registers again.
        ShineApplication.getKit().unRegisterEvent(this);
    }

    private void freshData() {
        // The request body holds the user name, the device type "wukong" and the UI language. A
        // JSONException from put is only printed, and the partially filled object is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", SmartHomeUtil.getUserName());
            jsonObject.put("devType", "wukong");
            jsonObject.put("lan", getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        PostUtil.postJson(SmartHomeUrlUtil.postDeviceOneType(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params1) {
            }

            @Override
            public void success(String response) {
                srlPull.setRefreshing(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 0) { //请求成功
                        AirConditionBean airConditionsBean = new Gson().fromJson(response, AirConditionBean.class);
                        if (airConditionsBean != null) {
                            List<AirConditionBean.DataBean> dataList = airConditionsBean.getData();
                            // A missing data array becomes an empty list, so the "add" entry still
                            // shows.
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                            }
                            addDeviceItem(dataList);
                            mAdapter.replaceData(dataList);
                            // This falls back to the first entry when devSn is not found. Example:
                            // for the list [A, B, add] with devSn equal to B's id, the loop stops
                            // at i = 1, scrolls there and selects 1.
                            int selectedPosition = 0;
                            for (int i = 0; i < dataList.size(); i++) {
                                final AirConditionBean.DataBean bean = dataList.get(i);
                                final String devId = bean.getDevId();
                                if (devSn.equals(devId)) {
                                    selectedPosition = i;
                                    scrollToShow(selectedPosition);
                                    break;
                                }
                            }
                            // A size above 1 means at least one real device besides the "add"
                            // entry. With only the add entry, the display is neither reset nor
                            // refreshed.
                            if (dataList.size() > 1) {
                                refreshUser();
                                refreshUI(selectedPosition);
                            }
                        }
                    } else {
                        // On a non-zero code, the server's "data" string is shown as the error
                        // text.
                        String errMsg = jsonObject.optString("data");
                        T.make(errMsg, AirConditionActivity.this);
                    }
                } catch (Exception e) {
                    // Parsing or UI exceptions are printed and swallowed. The spinner was already
                    // stopped above.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String response) {
                srlPull.setRefreshing(false);
            }
        });
    }

    private void refreshScan() {
        lanDevs = ShineApplication.getKit().getLanDevInfo();
    }

    private void refreshUser() {
        // The handle list is replaced with the kit's current list before any serial lookup.
        handles = ShineApplication.getKit().getAllDevHandles();
        ShineApplication.getKit().getAllUsers();
    }

    private void scrollToShow(int selectedPosition) {
        // An offset of 0 puts the selected entry at the left edge of the horizontal list.
        if (selectedPosition != -1) {
            rvAirCondition.scrollToPosition(selectedPosition);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvAirCondition.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(selectedPosition, 0);
        }
    }

    private void refreshUI(int pos) {
        // Resetting first keeps the previous device's readings from staying on screen. It also
        // sets handle to -1, so a failed lookup below cannot reuse the old handle. Example: devSn
        // "1234" and handles [7, 9] with getSn(9) equal to 1234 give handle 9 and login true, so
        // the unit is read at once. With no match, addDev is called instead.
        initViews(pos);
        final List<AirConditionBean.DataBean> adapterData = mAdapter.getData();

        AirConditionBean.DataBean bean = adapterData.get(pos);
        mAdapter.setNowSelectPosition(pos);
        devSn = bean.getDevId();
        devName = bean.getName();
        refreshUser();
        if (handles != null && !handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {
                int han = handles.get(i);
                long sn = ShineApplication.getKit().getSn(han);
                if (String.valueOf(sn).equals(devSn)) {
                    bean.setLogin(true);
                    handle = han;
                    break;
                }
            }
        }
        getOneAirConditionInfo(bean);
    }

    private void initViews(int pos) {
        // Shows a neutral state: room and set temperature 0, power off, mode code 0 (auto), wind
        // gear 0 (auto), direction off, lock value 0 and sleep off. Fresh info objects stand in
        // for device data here.
        handle = -1;
        final List<AirConditionBean.DataBean> adapterData = mAdapter.getData();
        AirConditionBean.DataBean bean = adapterData.get(pos);
        bean.setLogin(false);

        ClibAirPlugInfo info = new ClibAirPlugInfo();
        ClibSmartInfo smartInfo = new ClibSmartInfo();

        // %1s has a minimum width of 1, so the value prints unchanged, giving e.g. "...:0°".
        String tip = String.format(getString(R.string.m276室温) + ":%1s°", String.valueOf(0));
        tvStatus.setText(tip);
        amountView.setAmountText("0");

        powerDesc(false);
        modeDesc((byte) 0);
        windPowerDesc((byte) 0);
        windDirectDesc((byte) 0);

        info.child_lock_value = 0;
        childLockDesc(info);
        smartInfo.smart_sleep_enable = false;
        smartSleep(smartInfo);
    }

    private void getOneAirConditionInfo(AirConditionBean.DataBean bean) {
        // A logged-in unit is read right away. Otherwise addDev starts a login with a fixed second
        // argument, and callback handles the resulting event 1.
        if (bean.isLogin()) {
            registerControl();
            refreshDesc();
        } else {
            ShineApplication.getKit().addDev(String.valueOf(devSn), "123456");
        }
    }

    //模式切换
    private void setCold(View v) {
        // The popup is built once and reused. Its initView assigns adapter, which setSelected
        // needs below. Picking position 0, 1, 2, 3 or 4 (cold, auto, fan, dry, heat) sends device
        // mode 1, 0, 3, 2 or 4, the reverse of modeDesc. The popup closes only when a command is
        // sent; with isMatch false it stays open under the toast.
        if (coldwindow == null) {
            coldwindow = new CommonPopupWindow(this, R.layout.popuwindow_comment_list_layout, v.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initView() {
                    final List<AirconditionCwbean> strings = new ArrayList<>();
                    for (int i = 0; i < coldArray.length; i++) {
                        final AirconditionCwbean airconditionCwbean = new AirconditionCwbean();
                        airconditionCwbean.setName(coldArray[i]);
                        airconditionCwbean.setSelectBean(false);
                        airconditionCwbean.setParamId(i);
                        airconditionCwbean.setRes(coldRes[i]);
                        strings.add(airconditionCwbean);
                    }
                    RecyclerView recyclerView = ((RecyclerView) getContentView().findViewById(R.id.recyclerview));
                    recyclerView.setLayoutManager(new LinearLayoutManager(AirConditionActivity.this, LinearLayoutManager.VERTICAL, false));
                    adapter = new AirconditionSetAdapter(R.layout.item_aircondition_setting, strings);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        if (!isMatch) {
                            T.make(R.string.m453请先进入功能设置重置遥控器, AirConditionActivity.this);
                        } else {
                            switch (position) {
                                case 0:
                                    madeCoodMode();
                                    break;
                                case 1:
                                    madeAutoMode();
                                    break;
                                case 2:
                                    madeWindMode();
                                    break;
                                case 3:
                                    madeArefactionMode();
                                    break;
                                case 4:
                                    madeHotMode();
                                    break;
                            }
                            coldwindow.getPopupWindow().dismiss();
                        }
                    });
                }

                @Override
                protected void initEvent() {

                }
            };
        }
        adapter.setSelected(modePos);
        int[] location = new int[2];
        // The popup is as wide as the anchor and placed at the anchor's absolute top-left, so it
        // opens over the anchor.
        v.getLocationOnScreen(location);//获取在屏幕上的绝对坐标
        coldwindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    //风速切换
    private void setWind(View v) {
        // Built once like the mode popup. Positions 0, 1, 2 and 3 (strong, medium, low, auto) send
        // wind gears 1, 2, 3 and 0, the reverse of windPowerDesc.
        if (windwindow == null) {
            windwindow = new CommonPopupWindow(this, R.layout.popuwindow_comment_list_layout, v.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initView() {
                    final List<AirconditionCwbean> strings = new ArrayList<>();
                    for (int i = 0; i < windArray.length; i++) {
                        final AirconditionCwbean airconditionCwbean = new AirconditionCwbean();
                        airconditionCwbean.setName(windArray[i]);
                        if (i == windPos) {
                            airconditionCwbean.setSelectBean(true);
                        } else {
                            airconditionCwbean.setSelectBean(false);
                        }
                        airconditionCwbean.setParamId(i);
                        airconditionCwbean.setRes(windRes[i]);
                        strings.add(airconditionCwbean);
                    }
                    RecyclerView recyclerView = ((RecyclerView) getContentView().findViewById(R.id.recyclerview));
                    recyclerView.setLayoutManager(new LinearLayoutManager(AirConditionActivity.this, LinearLayoutManager.VERTICAL, false));
                    windAdapter = new AirconditionSetAdapter(R.layout.item_aircondition_setting, strings);
                    recyclerView.setAdapter(windAdapter);
                    windAdapter.setOnItemClickListener((adapter, view, position) -> {
                        if (!isMatch) {
                            T.make(R.string.m453请先进入功能设置重置遥控器, AirConditionActivity.this);
                        } else {
                            switch (position) {
                                case 0:
                                    windPowerH();
                                    break;
                                case 1:
                                    windPowerM();
                                    break;
                                case 2:
                                    windPowerL();
                                    break;
                                case 3:
                                    windPowerA();
                                    break;
                            }
                            windwindow.getPopupWindow().dismiss();
                        }
                    });
                }

                @Override
                protected void initEvent() {

                }
            };
        }
        windAdapter.setSelected(windPos);
        int[] location = new int[2];
        v.getLocationOnScreen(location);//获取在屏幕上的绝对坐标
        windwindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    @Override
    public void onAmountAdd() {
        // The step is taken from the device's reported set temperature, not from the AmountView
        // text.
        if (!isMatch) {
            T.make(R.string.m453请先进入功能设置重置遥控器, this);
        } else
            onClickTempUp();
    }

    @Override
    public void onAmountLess() {
        if (!isMatch) {
            T.make(R.string.m453请先进入功能设置重置遥控器, this);
        } else
            onClickTempDown();
    }

    @Override
    public void onAmountClick() {

    }

    @Override
    public void callback(int skdEvent, int obj_handle, int err_no) {
        // Events 1 and 4 re-resolve the handle and re-read the unit without checking obj_handle
        // against it. 401 and 402 fall in the 400-499 range that registerControl registers per
        // handle, and they report a command's outcome.
        switch (skdEvent) {
            //登录成功
            case 1:
                // Login events for other devices also arrive here. A serial that does not match
                // devSn keeps the old handle, but the handle list and the display are still
                // refreshed.
                long sn = ShineApplication.getKit().getSn(obj_handle);
                if (String.valueOf(sn).equals(devSn)) {
                    handle = obj_handle;
                }
                refreshUser();
                updata();
                break;
            case 4:
                refreshUser();
                updata();
                break;
            case 401:
                T.make(R.string.m451控制成功, this);
                break;
            case 402:
                T.make(R.string.m452控制失败, this);
                break;
            default:
                break;
        }
    }

    //登录后更新handle
    private void updata() {
        // Finds the handle whose serial string equals devSn. If none matches, handle keeps its
        // earlier value, which may be -1, and registration and the state read still run with it.
        if (handles != null && !handles.isEmpty()) {
            Loop:
            for (int i = 0; i < handles.size(); i++) {
                int han = handles.get(i);
                long sn = ShineApplication.getKit().getSn(han);
                if (String.valueOf(sn).equals(devSn)) {
                    handle = han;
                    break Loop;
                }
            }
        }
        registerControl();
        refreshDesc();
    }

    private void registerControl() {
        //取得kit
        initWukongControl();
        ShineApplication.getKit().registerEvent(0, 99, handle, this);
        ShineApplication.getKit().registerEvent(400, 499, handle, this);
        ShineApplication.getKit().registerEvent(300, 399, handle, this);
    }

    /**
     * RecyclerView的item点击事件监听
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the device list is handled. Tapping the "add" entry opens the add screen. Tapping
        // any other entry calls refreshUI to switch devices from the data already loaded, without
        // a new server request.
        if (adapter == mAdapter) {
            AirConditionBean.DataBean bean = mAdapter.getData().get(position);
            if (bean.isAddItem()) {
                //添加
                wukongDeviceConnet("wukong");
            } else {
                refreshUI(position);
            }
        }
    }

    private void wukongDeviceConnet(String devType) {
        // After a device is added, onEventDevList or the next onResume reloads the list through
        // freshData.
        Intent intent = new Intent(this, AddWukongDeviceECActivity.class);
        intent.putExtra("type", devType);
        startActivity(intent);
    }

    private void refreshDesc() {
        // 空调机器状态数据结构
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        ClibSmartInfo smartInfo = acKit.smartGetInfo(handle);
        if (info != null) {
            isMatch = info.is_match_code;
            // 当前室温值
            String tip = String.format(getString(R.string.m276室温) + ":%1s°", String.valueOf(info.room_temp));
            tvStatus.setText(tip);
            // temp is a byte, so the cast prints a whole number such as 24.
            amountView.setAmountText(String.valueOf((int) info.air_work_stat.temp));
            powerDesc(info.air_work_stat.onoff);  //  开关
            modeDesc(info.air_work_stat.mode); //  制冷
            windPowerDesc(info.air_work_stat.wind); //  风速
            windDirectDesc(info.air_work_stat.wind_direct); //  上下风向
            childLockDesc(info); //  童锁
            //人体感应status
            if (smartInfo != null) {
                smartSleep(smartInfo);
            }
            // Power state is sent as 1 for on and 0 for off, both to other screens through
            // EventBus and to the server.
            int onoffInt = info.air_work_stat.onoff ? 1 : 0;

            MsgEditdeviceStatusBean msgEditdeviceStatusBean = new MsgEditdeviceStatusBean();
            msgEditdeviceStatusBean.setDevType("wukong");
            msgEditdeviceStatusBean.setDevId(devSn);
            msgEditdeviceStatusBean.setOnOff(onoffInt);
            EventBus.getDefault().post(msgEditdeviceStatusBean);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("devId", devSn);
                jsonObject.put("onoff", onoffInt);
                jsonObject.put("uniqueId", SmartHomeUtil.getUserName());
                jsonObject.put("lan", getLanguage());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String json = jsonObject.toString();
            // The server report runs on every successful read, and its response and errors are
            // ignored.
            PostUtil.postJson(SmartHomeUrlUtil.postWukongSettingSuccess(), json, new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                }

                @Override
                public void success(String response) {
                }

                @Override
                public void LoginError(String response) {
                }
            });
        }
    }

    //开关
    private void powerDesc(boolean onOff) {
        // The mask view is shown while the unit is off and hidden while it is on.
        if (onOff) {
            tvOnoff.setText(R.string.m205已开启);
            ivOnoff.setImageResource(R.drawable.tuya_device_switch_open);
            maskView.setVisibility(View.GONE);
        } else {
            tvOnoff.setText(R.string.m206已关闭);
            ivOnoff.setImageResource(R.drawable.tuya_device_switch_close);
            maskView.setVisibility(View.VISIBLE);
        }
    }

    //模式开关
    private void modeDesc(byte mode) {
        // Maps the device mode code to a popup index: 0→1 (auto), 1→0 (cold), 2→3 (dry), 3→2
        // (fan), 4→4 (heat), and anything else→0. Example: code 2 shows coldArray[3] with
        // coldRes[3] and sets modePos to 3.
        String mod = "";
        int res = 0;
        switch (mode) {
            case 0:  //   自动
                mod = coldArray[1];
                res = coldRes[1];
                modePos = 1;
                break;
            case 1:   //    制冷
                mod = coldArray[0];
                res = coldRes[0];
                modePos = 0;
                break;
            case 2:  //     除湿
                mod = coldArray[3];
                res = coldRes[3];
                modePos = 3;
                break;
            case 3:  //     送风
                mod = coldArray[2];
                res = coldRes[2];
                modePos = 2;
                break;
            case 4:  //     制热
                mod = coldArray[4];
                res = coldRes[4];
                modePos = 4;
                break;
            default:    //   默认制冷
                mod = coldArray[0];
                res = coldRes[0];
                modePos = 0;
                break;
        }
        tvCold.setText(mod);
        ivMode.setImageResource(res);
    }

    //  风速开关
    private void windPowerDesc(byte windPower) {
        // Maps the device wind gear to a popup index: 0→3 (auto), 1→0 (strong), 2→1 (medium), 3→2
        // (low), and anything else→3. Example: gear 2 shows windArray[1] and sets windPos to 1.
        String windStr = "";
        int res = 0;
        switch (windPower) {
            case 0:  //   自动
                windStr = windArray[3];
                res = windRes[3];
                windPos = 3;
                break;
            case 1:   //    强
                windStr = windArray[0];
                res = windRes[0];
                windPos = 0;
                break;
            case 2:  //     中
                windStr = windArray[1];
                res = windRes[1];
                windPos = 1;
                break;
            case 3:  //     低
                windStr = windArray[2];
                res = windRes[2];
                windPos = 2;
                break;
            default:  //    默认自动
                windStr = windArray[3];
                res = windRes[3];
                windPos = 3;
                break;
        }
        ivWind.setImageResource(res);
        tvWind.setText(windStr);
    }

    //  上下风向开关
    private void windDirectDesc(byte onoff) {
        // Codes 1 and 3 count as on, and 0, 2 and anything else as off. The click handler uses
        // this flag to send 0 when on and 1 when off. Both branches below set the same text color;
        // only the icon differs.
        switch (onoff) {
            case 0:     //  关
                windDirOnOff = false;
                break;
            case 1:     //  开
                windDirOnOff = true;
                break;
            case 2:     //  关
                windDirOnOff = false;
                break;
            case 3:     //  开
                windDirOnOff = true;
                break;
            default:    //  默认关闭
                windDirOnOff = false;
                break;
        }

        if (windDirOnOff) {
            ivShangxia.setImageResource(R.drawable.function_wind_up_down_on);
            tvShangxia.setTextColor(ContextCompat.getColor(this, R.color.title_2));
        } else {
            ivShangxia.setImageResource(R.drawable.function_wind_up_down);
            tvShangxia.setTextColor(ContextCompat.getColor(this, R.color.title_2));
        }
    }

    //  儿童锁
    private void childLockDesc(ClibAirPlugInfo info) {
        // An unsupported lock leaves lockType unchanged, but the click handler checks
        // isSupportChildLock first. Any value other than 0 or 1 shows the locked icon and stores
        // 2.
        if (info.is_support_child_lock) {
            isSupportChildLock = true;
            if (info.child_lock_value == 0) {
                lockType = 0;
                ivLock.setImageResource(R.drawable.function_lock);
                tvLock.setTextColor(ContextCompat.getColor(this, R.color.title_2));
            } else if (info.child_lock_value == 1) {
                lockType = 1;
                ivLock.setImageResource(R.drawable.function_lock_on);
                tvLock.setTextColor(ContextCompat.getColor(this, R.color.title_2));
            } else {
                lockType = 2;
                ivLock.setImageResource(R.drawable.function_lock_on);
                tvLock.setTextColor(ContextCompat.getColor(this, R.color.title_2));
            }
        } else {
            isSupportChildLock = false;
            ivLock.setImageResource(R.drawable.function_lock);
            tvLock.setTextColor(ContextCompat.getColor(this, R.color.title_2));
        }
    }

    //  人体感应
    private void smartSleep(ClibSmartInfo smartInfo) {
        // Only the icon changes with the flag; both branches use the same text color.
        if (smartInfo.smart_sleep_enable) {
            ivSleep.setImageResource(R.drawable.function_sleep_on);
            tvSleep.setTextColor(ContextCompat.getColor(this, R.color.title_2));
        } else {
            ivSleep.setImageResource(R.drawable.function_sleep);
            tvSleep.setTextColor(ContextCompat.getColor(this, R.color.title_2));
        }
    }

    /**
     * 温度增加
     */
    public void onClickTempUp() {
        // Temperatures stay in the range 16 to 30. Going up, 29 sends 30 and 30 sends nothing. The
        // read also guards against a missing unit state.
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            byte toSetValue = info.air_work_stat.temp;
            if (toSetValue < 30) {
                acKit.acSetTemp(handle, ++toSetValue);
            }
        }
    }

    /**
     * 温度降低
     */
    public void onClickTempDown() {
        // Going down, 17 sends 16 and 16 sends nothing.
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            byte toSetValue = info.air_work_stat.temp;
            if (toSetValue > 16) {
                acKit.acSetTemp(handle, --toSetValue);
            }
        }
    }

    public void madeCoodMode() {
        // The info read serves only as a null check. Mode codes match modeDesc: 1 cold, 0 auto, 3
        // fan, 2 dry, 4 heat.
        ClibAirPlugInfo info = this.acKit.acGetInfo(handle);
        if (info != null) {
            byte toSetValue = 1;
            acKit.acSetMode(this.handle, toSetValue);
        }
    }

    public void madeAutoMode() {
        ClibAirPlugInfo info = this.acKit.acGetInfo(handle);
        if (info != null) {
            byte toSetValue = 0;
            acKit.acSetMode(this.handle, toSetValue);
        }
    }

    public void madeWindMode() {
        ClibAirPlugInfo info = this.acKit.acGetInfo(handle);
        if (info != null) {
            byte toSetValue = 3;
            acKit.acSetMode(this.handle, toSetValue);
        }
    }

    public void madeArefactionMode() {
        ClibAirPlugInfo info = this.acKit.acGetInfo(handle);
        if (info != null) {
            byte toSetValue = 2;
            acKit.acSetMode(this.handle, toSetValue);
        }
    }

    public void madeHotMode() {
        ClibAirPlugInfo info = this.acKit.acGetInfo(handle);
        if (info != null) {
            byte toSetValue = 4;
            acKit.acSetMode(this.handle, toSetValue);
        }
    }

    public void windPowerH() {
        // Gear codes match windPowerDesc: 1 strong, 2 medium, 3 low, 0 auto. As with the mode
        // setters, the info read is only a null check.
        ClibAirPlugInfo info = this.acKit.acGetInfo(handle);
        if (info != null) {
            byte toSetValue = 1;
            acKit.acSetWindGear(this.handle, toSetValue);
        }
    }

    public void windPowerM() {
        ClibAirPlugInfo info = this.acKit.acGetInfo(handle);
        if (info != null) {
            byte toSetValue = 2;
            acKit.acSetWindGear(this.handle, toSetValue);
        }
    }

    public void windPowerL() {
        ClibAirPlugInfo info = this.acKit.acGetInfo(handle);
        if (info != null) {
            byte toSetValue = 3;
            acKit.acSetWindGear(this.handle, toSetValue);
        }
    }

    public void windPowerA() {
        ClibAirPlugInfo info = this.acKit.acGetInfo(handle);
        if (info != null) {
            byte toSetValue = 0;
            acKit.acSetWindGear(this.handle, toSetValue);
        }
    }

    /**
     * 开关机
     */
    public void onClickPower() {
        // The new power state is the inverse of what the device reports, not of what the screen
        // shows.
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            boolean toSetOnOff = !info.air_work_stat.onoff;
            acKit.acSetPower(handle, toSetOnOff);
        }
    }

    /**
     * 风向上下开关关闭
     */
    public void onClickWindDirClose() {
        // Sends 0. windDirectDesc reads 0 back as off.
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            byte toSetOnOff = 0;
            acKit.acSetWindDirection(handle, toSetOnOff);
        }
    }

    /**
     * 风向上下开关打开
     */
    public void onClickWindDirOpen() {
        // Sends 1. windDirectDesc reads 1 back as on.
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            byte toSetOnOff = 1;
            acKit.acSetWindDirection(handle, toSetOnOff);
        }
    }

    /**
     * 儿童锁
     */
    public void onClickChidLock() {
        // Sends 1. childLockDesc shows 1 as locked.
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            byte toSetOnOff = 1;
            acKit.acSetChildLock(handle, toSetOnOff);
        }
    }

    /**
     * 儿童锁关闭
     */
    public void onClickChidLockClose() {
        // Sends 0. childLockDesc shows 0 as unlocked.
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            byte toSetOnOff = 0;
            acKit.acSetChildLock(handle, toSetOnOff);
        }
    }

    /**
     * 人体感应
     */
    public void onClickSleep() {
        // Enables sleep, then sets on in the smart_sleep_info object returned with smartInfo and
        // sends that object back.
        ClibSmartInfo smartInfo = acKit.smartGetInfo(handle);
        if (smartInfo != null) {
            acKit.smartSetSleepEnable(handle, true);
            ClibAirconSmartSleepParam param = smartInfo.smart_sleep_info;
            param.on = true;
            acKit.smartSetSleepParam(handle, param);
        }
    }

    public void onClickSleepEnable() {
        // Toggles from the device-reported flag. The icon follows on the next refreshDesc.
        ClibSmartInfo smartInfo = acKit.smartGetInfo(handle);
        if (smartInfo != null) {
            acKit.smartSetSleepEnable(handle, !smartInfo.smart_sleep_enable);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditSuccess(DevEditNameBean msg) {
        if (msg != null) {
            final List<AirConditionBean.DataBean> data = mAdapter.getData();
            for (AirConditionBean.DataBean bean : data) {
                final String devId = msg.getDevId();
                if (devId.equals(bean.getDevId())) {
                    bean.setName(msg.getName());
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        final int type = msg.getType();
        if (type == 2) {//添加或删除设备
            final String devType = msg.getDevType();
            if ("wukong".equals(devType)) {
                freshData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the EventBus registration in onCreate, so no subscriber methods run after
        // destruction.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
