/*
 * Builds the system overview screen. On creation it binds the views, sets up the chart, the
 * environment grid and the weather list, then starts three independent requests; their callbacks
 * fill the energy totals, the history bar chart and the weather card, and each callback stops the
 * swipe-refresh spinner. Pull-to-refresh runs the same three requests again. The chart period is
 * shared state: dateType picks month, year or total, dateToday keeps the last picked full date,
 * and the text of mTvEleTime is sent as the request date, so every handler that changes the period
 * rewrites that text before reloading. Apart from this, a flow-renewal tip dialog and an optional
 * app-message picture appear once their server data arrives, and the top-right popup leads either
 * to adding a device or to a scanner whose result opens a web page.
 */
package com.welbedex.shinephone.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.MipcaActivityCapture;
import com.welbedex.shinephone.activity.flow.FlowMainActivity;
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.shinephone.activity.smarthome.AddhomeDeviceActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaAddTypeActivity;
import com.welbedex.shinephone.activity.v2.Html5Activity;
import com.welbedex.shinephone.adapter.RightListAdapter;
import com.welbedex.shinephone.adapter.overview.OVEnviromentAdapter;
import com.welbedex.shinephone.adapter.overview.OVWeatherAdapter;
import com.welbedex.shinephone.bean.FlowRenewalfeeBean;
import com.welbedex.shinephone.bean.ServerRightListBean;
import com.welbedex.shinephone.bean.overview.OVEnviromentBean;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;
import com.welbedex.shinephone.bean.overview.OVWeatherBean;
import com.welbedex.shinephone.bean.v2.HtmlJumpBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MD5andKL;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.MyUtilsV2;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.mix.MixUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBasePopupWindow;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能：系统总览
 */

public class OverViewFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener, IDevListener, SmartHomeUtil.OperationListener {


    /**
     * These views are bound by ButterKnife in onCreateView and are null before that bind, so the
     * init and refresh calls made there must come after it.
     */
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.llTotalPower)
    LinearLayout mLlTotalPower;
    @BindView(R.id.llPlantNum)
    LinearLayout mLlPlantNum;

    @BindView(R.id.llWarmNum)
    LinearLayout mLlWarmNum;
    @BindView(R.id.tvTodayEle)
    AutoFitTextView mTvTodayEle;
    @BindView(R.id.tvMonthEle)
    TextView mTvMonthEle;
    @BindView(R.id.tvTotleEle)
    TextView mTvTotleEle;
    @BindView(R.id.tvMonthMoney)
    TextView mTvMonthMoney;
    @BindView(R.id.tvTotleMoney)
    TextView mTvTotleMoney;
    @BindView(R.id.tvPlantNum)
    TextView mTvPlantNum;
    @BindView(R.id.tvWarmNum)
    TextView mTvWarmNum;
    @BindView(R.id.tvNowPower)
    TextView mTvNowPower;
    @BindView(R.id.tvTotalPower)
    TextView mTvTotalPower;
    @BindView(R.id.barChart)
    BarChart mBarChart;
    /**
     * Shows the chart period and is also the request value, because refreshAllPlantHistory sends
     * its text as the date parameter: yyyy-MM in month view, yyyy in year and total view.
     */
    @BindView(R.id.tvEleTime)
    TextView mTvEleTime;
    /**
     * Switches between month, year and total view. initListener attaches its change listener only
     * after refresh() has already been started in onCreateView.
     */
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.radio_button11)
    RadioButton mRadioButton11;
    @BindView(R.id.radio_button22)
    RadioButton mRadioButton22;
    @BindView(R.id.radio_button33)
    RadioButton mRadioButton33;
    @BindView(R.id.rvCO2)
    RecyclerView mRvCO2;
    @BindView(R.id.ivWeath)
    ImageView mIvWeath;
    @BindView(R.id.tvWeathCity)
    TextView mTvWeathCity;
    @BindView(R.id.tvWeathTemp)
    AutoFitTextView mTvWeathTemp;
    @BindView(R.id.tvWeathWindSpeed)
    TextView mTvWeathWindSpeed;
    @BindView(R.id.tvWeathWindDirect)
    TextView mTvWeathWindDirect;
    @BindView(R.id.tvWeathSunriseTime)
    TextView mTvWeathSunriseTime;
    @BindView(R.id.tvWeathSunsetTime)
    TextView mTvWeathSunsetTime;
    @BindView(R.id.tvWeathSunTotalTime)
    TextView mTvWeathSunTotalTime;
    @BindView(R.id.rvWeather)
    RecyclerView mRvWeather;
    @BindView(R.id.vLineCo2)
    View vLineCo2;
    @BindView(R.id.tvTitleWeather)
    TextView mTvTitleWeather;
    @BindView(R.id.llTitleWeather)
    LinearLayout mLlTitleWeather;
    @BindView(R.id.ivTitleWeather)
    ImageView mIvTitleWeather;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.llWeather)
    LinearLayout mLlWeather;


    Unbinder unbinder;

    private OVEnviromentAdapter mEnviromentAdapter;
    private SimpleDateFormat sdfYM;
    private SimpleDateFormat sdfYMD,sdfYear;
    private Calendar calendar;
    /**
     * Chart period code, set in onCheckedChanged: 2 is month, 3 is year, 4 is total.
     * refreshAllPlantHistory treats every value other than 3 and 4 as month.
     */
    private int dateType = 2;
    /**
     * Last full date picked, in yyyy-MM-dd. initData replaces the literal with today's date, and
     * the radio and date-picker handlers reformat it into the period label.
     */
    private String dateToday = "2018-07-01";
    /**
     * Last parsed user-center response. The alarm-count click uses it to pass the event list on,
     * and it stays null until the first successful response.
     */
    private OVUserCenterDataBean mCenterDataBean;
    /**
     * These three arrays run in parallel and use the same index as the values built in
     * refreshUserCenterEnertyData: CO2 first, then standard coal, then trees.
     */
    private int[] envIconResIds;
    private String[] envUnits;
    private String[] envNotes;
    /**
     * Created on the first tap of ivRight and reused on every later tap.
     */
    private CustomBasePopupWindow mPopupWindow;
    private RecyclerView mRightRecycler;
    private List<ServerRightListBean> mRightList;
    private RightListAdapter mRightAdapter;
    private boolean isTuyaUser = false,isLogin = false;
    /**
     * Chooses which position mapping the popup item click uses. initData sets it to false, which
     * gives position 0 for home energy and position 1 for scan.
     */
    private boolean isShare = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_over_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData must run first. It fills the env arrays that initCO2Recycler reads, and it sets
        // the initial period label that refreshAllPlantHistory sends.
        initData();
        initSwipeRefresh();
        initBarChart();
        initCO2Recycler();
        initWeatherRecycler();
        // Starts the three data requests without waiting for any of them.
        refresh();
        initListener();
        // The result is compared with the code that initData loaded, so the flow tip dialog
        // appears only when the server returns a newer code.
        getFlowTips();
        // The app-message dialog is requested only when this static flag is set.
        if (Cons.isCodeUpdate) {
            getAPPMessage();//检测是否请求APP弹窗
        }
        return view;
    }

    /**
     * Highest flow-tip code already shown. initData reads it from shared preferences before
     * getFlowTips is called.
     */
    private int appCode;
    /**
     * Asks the server for a flow-renewal tip for this account and language. Only a reply with
     * result 1 and a non-empty obj is mapped to FlowRenewalfeeBean and considered further.
     */
    private void getFlowTips() {
        PostUtil.post(Urlsutil.postGetFlowTips(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // The account name comes from the logged-in user bean, so Cons.userBean must be
                // set before this fragment builds its view.
                params.put("userName",Cons.userBean.realmGet$accountName());
                params.put("language",getLanguageStr());
            }

            @Override
            public void success(String json) {
                // If parsing fails, jsonObject stays null and the check below makes the callback
                // do nothing.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(jsonObject != null && jsonObject.optInt("result") == 1){
                    JSONObject obj = jsonObject.optJSONObject("obj");
                    if(obj != null && obj.length() > 0) {
                        FlowRenewalfeeBean flowRenewalfeeBean = new Gson().fromJson(obj.toString(), FlowRenewalfeeBean.class);
                        int newCode = flowRenewalfeeBean.getAppCode();
                        // Only a strictly larger code shows the dialog. The new code is stored
                        // first, so the same tip does not appear on a later launch. Example:
                        // stored 3 and server 4 shows the dialog and stores 4; server 3 shows
                        // nothing.
                        if(newCode > appCode) {
                            SharedPreferencesUnit.getInstance(getContext()).putInt("flow_app_code",newCode);
                            showProgress(flowRenewalfeeBean);
                        }
                    }
                }
            }

            @Override
            public void LoginError(String error) {
                // A failed tip request also stops the refresh spinner.
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }




    private void initTuya() {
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
                try {
                    boolean isTuya = new JSONObject(json).getBoolean("isTuya");
                    loginTuya(isTuya);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    private void loginTuya(boolean isTuya) {
        String userName;
        if (Cons.isflag) {//浏览模式
            userName = SmartHomeUtil.getTuyaBrowseAccount();
        } else {
            userName = Cons.userBean.getAccountName();
        }
        final String finalUserName = userName;
        final String password = MD5andKL.encryptPassword(finalUserName);
        if (isTuya) {//已有涂鸦账户
            loginTuya(finalUserName, password, false);
        } else {//创建涂鸦账户并注册服务器
            SmartHomeUtil.registerTuya(getActivity(), finalUserName, password, new IRegisterCallback() {
                @Override
                public void onSuccess(User user) {
                    LogUtil.d("注册成功");
                    loginTuya(finalUserName, password, true);
                }

                @Override
                public void onError(String code, String error) {
                    if ("IS_EXISTS".equals(code) || "账户已存在".equals(error)) {
                        loginTuya(finalUserName, password, true);
                    }
                }
            });
        }
    }

    private void registerTuya(User user) {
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
            public void LoginError(String error) {

            }
        });
    }

    private void loginTuya(String tuyaUserName, String tuyaPassword, final boolean needRegister) {
        SmartHomeUtil.loginTuya(getActivity(), tuyaUserName, tuyaPassword, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                LogUtil.d("涂鸦登录成功");
                if (needRegister) {//注册涂鸦云服务器，获取涂鸦账户
                    registerTuya(user);
                }
                boolean checkVersionUpgrade = TuyaHomeSdk.getUserInstance().checkVersionUpgrade();
                if (checkVersionUpgrade) {
                    TuyaHomeSdk.getUserInstance().upgradeVersion(new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {

                        }

                        @Override
                        public void onSuccess() {
                            LogUtil.d("涂鸦账户升级成功");
                        }
                    });
                }

                SmartHomeUtil.getHomeList(new ITuyaGetHomeListCallback() {
                    @Override
                    public void onSuccess(List<HomeBean> list) {
                        if (SmartHomeUtil.isEmpty(list)) {//创建家庭
                            ArrayList<String> rooms = new ArrayList<>();
                            rooms.add("bedroom");
                            SmartHomeUtil.createHome("MyHome", rooms, new ITuyaHomeResultCallback() {
                                @Override
                                public void onSuccess(HomeBean homeBean) {
                                    LogUtil.d("创建家庭成功");
                                }

                                @Override
                                public void onError(String s, String s1) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String s, String s1) {

                    }
                });
            }

            @Override
            public void onError(String code, String error) {

            }
        });
    }

    private void initListener() {
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    private void initWeatherRecycler() {
        // Horizontal list, backed by an empty list when created.
        mRvWeather.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        List<OVWeatherBean.DataBean.HeWeather6Bean> mWeatherBeanList = new ArrayList<>();
        OVWeatherAdapter mWeatherAdapter = new OVWeatherAdapter(R.layout.item_overview_weather, mWeatherBeanList);
        mRvWeather.setAdapter(mWeatherAdapter);
    }

    private void initData() {
        mTvTitle.setText(R.string.m247总览);
        GlideUtils.getInstance().showImageAct(getActivity(), R.drawable.ov_add, mIvRight);
        // All three env arrays must have the same length. setEnviromentList sizes its loop by
        // envIconResIds and reads the other two arrays with the same index.
        envIconResIds = new int[]{R.drawable.ov_eco_co2, R.drawable.ov_eco_biaozhunmei, R.drawable.ov_eco_tree};
        envUnits = new String[]{"", "", ""};//单位直接叠加在数值中了
        envNotes = new String[]{getString(R.string.m252减少二氧化碳排放), getString(R.string.m253节约标准煤_ios), getString(R.string.m254减少森林砍伐)};

        calendar = Calendar.getInstance();
        sdfYM = new SimpleDateFormat("yyyy-MM");
        sdfYMD = new SimpleDateFormat("yyyy-MM-dd");
        sdfYear = new SimpleDateFormat("yyyy");
        // Seeds the period state with today: dateToday in yyyy-MM-dd and the visible label in
        // yyyy-MM, which matches the default month view (dateType 2).
        dateToday = sdfYMD.format(new Date());
        mTvEleTime.setText(sdfYM.format(new Date()));

        mRightList = new ArrayList<>();
        isShare = false;

        // The order of these titles fixes the popup positions used in rightDialog: 0 is home
        // energy, 1 is scan.
        String[] rightTitles = {getString(R.string.家庭能源), getString(R.string.m扫一扫)};
        for (String rightTitle : rightTitles) {
            ServerRightListBean bean = new ServerRightListBean();
            bean.setTitle(rightTitle);
            mRightList.add(bean);
        }

        // Loaded here so that getFlowTips, which runs later in onCreateView, compares against the
        // stored value.
        appCode = SharedPreferencesUnit.getInstance(getActivity()).getInt("flow_app_code");
    }

    private void initCO2Recycler() {
        mRvCO2.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        List<OVEnviromentBean> mEnviromentList = new ArrayList<>();
        mEnviromentAdapter = new OVEnviromentAdapter(R.layout.item_overview_enviroment, mEnviromentList);
        mRvCO2.setAdapter(mEnviromentAdapter);
        // Passing null makes the grid show its icons and notes before any data arrives.
        // refreshUserCenterEnertyData fills in the values later.
        setEnviromentList(null);
    }

    /**
     * Rebuilds all grid entries and swaps them into the adapter. Values are applied only when
     * datas has at least as many items as there are icons. A null or shorter list leaves every
     * content unset instead of filling some of them. Example: three strings fill CO2, coal and
     * trees in that order; two strings fill none.
     */
    private void setEnviromentList(List<String> datas) {
        List<OVEnviromentBean> newList = new ArrayList<>();
        int size = envIconResIds.length;
        for (int i = 0; i < size; i++) {
            OVEnviromentBean bean = new OVEnviromentBean();
            bean.setResIconId(envIconResIds[i]);
            if (datas != null && datas.size() >= size) {
                bean.setContent(datas.get(i));
            }
            bean.setUnit(envUnits[i]);
            bean.setNote(envNotes[i]);
            newList.add(bean);
        }
        mEnviromentAdapter.replaceData(newList);
    }

    private void initBarChart() {
        // Applies the chart styling through MyUtils. The chart data is set later by
        // refreshAllPlantHistory.
        MyUtils.initBarChart(getActivity(), mBarChart, "", true, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white,
                true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
    }

    public void initSwipeRefresh() {
        // 进度View的颜色, 参数可以是多个, 会交替出现
        mSwipeRefresh.setColorSchemeResources(R.color.headerView);
        // 设置刷新监听器, 在监听器中去请求网络
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Starts the three requests without waiting. They can finish in any order, and each success or
     * failure callback stops the spinner, so the spinner can stop while the other two requests are
     * still running.
     */
    public void refresh() {
        refreshUserCenterEnertyData();
        refreshAllPlantHistory();
        refreshAPPWeather();
    }

    /**
     * 获取天气信息
     */
    private void refreshAPPWeather() {
        PostUtil.post(Urlsutil.postAPPWeattherTwo(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("language", MyUtilsV2.getLanguage(getActivity()));
            }

            @Override
            public void success(String json) {
                // This null check keeps the callback from failing if the bound view is not set
                // when the reply arrives.
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        // Weather views are made visible only on result 1. Otherwise they keep the
                        // visibility they already had.
                        MyUtils.showAllView(mLlWeather, mLlTitleWeather, vLineCo2);
                        Gson gson = new Gson();
                        OVWeatherBean bean = gson.fromJson(jsonObject.getJSONObject("obj").toString(), OVWeatherBean.class);
                        // Only the first HeWeather6 entry is used. A missing or empty list leaves
                        // every weather view with its previous content.
                        if (bean != null && bean.getData() != null && bean.getData().getHeWeather6() != null && bean.getData().getHeWeather6().size() > 0) {
                            OVWeatherBean.DataBean.HeWeather6Bean weather6Bean = bean.getData().getHeWeather6().get(0);
                            OVWeatherBean.DataBean.HeWeather6Bean.NowBean nowBean = weather6Bean.getNow();
                            if (nowBean != null) {
                                mIvTitleWeather.setImageResource(MyUtilsV2.getWeatherIconByCondCode(nowBean.getCond_code()));
                                // The same "condition,temperature℃" text goes to the title bar and
                                // to the card. Example: cond_txt Sunny and tmp 25 give
                                // "Sunny,25℃".
                                String tmpCond = String.format("%s,%s℃", nowBean.getCond_txt(), nowBean.getTmp());
                                mTvTitleWeather.setText(tmpCond);
                                mIvWeath.setImageResource(MyUtilsV2.getWeatherIconByCondCode(nowBean.getCond_code()));
                                mTvWeathTemp.setText(tmpCond);
                                mTvWeathWindSpeed.setText(String.format("%s:%skm/h", getString(R.string.m256风速), nowBean.getWind_spd()));
                                mTvWeathWindDirect.setText(String.format("%s:%s", getString(R.string.m255风向), nowBean.getWind_dir()));
                            }
                            OVWeatherBean.DataBean.HeWeather6Bean.BasicBean basicBean = weather6Bean.getBasic();
                            if (basicBean != null) {
                                String city = basicBean.getParent_city();
                                // Falls back to the location name when the parent city is empty.
                                if (TextUtils.isEmpty(city)) {
                                    city = basicBean.getLocation();
                                }
                                mTvWeathCity.setText(city);
                                mTvWeathSunriseTime.setText(basicBean.getSr());
                                mTvWeathSunsetTime.setText(basicBean.getSs());

                                try {
                                    // Daylight length comes from the sunrise and sunset strings,
                                    // both parsed as HH:mm on the same base day. Example: sr 05:30
                                    // and ss 19:15 give 49,500,000 ms, so hour = 13 and min =
                                    // (49,500,000 mod 3,600,000) / 60,000 = 45, shown as 13h45min.
                                    // A parse failure skips only this label.
                                    SimpleDateFormat sdfHm = new SimpleDateFormat("HH:mm");
                                    long time = (sdfHm.parse(basicBean.getSs()).getTime()) - (sdfHm.parse(basicBean.getSr()).getTime());

                                    int hour = (int) (time / (60 * 60 * 1000));
                                    int min = (int) ((time % (60 * 60 * 1000)) / (60 * 1000));
                                    String diff = String.valueOf(hour) + "h" + String.valueOf(min) + "min";
                                    mTvWeathSunTotalTime.setText(diff);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any JSON or mapping error drops the rest of the update; the spinner was
                    // already stopped at the top of the callback.
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String error) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Loads the chart for the current period. The endpoint comes from dateType and the date sent
     * is the visible label, so every caller updates mTvEleTime before calling this.
     */
    private void refreshAllPlantHistory() {
        String url;
        switch (dateType) {
            case 3:
                url = Urlsutil.postAllPlantHistoryYear();
                break;
            case 4:
                url = Urlsutil.postAllPlantHistoryTotal();
                break;
            default:
                url = Urlsutil.postAllPlantHistoryMonth();
                break;
        }
        GetUtil.getParams(url, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("date", String.valueOf(mTvEleTime.getText()));
                params.put("id", "0");
            }

            @Override
            public void success(String json) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        // One empty series is seeded so the parser has a list at index 0. The
                        // single colour pair passed below matches that one series.
                        List<List<BarEntry>> dataList = new ArrayList<>();
                        dataList.add(new ArrayList<BarEntry>());
                        dataList = MyUtils.parseBarChart1Data(dataList, jsonObject.getJSONObject("obj"), 1);
                        MyUtils.setBarChartData(getActivity(), mBarChart, dataList, new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 请求用户中心能量信息
     */
    private void refreshUserCenterEnertyData() {
        PostUtil.post(Urlsutil.postUserCenterEnertyData(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("language", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String json) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    Gson gson = new Gson();
                    // The whole response body is mapped here, not an obj field as in the other
                    // requests. If the mapping yields null, every update is skipped.
                    OVUserCenterDataBean bean = gson.fromJson(json, OVUserCenterDataBean.class);
                    if (bean != null) {
                        mCenterDataBean = bean;
                        String monthProfitStr = bean.getMonthProfitStr();
                        String totalProfitStr = bean.getTotalProfitStr();
                        // Profit labels keep their previous text when the server sends an empty
                        // string.
                        if (!TextUtils.isEmpty(monthProfitStr)) {
                            mTvMonthMoney.setText(monthProfitStr);
                        }
                        if (!TextUtils.isEmpty(totalProfitStr)) {
                            mTvTotleMoney.setText(totalProfitStr);
                        }
                        mTvTodayEle.setText(String.valueOf(bean.getTodayValue()));
                        mTvMonthEle.setText(String.valueOf(bean.getMonthValue()));
                        mTvTotleEle.setText(String.valueOf(bean.getTotalValue()));
                        mTvPlantNum.setText(String.valueOf(bean.getPlantNumber()));
                        mTvWarmNum.setText(String.valueOf(bean.getAlarmValue()));
                        mTvNowPower.setText(String.valueOf(bean.getPowerValue()));

                        mTvTotalPower.setText(bean.getNominalPowerStr());
                        mTvNowPower.setText(bean.getPowerValueStr());

                        // This order must match envIconResIds and envNotes: CO2, standard coal,
                        // trees.
                        List<String> envList = new ArrayList<>();
                        envList.add(bean.getFormulaCo2Str());
                        envList.add(bean.getFormulaCoalStr());
                        envList.add(bean.getTreeStr());
                        setEnviromentList(envList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ivRight, R.id.llTotalPower, R.id.llPlantNum, R.id.llWarmNum, R.id.tvEleTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivRight://右侧弹窗：家庭能源、扫一扫
                rightDialog(view);
                break;
            case R.id.llTotalPower:
            case R.id.llPlantNum:
                try {
                    // Switches MainActivity to the tab of radio_button1. The cast is inside try,
                    // so a host that is not MainActivity only logs the ClassCastException.
                    MainActivity act = (MainActivity) getActivity();
                    act.getRadioGroup().check(R.id.radio_button1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llWarmNum:
                // Sends an empty string when nothing has loaded yet or the event list is empty.
                // Otherwise it sends the event list serialised to JSON.
                String eventJson = "";
                if (mCenterDataBean != null) {
                    List<OVUserCenterDataBean.EventMessBeanListBean> eventMessBeanList = mCenterDataBean.getEventMessBeanList();
                    if (eventMessBeanList != null && eventMessBeanList.size() > 0) {
                        Gson gson = new Gson();
                        eventJson = gson.toJson(eventMessBeanList);
                    }
                }
                OverViewEventActivity.jumpActivity(getActivity(), eventJson);
                break;
            case R.id.tvEleTime:
                try {
                    // The picker opens on the last picked full date, not on the visible period
                    // label.
                    calendar.setTime(sdfYMD.parse(dateToday));
                    new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            int increaseType;
                            // Maps the period to a granularity for the future-date check. Values 2
                            // and 3 pass through; 4 (total) and anything outside 1..3 use 3, which
                            // is year.
                            if(dateType >= 4 || dateType < 1){
                                increaseType = 3;
                            }else{
                                increaseType = dateType;
                            }
                            // A date judged to be in the future is ignored, and the label,
                            // dateToday and the chart all stay as they were.
                            if (!MyUtils.isFutureTime(getActivity(), increaseType, year, month, dayOfMonth)) {
                                // sb builds the period label: the year alone for year and total
                                // view, or the year plus -MM for month view. sbDate always builds
                                // the full yyyy-MM-dd. The picker month is zero-based, so 1 is
                                // added, and single digits get a leading zero; for example month
                                // index 6 and day 5 give -07 and -05.
                                StringBuilder sb = new StringBuilder().append(year);
                                //2018---2018-07---2018-07-01
                                StringBuilder sbDate = new StringBuilder().append(year).append("-").append((month + 1) < 10 ? ("0" + (month + 1)) : (month + 1)).append("-").append(dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
                                switch (dateType) {
                                    case 3:
                                    case 4:
                                        break;
                                    default:
                                        sb.append("-").append((month + 1) < 10 ? ("0" + (month + 1)) : (month + 1));
                                        break;
                                }
                                mTvEleTime.setText(String.valueOf(sb));
                                // The label is set before the reload because
                                // refreshAllPlantHistory reads it as the date parameter.
                                dateToday = String.valueOf(sbDate);
                                refreshAllPlantHistory();
                            }
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) {
                        @Override
                        protected void onStop() {

                        }

                    }.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 弹出右侧选择框
     *
     * @param view
     */
    private void rightDialog(View view) {
        // Built once, over mRightList, so the popup shows the titles that initData added.
        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(getActivity(), R.layout.item_oss_serverlist, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void init() {
                    mRightRecycler = mPopView.findViewById(R.id.recycleView);
                    mRightRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mRightAdapter = new RightListAdapter(R.layout.item_oss_right_list_text, mRightList);
                    mRightRecycler.setAdapter(mRightAdapter);

                    mRightAdapter.setOnItemClickListener((adapter, view1, position) -> {
                        // The popup is dismissed before the action so it closes even when the
                        // browse-mode toast returns early.
                        mPopupWindow.dismiss();
                        if (isShare) {
                            switch (position) {
                                case 1:
                                    if (Cons.isflag) {
                                        T.toast(R.string.m7);
                                        return;
                                    }
                                    jumpTo(AddhomeDeviceActivity.class, false);
                                    break;
                                case 2:
                                    scan(); // 扫一扫
                                    break;
                            }
                        } else {
                            // Positions follow the title order from initData: 0 opens device
                            // adding, 1 starts the scanner.
                            switch (position) {
                                case 0:
                                    // In browse mode (Cons.isflag), adding a device is refused
                                    // with a toast and the action stops there.
                                    if (Cons.isflag) {
                                        T.toast(R.string.m7);
                                        return;
                                    }
                                    jumpTo(AddhomeDeviceActivity.class, false);
                                    break;
                                case 1:
                                    scan();
                                    break;
                            }
                        }
                    });
                }
            };
        }
        mPopupWindow.showAsDowm(view);
    }

    /**
     * Request code 108 links the scanner's reply to onActivityResult, which opens the scanned text
     * as a web page.
     */
    private void scan() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MipcaActivityCapture.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("activity", "HTML5_Activity");
        startActivityForResult(intent, 108);
    }

    /**
     * 当 RadioButton 选中状态改变的时候被回调
     *
     * @param group     这个 RadioButton 所在的组
     * @param checkedId 选中的 RadioButton 的 ID
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only this fragment's group is handled. Each choice sets dateType, rewrites the period
        // label from dateToday in the matching format, and then reloads the chart.
        if (group == mRadioGroup) {
            String year;
            switch (checkedId) {
                case R.id.radio_button11: //月
                    dateType = 2;
                    try {
                        // Month view shows the yyyy-MM part of dateToday. Year and total view
                        // below both show only yyyy.
                        year = sdfYM.format(sdfYMD.parse(dateToday));
                        mTvEleTime.setText(year);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.radio_button22: //年
                    dateType = 3;
                    try {
                        year = sdfYear.format(sdfYMD.parse(dateToday));
                        mTvEleTime.setText(year);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.radio_button33: //总
                    dateType = 4;
                    try {
                        year = sdfYear.format(sdfYMD.parse(dateToday));
                        mTvEleTime.setText(year);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // Runs after the label has been rewritten, because the request reads that label.
            refreshAllPlantHistory();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClick(View v) {

    }

    private void gotoAddDevice() {
        Intent intent = new Intent(getActivity(), TuyaAddTypeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onDpUpdate(String s, String s1) {
        LogUtil.i("tuya:" + s1);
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
     * 发送SDK命令成功
     */
    @Override
    public void sendCommandSucces() {

    }

    @Override
    public void sendCommandError(String errorCode, String errorMsg) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 11002: {
                if (EasyPermissions.hasPermissions(getActivity(), PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                }
            }
            break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. For code 108, the scanner's result extra becomes
        // the URL of an Html5Activity page titled with the scan string.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 108:
                    if (data != null) {
                        String url = data.getExtras().getString("result");
                        HtmlJumpBean bean = new HtmlJumpBean();
                        bean.setTitle(getString(R.string.m扫一扫));
                        bean.setUrl(url);
                        Html5Activity.jumpAction(getActivity(), bean);
                    }
                    break;

            }
        }
    }

    /**
     * Builds the flow-renewal tip dialog from the server bean: the image, the HTML-formatted title
     * and content, and the button label taken from jumpObj.
     */
    private void showProgress(FlowRenewalfeeBean bean) {
        final FlowRenewalfeeBean.JumpObjBean jumpObj = bean.getJumpObj();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_flow_rene_fee_dialog, null);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        Button btnNext = view.findViewById(R.id.btn_next);
        RelativeLayout rlClose = view.findViewById(R.id.rl_close);

        final Dialog dialog = new Dialog(getActivity(),R.style.myDialogStyle);
        GlideUtils.getInstance().showImageAct(getActivity(),bean.getImageUrl(),ivPic);
        tvTitle.setText(MixUtil.toHtml(bean.getTitle()));
        tvContent.setText(MixUtil.toHtml(bean.getContent()));
        btnNext.setText(jumpObj.getButtonName());
        dialog.setContentView(view);
        final Window win = dialog.getWindow();
        final WindowManager.LayoutParams params = win.getAttributes();
        AppUtils.getScreenWidth(getActivity());
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Tapping outside does not close the dialog; the close area and the cancel text do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        rlClose.setOnClickListener(v -> dialog.dismiss());
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        // jumpType decides what the button does: 0 only closes, 1 fetches the renewal config
        // first, 2 opens jumpObj's web URL. Any other value does nothing.
        final int jumpType = bean.getJumpType();
        jumpObj.getType();
        btnNext.setOnClickListener(v -> {
            switch (jumpType) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    // On result 1, the price and the default courier are read. The courier goes
                    // into the static Constant field, FlowMainActivity starts with the price
                    // extra, and only then does the dialog close. Other results and request errors
                    // show a retry message and leave the dialog open.
                    PostUtil.post(OssUrls.postRenewConfig(), new PostUtil.postListener() {
                        @Override
                        public void Params(Map<String, String> params) { }

                        @Override
                        public void success(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                int result = jsonObject.getInt("result");
                                if (result == 1) {
                                    JSONObject obj = jsonObject.getJSONObject("obj");
                                    // optDouble returns NaN when flowPrice is absent, and that
                                    // value is passed on as the price extra.
                                    double price = obj.optDouble("flowPrice");
                                    String defaultCourier = obj.optString("defaultCourier");
                                    Constant.defaultCourier = defaultCourier;
                                    Intent intent = new Intent(getActivity(),FlowMainActivity.class);
                                    intent.putExtra("price",price);
                                    startActivity(intent);
                                    dialog.dismiss();
                                } else {
                                    MyControl.circlerDialog(getActivity(), "获取流量价格失败,请重试!", result, false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void LoginError(String error) {
                            MyControl.circlerDialog(getActivity(), "获取流量价格失败,请重试!", -1, false);
                        }
                    });
                    break;
                case 2:
                    // The dialog stays open while the web page starts.
                    String url = jumpObj.getWebUrl();
                    HtmlJumpBean bean1 = new HtmlJumpBean();
                    bean1.setTitle(getString(R.string.m扫一扫));
                    bean1.setUrl(url);
                    Html5Activity.jumpAction(getActivity(), bean1);
                    break;
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Picture path for the app-message dialog. getAPPMessage sets it, and showAppCodeWindow
     * appends it to the product image base URL.
     */
    protected String picurl;
    protected int app_code;

    private void getAPPMessage() {
        GetUtil.get(new Urlsutil().getAPPMessage, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    // result is read through toString, so both a numeric 1 and the string "1"
                    // match.
                    String result = jsonObj.opt("result").toString();
                    if ("1".equals(result)) {
                        Object opt = jsonObj.opt("obj");
                        if (opt != null) {
                            JSONObject jsonObject = jsonObj.getJSONObject("obj");
                            // Any reply with result 1 and an obj opens the dialog. A missing code,
                            // picurl or enpicurl throws JSONException, and then nothing is shown.
                            app_code = jsonObject.getInt("code");
                            picurl = jsonObject.getString("picurl");
                            if (getLanguage() != 0) {//国际版显示英文
                                picurl = jsonObject.getString("enpicurl");
                            }
                            showAppCodeWindow();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {
            }
        });
    }

    /**
     * Shows the app-message picture. picurl must already be set, which getAPPMessage does just
     * before calling this. The cancel image dismisses the dialog.
     */
    protected void showAppCodeWindow() {
        //异步请求数据成功后调用
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_app_code_dialog, null);
        ImageView ivPic = contentView.findViewById(R.id.picture_dialog);
        ImageView ivCancel = contentView.findViewById(R.id.cancel);
        GlideUtils.getInstance().showImageAct(getActivity(), Urlsutil.getInstance().getProductImageInfo + picurl, ivPic);
        AlertDialog.Builder builderAlert = new AlertDialog.Builder(getActivity(), R.style.MyDialogStyle);
        builderAlert.setView(contentView);
        AlertDialog dialog = builderAlert.create();
        dialog.show();
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
