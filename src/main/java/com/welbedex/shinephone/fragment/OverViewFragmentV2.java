/*
 * Builds the overview screen: it binds one layout with ButterKnife, then refresh() starts four
 * independent requests (user centre data, energy history, weather, yearly comparison) whose
 * callbacks fill the views. The user-centre bean is kept in mCenterDataBean and decides which view
 * groups are shown and whether history comes from getEnergyStorageData or getEnergyInvData; those
 * loaders do nothing useful until it exists. The fields dateType, dateToday and dateCompa are
 * shared by every radio group, date picker and chart request. Battery charge levels are animated
 * by Timer tasks that post messages to a NoLeakHandler, which hands them back to callBack.
 */
package com.welbedex.shinephone.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.MipcaActivityCapture;
import com.welbedex.shinephone.activity.flow.FlowMainActivity;
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.shinephone.activity.smarthome.AddhomeDeviceActivity;
import com.welbedex.shinephone.activity.v2.Html5Activity;
import com.welbedex.shinephone.adapter.RightListAdapter;
import com.welbedex.shinephone.adapter.overview.OVEnviromentAdapter;
import com.welbedex.shinephone.adapter.overview.OVWeatherAdapter;
import com.welbedex.shinephone.bean.FlowRenewalfeeBean;
import com.welbedex.shinephone.bean.OverViewV2StorageBean;
import com.welbedex.shinephone.bean.ServerRightListBean;
import com.welbedex.shinephone.bean.overview.OVEnviromentBean;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBeanV2;
import com.welbedex.shinephone.bean.overview.OVWeatherBean;
import com.welbedex.shinephone.bean.v2.HtmlJumpBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.BaseHandlerCallBack;
import com.welbedex.shinephone.handler.NoLeakHandler;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.MyUtilsV2;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.mix.MixUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.welbedex.shinephone.view.CustomBasePopupWindow;
import com.welbedex.shinephone.view.CustomBattaryView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * Acts as its own listener for the three chart radio groups and mRgEnAmter, for the energy
 * TabLayout and for handler messages, so all of them read and write the same date and chart
 * fields.
 */
public class OverViewFragmentV2 extends BaseFragment implements RadioGroup.OnCheckedChangeListener, TabLayout.BaseOnTabSelectedListener, BaseHandlerCallBack {


    @BindView(R.id.vLineCo2)
    View vLineCo2;
    @BindView(R.id.rvCO2)
    RecyclerView mRvCO2;
    @BindView(R.id.rvWeather)
    RecyclerView mRvWeather;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivPlantStatusInv)
    ImageView mIvPlantStatusInv;
    @BindView(R.id.tvPlantStatusInv)
    TextView mTvPlantStatusInv;
    @BindView(R.id.tvWarnNumInv)
    TextView mTvWarnNumInv;
    @BindView(R.id.tvPowerInv)
    TextView mTvPowerInv;
    @BindView(R.id.tvPowerManyPlant)
    TextView mTvPowerManyPlant;

    @BindView(R.id.tvStatus1ManyPlant)
    TextView mTvStatus1ManyPlant;
    @BindView(R.id.tvStatus2ManyPlant)
    TextView mTvStatus2ManyPlant;
    @BindView(R.id.tvStatus3ManyPlant)
    TextView mTvStatus3ManyPlant;
    @BindView(R.id.tvPlantStatusManyPlant)
    TextView mTvPlantStatusManyPlant;
    @BindView(R.id.tvWarnNumManyPlant)
    TextView mTvWarnNumManyPlant;
    @BindView(R.id.tvTitleWeather)
    TextView mTvTitleWeather;
    @BindView(R.id.ivTitleWeather)
    ImageView mIvTitleWeather;
    @BindView(R.id.tvWeathTemp)
    AutoFitTextView mTvWeathTemp;
    @BindView(R.id.ivWeath)
    ImageView mIvWeath;
    @BindView(R.id.tvWeathWindSpeed)
    TextView mTvWeathWindSpeed;
    @BindView(R.id.tvWeathWindDirect)
    TextView mTvWeathWindDirect;
    @BindView(R.id.tvWeathCity)
    TextView mTvWeathCity;
    @BindView(R.id.tvWeathSunTotalTime)
    TextView mTvWeathSunTotalTime;
    @BindView(R.id.tvWeathSunriseTime)
    TextView mTvWeathSunriseTime;
    @BindView(R.id.tvWeathSunsetTime)
    TextView mTvWeathSunsetTime;
    @BindView(R.id.oneInv)
    View oneInv;
    @BindView(R.id.oneStorage)
    View oneStorage;
    @BindView(R.id.manyPlant)
    View manyPlant;
    @BindView(R.id.tvTotalIncome)
    TextView mTvTotalIncome;
    @BindView(R.id.tvMonthIncome)
    TextView mTvMonthIncome;
    @BindView(R.id.tvDayIncome)
    TextView mTvDayIncome;
    @BindView(R.id.income)
    View income;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.pBarEpvEnPer)
    ProgressBar mPBarEpvEnPer;
    @BindView(R.id.tvEpvEnPer)
    TextView mTvEpvEnPer;
    @BindView(R.id.tvEpv1EnPer)
    TextView mTvEpv1EnPer;
    @BindView(R.id.tvEpv2EnPer)
    TextView mTvEpv2EnPer;
    @BindView(R.id.tvEpv1PerEnPer)
    TextView mTvEpv1PerEnPer;
    @BindView(R.id.tvEpv2PerEnPer)
    TextView mTvEpv2PerEnPer;
    @BindView(R.id.pBarSelfEnPer)
    ProgressBar mPBarSelfEnPer;
    @BindView(R.id.tvSelfEnPer)
    TextView mTvSelfEnPer;
    @BindView(R.id.tvSelf1EnPer)
    TextView mTvSelf1EnPer;
    @BindView(R.id.tvSelf2EnPer)
    TextView mTvSelf2EnPer;
    @BindView(R.id.tvSelf3EnPer)
    TextView mTvSelf3EnPer;
    @BindView(R.id.tvSelf1Num1EnPer)
    TextView mTvSelf1Num1EnPer;
    @BindView(R.id.tvSelf1Num2EnPer)
    TextView mTvSelf1Num2EnPer;
    @BindView(R.id.tvSelf1PerEnPer)
    TextView mTvSelf1PerEnPer;
    @BindView(R.id.tvSelf2PerEnPer)
    TextView mTvSelf2PerEnPer;

    @BindView(R.id.rgEn)
    RadioGroup mRgEn;
    @BindView(R.id.barCEn)
    BarChart mBarCEn;
    @BindView(R.id.lineCEn)
    LineChart mLineCEn;
    @BindView(R.id.tvEnPvOut)
    AutoFitTextView mTvEnPvOut;
    @BindView(R.id.tvEnStorageOut)
    AutoFitTextView mTvEnStorageOut;
    @BindView(R.id.tvEnHomeOut)
    AutoFitTextView mTvEnHomeOut;
    @BindView(R.id.tvEnGridOut)
    AutoFitTextView mTvEnGridOut;
    @BindView(R.id.enTab)
    View enTab;
    @BindView(R.id.energy)
    View energy;
    @BindView(R.id.energyPercent)
    View energyPercent;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.groupOther)
    View groupOther;
    @BindView(R.id.battary1Stor)
    CustomBattaryView mBattary1Stor;
    @BindView(R.id.tvSoc1Stor)
    TextView mTvSoc1Stor;

    @BindView(R.id.battary2Stor)
    CustomBattaryView mBattary2Stor;
    @BindView(R.id.tvSoc2Stor)
    TextView mTvSoc2Stor;

    @BindView(R.id.tvStatusStor)
    TextView mTvStatusStor;
    @BindView(R.id.tvTodayChargeEnStor)
    TextView mTvTodayChargeEnStor;
    @BindView(R.id.tvTodayDischargeEnStor)
    TextView mTvTodayDischargeEnStor;

    @BindView(R.id.invEn)
    View invEn;

    @BindView(R.id.tabInvEn)
    TabLayout mTabInvEn;
    @BindView(R.id.rgInvEn)
    RadioGroup mRgInvEn;
    @BindView(R.id.barCInvEn)
    BarChart mBarCInvEn;
    @BindView(R.id.tvDateInvEn)
    TextView mTvDateInvEn;
    /**
     * Titles of the two energy tabs, built in initData; index 0 is the power and energy tab, index
     * 1 the comparison tab, matching the positions read in onTabSelected.
     */
    private String[] energyTitles;
    @BindView(R.id.tvDateEn)
    TextView mTvDateEn;
    @BindView(R.id.viewDateEn)
    View viewDateEn;
    @BindView(R.id.viewDateInvEn)
    View viewDateInvEn;

    @BindView(R.id.ivRight)
    ImageView mIvRight;

    private RightListAdapter mRightAdapter;
    private List<ServerRightListBean> mRightList;
    private RecyclerView mRightRecycler;
    private CustomBasePopupWindow mPopupWindow;
    /**
     * Chooses which position mapping the popup menu uses in rightDialog; initData sets it to
     * false, which selects the mapping where position 0 adds a device and position 1 scans.
     */
    private boolean isShare = false;
    /**
     * Last parsed user-centre response, null until the first successful refresh. The plant-type
     * switches, the storage request's plantId parameter and the event-list click all read it, so
     * code that reaches those paths earlier must expect null.
     */
    private OVUserCenterDataBeanV2 mCenterDataBean;
    @BindView(R.id.invComp)
    View invComp;

    @BindView(R.id.rgInvComp)
    RadioGroup mRgInvComp;
    @BindView(R.id.barCInvComp)
    BarChart mBarCInvComp;
    @BindView(R.id.tvDateInvComp)
    TextView mTvDateInvComp;

    @BindView(R.id.tvYear1InvComp)
    TextView mTvYear1InvComp;
    @BindView(R.id.tvYear2InvComp)
    TextView mTvYear2InvComp;

    @BindView(R.id.tvNowPower)
    TextView mTvNowPower;

    @BindView(R.id.tvMonthMoney)
    AutoFitTextViewTwo mTvMonthMoney;
    @BindView(R.id.tvTotleMoney)
    AutoFitTextViewTwo mTvTotleMoney;

    @BindView(R.id.tvTodayEle)
    AutoFitTextView mTvTodayEle;
    @BindView(R.id.tvTodayEleUnit)
    TextView mTvTodayEleUnit;
    @BindView(R.id.tvMonthEle)
    AutoFitTextViewTwo mTvMonthEle;
    @BindView(R.id.tvTotleEle)
    AutoFitTextViewTwo mTvTotleEle;

    @BindView(R.id.tvEnAmterPvOut)
    TextView mTvEnAmterPvOut;
    @BindView(R.id.tvEnAmterStorageOut)
    TextView mTvEnAmterStorageOut;
    @BindView(R.id.tvEnAmterHomeOut)
    TextView mTvEnAmterHomeOut;
    @BindView(R.id.tvEnAmterGridOut)
    TextView mTvEnAmterGridOut;

    @BindView(R.id.energyAmter)
    View energyAmter;
    @BindView(R.id.rgEnAmter)
    RadioGroup mRgEnAmter;
    @BindView(R.id.barCEnAmter)
    BarChart mBarCEnAmter;
    @BindView(R.id.lineCEnAmter)
    LineChart mLineCEnAmter;
    @BindView(R.id.llLineCNoteEnAmter)
    View llLineCNoteEnAmter;
    @BindView(R.id.tvDateEnAmter)
    TextView mTvDateEnAmter;
    @BindView(R.id.viewDateEnAmter)
    View viewDateEnAmter;
    /**
     * Created in initData before any timer can start; timer tasks run off the main thread and only
     * reach the views through this handler, which calls callBack.
     */
    private NoLeakHandler mHandler;
    /**
     * Current animated charge level of the first battery, stepped by mSocTimer1 from 0 towards the
     * reported value; reset to 0 on each user-centre response.
     */
    private int progress;
    /**
     * Same counter for the second battery, stepped by mSocTimer2 and reported with message what 2.
     */
    private int proggress2;
    private Timer mSocTimer1;
    private Timer mSocTimer2;
    /**
     * Groups of views switched together. showUIByPlantType first hides everything in allViews,
     * then shows one per-plant-type array; compShow and compHide swap the comparison chart in
     * place of the energy sections. A view listed in several arrays takes the state of the last
     * call made on it.
     */
    View[] allViews, invViews, storageViews, manyViews, amViews, compShow, compHide, storageView2s;
    @BindView(R.id.llTitleWeather)
    LinearLayout mLlTitleWeather;
    @BindView(R.id.llWeather)
    LinearLayout mLlWeather;
    @BindView(R.id.tvPowerInvTxt)
    TextView mTvPowerInvTxt;
    @BindView(R.id.tvPowerManyPlantTxt)
    TextView mTvPowerManyPlantTxt;
    /**
     * Icon, unit and note arrays are parallel and indexed together by setEnviromentList, so all
     * three must keep the same length and order (CO2, standard coal, trees).
     */
    private int[] envIconResIds;
    private String[] envUnits;
    private String[] envNotes;
    @BindView(R.id.tvTodayPowertitleStor)
    TextView mTvTodayPowertitleStor;
    @BindView(R.id.tvTodayPowerStor)
    TextView mTvTodayPowerStor;
    private OVEnviromentAdapter mEnviromentAdapter;


    /**
     * Two rows of four chart key labels: row 0 belongs to the meter chart, row 1 to the storage
     * chart. setChartTxts fills both rows column by column from the same key-name list.
     */
    private TextView[][] keysTextview;

    /**
     * Shared Calendar that seeds the date pickers; the day, month and year pickers set it from
     * dateToday before opening, while the comparison picker uses whatever it last held.
     */
    private Calendar calendar;

    /**
     * Makes the first user-centre response start one extra history load, because the load
     * triggered directly by refresh() ran while mCenterDataBean was still null and did nothing.
     */
    private boolean isFirst = true;

    Unbinder unbinder;
    /**
     * Order matters here: binding must come first, initData must run before initCO2Recycler
     * because setEnviromentList reads envIconResIds, and the charts are configured before
     * refresh() so that responses find them set up. The update-message request runs only when
     * Cons.isCodeUpdate is set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_over_view_fragment_v2, container, false);

        unbinder = ButterKnife.bind(this, view);
        initData();
        initSwipeRefresh();
        initBarChart();
        initCO2Recycler();
        initWeatherRecycler();
        refresh();
        initListener();
        getFlowTips();
        if (Cons.isCodeUpdate) getAPPMessage();

        return view;
    }
    /**
     * Wires three of the four radio groups to onCheckedChanged; the meter group mRgEnAmter is
     * wired in initBarChart instead.
     */
    private void initListener() {
        mRgEn.setOnCheckedChangeListener(this);
        mRgInvEn.setOnCheckedChangeListener(this);
        mRgInvComp.setOnCheckedChangeListener(this);
    }

    /**
     * Lays weather items out horizontally; the adapter starts with an empty list and no reference
     * to it is kept, so the header views filled in refreshAPPWeather are the only weather output
     * updated here.
     */
    private void initWeatherRecycler() {
        mRvWeather.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        List<OVWeatherBean.DataBean.HeWeather6Bean> mWeatherBeanList = new ArrayList<>();
        OVWeatherAdapter mWeatherAdapter = new OVWeatherAdapter(R.layout.item_overview_weather, mWeatherBeanList);
        mRvWeather.setAdapter(mWeatherAdapter);
    }

    /**
     * Shows the environmental items in a three-column grid and fills it once with null data, so
     * icons, units and notes appear before the first response delivers any values.
     */
    private void initCO2Recycler() {
        mRvCO2.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        List<OVEnviromentBean> mEnviromentList = new ArrayList<>();
        mEnviromentAdapter = new OVEnviromentAdapter(R.layout.item_overview_enviroment, mEnviromentList);
        mRvCO2.setAdapter(mEnviromentAdapter);
        setEnviromentList(null);
    }

    /**
     * Builds one bean per icon and replaces the adapter's list with them. Values are copied only
     * when datas holds at least as many entries as there are icons; with three icons, a two-item
     * list or null leaves every content unset while icons, units and notes still show.
     */
    private void setEnviromentList(List<String> datas) {
        List<OVEnviromentBean> newList = new ArrayList<>();
        int size = envIconResIds.length;
        for (int i = 0; i < size; i++) {
            OVEnviromentBean bean = new OVEnviromentBean();
            bean.setResIconId(envIconResIds[i]);
            if (datas != null && datas.size() >= size)
            bean.setContent(datas.get(i));
            bean.setUnit(envUnits[i]);
            bean.setNote(envNotes[i]);
            newList.add(bean);
        }
        mEnviromentAdapter.replaceData(newList);
    }

    //线状图初始化
    public void initLineChartUnit(LineChart chart, String unit) {
        MyUtils.initLineChart(getActivity(), chart, 0, unit, true, R.color.grid_bg_white, true, R.color.grid_bg_white, false, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white, R.color.highLightColor, true, R.string.m4, R.string.m5);
    }

    //柱状图初始化
    public void initInvBarUnit(BarChart chart, String unit) {
        MyUtils.initBarChart(getActivity(), chart, unit, true, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white, true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
    }

    /**
     * Initial setup uses empty units for the line charts and the inverter and comparison bars, and
     * "kWh" for the two energy bar charts; each is restyled with the server's unit when data
     * arrives.
     */
    private void initBarChart() {
        //初始化
        initInvBarUnit(mBarCInvEn, "");
        MyUtils.initLineChart(getActivity(), mLineCEn, 0, "", true, R.color.grid_bg_white, true, R.color.grid_bg_white, false, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white, R.color.highLightColor, true, R.string.m4, R.string.m5);
        MyUtils.initLineChart(getActivity(), mLineCEnAmter, 0, "", true, R.color.grid_bg_white, true, R.color.grid_bg_white, false, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white, R.color.highLightColor, true, R.string.m4, R.string.m5);

        initBarChart4(mBarCEn, "kWh");
        initBarChart4Amter(mBarCEnAmter, "kWh");
        mRgEnAmter.setOnCheckedChangeListener(this);

        initBarInvComp(mBarCInvComp, "");
    }

    /**
     * Styles the comparison bar chart through MixUtil; getDataComparison calls it again on every
     * successful response so its unit matches the latest chartDataUnit.
     */
    private void initBarInvComp(BarChart bar, String unit) {
        MixUtil.initBarChartEnergy(getActivity(), bar, unit, true, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white, 12, true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor, false);
    }
    /**
     * Can be called repeatedly: getEnergyStorageData calls it for every non-day response to change
     * the unit. Dragging stays on and double-tap zoom off, and the unit is drawn as the chart
     * description, centred at the x30 dimension from the left and at the top edge.
     */
    public void initBarChart4(BarChart barChart, String unit) {
        MixUtil.initBarChartEnergy(getActivity(), barChart, unit, true, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white, 25, true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor, false);
        barChart.setDragEnabled(true);
        barChart.setDoubleTapToZoomEnabled(false);
        Description desc = barChart.getDescription();
        desc.setEnabled(true);
        desc.setText(unit);
        desc.setPosition(getResources().getDimension(R.dimen.x30), 0);
        desc.setTextAlign(Paint.Align.CENTER);
        desc.setTextColor(Color.GRAY);
        setChartListener(barChart);
    }
    /**
     * Horizontal travel in touch pixels that a drag must exceed before a chart keeps the gesture
     * from its scrolling parents.
     */
    private float maxMoveX = 20;

    /**
     * Same setup as initBarChart4 except that MixUtil receives true as its last argument and
     * horizontal scaling is turned off, so the meter bar chart can only be dragged sideways, not
     * zoomed.
     */
    public void initBarChart4Amter(BarChart barChart, String unit) {
        MixUtil.initBarChartEnergy(getActivity(), barChart, unit, true, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white, 25, true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor, true);
        barChart.setScaleXEnabled(false);
        barChart.setDragEnabled(true);
        barChart.setDoubleTapToZoomEnabled(false);
        setChartListener(barChart);
        Description desc = barChart.getDescription();
        desc.setEnabled(true);
        desc.setText(unit);
        desc.setPosition(getResources().getDimension(R.dimen.x30), 0);
        desc.setTextAlign(Paint.Align.CENTER);
        desc.setTextColor(Color.GRAY);
    }

    /**
     * Lets charts inside the NestedScrollView and SwipeRefreshLayout keep horizontal drags. For
     * example, with a press at x=100 and a move to x=125 the distance 25 exceeds maxMoveX (20), so
     * parents stop intercepting; lifting the finger hands control back. Returning false leaves the
     * chart's own touch handling in place.
     */
    public void setChartListener(Chart chart) {
        chart.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    //获得按下时X的坐标
                    mDownLast = event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //如果X轴方向滑动距离大于20，则禁止滑动上一层，自己滑动
                    if (Math.abs(event.getX() - mDownLast) > maxMoveX) {
                        chart.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                //抬起时，不阻止上层view滑动
                case MotionEvent.ACTION_UP:
                    chart.requestDisallowInterceptTouchEvent(false);
                    break;
            }

            return false;
        });
    }

    /**
     * Pulling down calls refresh(); every request's success and error callbacks clear the spinner,
     * so it stops when whichever of them returns first.
     */
    public void initSwipeRefresh() {
        mSwipeRefresh.setColorSchemeResources(R.color.headerView);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }


    /**
     * Starts four requests with no ordering between their responses. refreshAllPlantHistory does
     * nothing until mCenterDataBean is set, which is why the user-centre callback repeats it on
     * the first response.
     */
    public void refresh() {
        refreshUserCenterEnertyData();
        refreshAllPlantHistory();
        refreshAPPWeather();
        getDataComparison();
    }

    /**
     * Main data load: it parses the response into OVUserCenterDataBeanV2, stores it, switches view
     * groups by plant type, restarts the battery animations and fills the status, income, energy
     * and environmental texts. Any exception while parsing or filling is caught, leaving the
     * remaining views at their earlier values.
     */
    private void refreshUserCenterEnertyData() {
        PostUtil.post(Urlsutil.postUserCenterEnertyDataV2(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("language", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String json) {
                //设置首页刷新
                if (mSwipeRefresh != null) {
                    // The spinner is cleared before parsing so that it also stops when the
                    // response cannot be parsed.
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    Gson gson = new Gson();
                    OVUserCenterDataBeanV2 bean = gson.fromJson(json, OVUserCenterDataBeanV2.class);
                    if (bean != null) {
                        // The income section is shown only when the bean reports formula money;
                        // otherwise it is removed from layout with GONE.
                        if (bean.isHaveFormulaMoney()) {
                            MyUtils.showAllView(income);
                        } else {
                            MyUtils.hideAllView(View.GONE, income);
                        }
                        mCenterDataBean = bean;
                        // The first bean enables the history load that refresh() attempted too
                        // early; later refreshes rely on the call inside refresh() itself.
                        if (isFirst) {
                            refreshAllPlantHistory();
                            isFirst = false;
                        }
                        showUIByPlantType();
                        // Keeps the comparison layout when its tab is selected, because
                        // showUIByPlantType above has just shown the energy sections again.
                        if (mTabInvEn.getSelectedTabPosition() == 1) {
                            showCompUI();
                        }

                        // Old timers are cancelled and counters reset so that a new response
                        // restarts both animations from 0 instead of running alongside earlier
                        // tasks.
                        if (mSocTimer1 != null) mSocTimer1.cancel();
                        if (mSocTimer2 != null) mSocTimer2.cancel();
                        //电量动画从0开始
                        progress = 0;
                        proggress2 = 0;

                        OVUserCenterDataBeanV2.DeviceDetailBean deviceDetail = bean.getDeviceDetail();
                        //电池状态,电池功率
                        String chargeStatus = deviceDetail.getChargeStatus();
                        String batStatus;
                        String batStatusTitle;
                        String socPower;
                        // Status "1" shows discharging with discharge power, "-1" charging with
                        // charge power; any other value shows "---" with the discharge title and
                        // discharge power.
                        if ("1".equals(chargeStatus)) {
                            batStatus = getString(R.string.m177电池放电);
                            batStatusTitle = getString(R.string.m266放电功率);
                            socPower = deviceDetail.getPDischarge();
                        } else if ("-1".equals(chargeStatus)) {
                            batStatus = getString(R.string.m118充电中);
                            batStatusTitle = getString(R.string.m265充电功率);
                            socPower = deviceDetail.getPCharge();
                        } else {
                            batStatus = "---";
                            batStatusTitle = getString(R.string.m266放电功率);
                            socPower = deviceDetail.getPDischarge();
                        }
                        mTvStatusStor.setText(batStatus);
                        mTvTodayPowerStor.setText(socPower);
                        mTvTodayPowertitleStor.setText(batStatusTitle);
                        mTvTodayChargeEnStor.setText(deviceDetail.getEChargeToday());
                        mTvTodayDischargeEnStor.setText(deviceDetail.getEDischargeToday());

                        // Steps the first battery level by one every 10 ms until the counter
                        // reaches the reported charge. With soc1 = 57.5 the counter goes 1, 2 …
                        // 57, then 58 because 57 < 57.5, and stops after about 580 ms showing 58.
                        float current1 = deviceDetail.getSoc1();
                        mSocTimer1 = new Timer();
                        // The task runs on the Timer thread, so it sends each step through
                        // mHandler as message what 1 rather than touching views.
                        mSocTimer1.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (progress < current1) {
                                    progress++;
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = progress;
                                    mHandler.sendMessage(msg);
                                } else {
                                    cancel();
                                }
                            }
                        }, 0, 10);

                        // The second battery is shown and animated only when the device map counts
                        // at least one TLXH device; its steps use message what 2.
                        if (bean.getDeviceTypeMap().getTLXH() > 0) {
                            MyUtils.showAllView(mBattary2Stor);
                            float current2 = deviceDetail.getSoc2();
                            mSocTimer2 = new Timer();
                            mSocTimer2.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (proggress2 < current2) {
                                        proggress2++;
                                        Message msg = new Message();
                                        msg.what = 2;
                                        msg.obj = proggress2;
                                        mHandler.sendMessage(msg);
                                    } else {
                                        cancel();
                                    }
                                }
                            }, 0, 10);
                        } else {
                            MyUtils.hideAllView(View.GONE, mBattary2Stor);
                        }

                        // Empty profit strings are shown as "--" in the income section.
                        String todayProfitStr = bean.getTodayProfitStr();
                        mTvDayIncome.setText(TextUtils.isEmpty(todayProfitStr) ? "--" : todayProfitStr);
                        String monthProfitStr1 = bean.getMonthProfitStr();
                        mTvMonthIncome.setText(TextUtils.isEmpty(monthProfitStr1) ? "--" : monthProfitStr1);
                        String totalProfitStr1 = bean.getTotalProfitStr();
                        mTvTotalIncome.setText(TextUtils.isEmpty(totalProfitStr1) ? "--" : totalProfitStr1);

                        mTvPowerInv.setText(bean.getNominalPowerStr());

                        // Status 0, 1 and 2 pick offline, fault and online text, colour and icon;
                        // any other value leaves the text empty, the offline colour, and falls
                        // back to the offline icon.
                        int plantStatus = bean.getPlantStatus();
                        String plantStatusTxt = "";
                        int resIdPlant = -1;
                        int textIDStatus = R.color.overv2_status_off;
                        switch (plantStatus) {
                            case 0:
                                //离线
                                plantStatusTxt = getString(R.string.离线);
                                resIdPlant = R.drawable.ov2_plant_off;
                                textIDStatus = R.color.overv2_status_off;
                                break;
                            case 1:
                                //故障
                                plantStatusTxt = getString(R.string.all_Fault);
                                resIdPlant = R.drawable.ov2_plant_fault;
                                textIDStatus = R.color.overv2_status_fault;
                                break;
                            case 2:
                                //在线
                                plantStatusTxt = getString(R.string.m186在线);
                                resIdPlant = R.drawable.ov2_plant_on;
                                textIDStatus = R.color.overv2_status_on;
                                break;
                        }
                        mTvPlantStatusInv.setTextColor(ContextCompat.getColor(getActivity(), textIDStatus));
                        mTvPlantStatusInv.setText(plantStatusTxt);
                        if (resIdPlant != -1) {
                            GlideUtils.getInstance().showImageAct(getActivity(), resIdPlant, mIvPlantStatusInv);
                        } else {
                            GlideUtils.getInstance().showImageAct(getActivity(), R.drawable.ov2_plant_off, mIvPlantStatusInv);
                        }
                        mTvWarnNumInv.setText(String.valueOf(bean.getAlarmValue()));

                        // The many-plant summary shares nominal power and alarm count with the
                        // single-inverter view and adds the plant count and online, offline and
                        // fault counts.
                        mTvPowerManyPlant.setText(bean.getNominalPowerStr());
                        mTvPlantStatusManyPlant.setText(String.valueOf(bean.getPlantNumber()));
                        mTvWarnNumManyPlant.setText(String.valueOf(bean.getAlarmValue()));
                        mTvStatus1ManyPlant.setText(String.valueOf(bean.getStatusMap().getOnlineNum()));
                        mTvStatus2ManyPlant.setText(String.valueOf(bean.getStatusMap().getOffline()));
                        mTvStatus3ManyPlant.setText(String.valueOf(bean.getStatusMap().getFaultNum()));

                        // These money views are only overwritten when the new string is non-empty,
                        // so an empty value leaves the previous figure on screen.
                        String monthProfitStr = bean.getMonthProfitStr();
                        String totalProfitStr = bean.getTotalProfitStr();
                        if (!TextUtils.isEmpty(monthProfitStr)) {
                            mTvMonthMoney.setText(monthProfitStr);
                        }
                        if (!TextUtils.isEmpty(totalProfitStr)) {
                            mTvTotleMoney.setText(totalProfitStr);
                        }

                        mTvTodayEle.setText(String.valueOf(bean.getTodayValue()));
                        mTvTodayEleUnit.setText(bean.getTodayUnit());
                        mTvMonthEle.setText(bean.getMonthStr());
                        mTvTotleEle.setText(bean.getTotalStr());
                        mTvNowPower.setText(bean.getPowerValueStr());

                        // The three values must stay in icon order (CO2, coal, trees), because
                        // setEnviromentList pairs them with envIconResIds by index.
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

    /**
     * Hides every optional section (8 is View.GONE) and then shows one group: type 2 storage, 3
     * meter, 4 many plants, and 0, 1, 5 or any other value the inverter group. Call it only after
     * mCenterDataBean is set.
     */
    private void showUIByPlantType() {
        MyUtils.showAllView(8, allViews);
        switch (mCenterDataBean.getPlantType()) {
            case 0:
            case 1:
                MyUtils.showAllView(invViews);
                break;
            case 2:
                MyUtils.showAllView(storageViews);
                break;
            case 3:
                MyUtils.showAllView(amViews);
                break;
            case 4:
                MyUtils.showAllView(manyViews);
                break;
            case 5:
                MyUtils.showAllView(invViews);
                break;
            default:
                MyUtils.showAllView(invViews);
                break;

        }
    }

    /**
     * Shows the comparison chart and removes the energy, inverter-energy, percentage and meter
     * sections from layout.
     */
    private void showCompUI() {
        MyUtils.showAllView(compShow);
        MyUtils.hideAllView(View.GONE, compHide);
    }

    /**
     * Loads the weather; only a result of 1 makes the weather sections visible. The first
     * HeWeather6 entry supplies the current conditions, city and sunrise and sunset times.
     */
    private void refreshAPPWeather() {
        PostUtil.post(Urlsutil.postAPPWeattherTwo(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("language", MyUtils.getLanguageStringWeather());
            }

            @Override
            public void success(String json) {
                //设置首页刷新
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        MyUtils.showAllView(mLlWeather, mLlTitleWeather, vLineCo2);
                        Gson gson = new Gson();
                        OVWeatherBean bean = gson.fromJson(jsonObject.getJSONObject("obj").toString(), OVWeatherBean.class);
                        if (bean != null && bean.getData() != null && bean.getData().getHeWeather6() != null && bean.getData().getHeWeather6().size() > 0) {
                            OVWeatherBean.DataBean.HeWeather6Bean weather6Bean = bean.getData().getHeWeather6().get(0);
                            OVWeatherBean.DataBean.HeWeather6Bean.NowBean nowBean = weather6Bean.getNow();
                            if (nowBean != null) {

                                mIvTitleWeather.setImageResource(MyUtilsV2.getWeatherIconByCondCode(nowBean.getCond_code()));
                                // Condition text and temperature are joined with a comma, so
                                // "Cloudy" and "18" show as "Cloudy,18℃"; the same text goes to
                                // the title bar and the weather card.
                                String format = String.format("%s,%s℃", nowBean.getCond_txt(), nowBean.getTmp());
                                mTvTitleWeather.setText(format);
                                mIvWeath.setImageResource(MyUtilsV2.getWeatherIconByCondCode(nowBean.getCond_code()));
                                mTvWeathTemp.setText(format);
                                mTvWeathWindSpeed.setText(String.format("%s:%skm/h", getString(R.string.m256风速), nowBean.getWind_spd()));
                                mTvWeathWindDirect.setText(String.format("%s:%s", getString(R.string.m255风向), nowBean.getWind_dir()));
                            }
                            OVWeatherBean.DataBean.HeWeather6Bean.BasicBean basicBean = weather6Bean.getBasic();
                            if (basicBean != null) {
                                //设置天气 城市名，日出日落
                                String city = basicBean.getParent_city();
                                if (TextUtils.isEmpty(city)) {
                                    city = basicBean.getLocation();
                                }
                                mTvWeathCity.setText(city);
                                mTvWeathSunriseTime.setText(basicBean.getSr());
                                mTvWeathSunsetTime.setText(basicBean.getSs());
                                try {
                                    // Daylight length is sunset minus sunrise parsed as HH:mm.
                                    // With sunrise "06:12" and sunset "18:45" the difference is
                                    // 45,180,000 ms, giving 12 hours and 33 minutes, shown as
                                    // "12h33min". A parse failure only skips this text.
                                    SimpleDateFormat sdfHm = new SimpleDateFormat("HH:mm");
                                    long time = sdfHm.parse(basicBean.getSs()).getTime() - sdfHm.parse(basicBean.getSr()).getTime();
                                    int hour = (int) (time / (60 * 60 * 1000));//可以是小时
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
                    e.printStackTrace();
                }
            }


            @Override
            public void LoginError(String error) {
                //获取天气信息异常
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });

    }

    //检查更新
    private void getAPPMessage() {
        GetUtil.get(new Urlsutil().getAPPMessage, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    String result = jsonObj.opt("result").toString();
                    if ("1".equals(result)) {
                        Object opt = jsonObj.opt("obj");
                        if (opt != null) {
                            JSONObject jsonObject = jsonObj.getJSONObject("obj");
                            app_code = jsonObject.getInt("code");
                            picurl = jsonObject.getString("picurl");
                            if (getLanguage() != 0) {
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
     * Picture name and code from the last update message, set by getAPPMessage before
     * showAppCodeWindow reads the picture name.
     */
    protected String picurl;
    protected int app_code;

    //显示应用更新弹窗
    protected void showAppCodeWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_app_code_dialog, null);
        ImageView ivPic = (contentView).findViewById(R.id.picture_dialog);
        ImageView ivCancel = (contentView).findViewById(R.id.cancel);
        GlideUtils.getInstance().showImageAct(getActivity(), Urlsutil.getInstance().getProductImageInfo + picurl, ivPic);
        AlertDialog.Builder builderAlert = new AlertDialog.Builder(getActivity(),
                R.style.MyDialogStyle);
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

    /**
     * Flow-tips code that was last shown, read from SharedPreferences in initData; getFlowTips
     * shows a new tip only for a larger code.
     */
    private int appCode;
    /**
     * Bar colours for the three meter data sets and their highlight colours; index i belongs to
     * data set i.
     */
    int[] colorsAmeter = {R.color.pv_line_fragv2, R.color.home_line_fragv2, R.color.bat_line_fragv2};
    int[] colors_aAmeter = {R.color.pv_line_a_fragv2, R.color.home_line_a_fragv2, R.color.bat_line_a_fragv2};
    /**
     * Colours for the four storage series and their highlight colours, used by both the line
     * charts and the storage bar chart.
     */
    int[] colorsStorage = {R.color.pv_line_fragv2, R.color.home_line_fragv2, R.color.grid_line_fragv2, R.color.bat_line_fragv2};
    int[] colors_aStorage = {R.color.pv_line_a_fragv2, R.color.home_line_a_fragv2, R.color.grid_line_a_fragv2, R.color.bat_line_a_fragv2};

    /**
     * Builds every array and default that the other methods read; it must run after
     * ButterKnife.bind because it stores bound views, and before any chart or recycler setup.
     */
    private void initData() {
        keysTextview = new TextView[][]{
                {mTvEnAmterPvOut, mTvEnAmterStorageOut, mTvEnAmterHomeOut, mTvEnAmterGridOut},
                {mTvEnPvOut, mTvEnStorageOut, mTvEnHomeOut, mTvEnGridOut}
        };
        mBattary1Stor.setMaxElectricity(100);
        mHandler = new NoLeakHandler(this);
        allViews = new View[]{oneInv, oneStorage, manyPlant, energy, energyPercent, invEn, enTab, invComp, energyAmter, groupOther};
        invViews = new View[]{oneInv, enTab, invEn};
        storageViews = new View[]{oneInv, oneStorage, enTab, energy, energyPercent, groupOther};
        storageView2s = new View[]{oneInv, enTab, energy, energyPercent};
        amViews = new View[]{oneInv, enTab, energyAmter, energyPercent};
        manyViews = new View[]{manyPlant, enTab, invEn};
        compShow = new View[]{invComp};
        compHide = new View[]{energy, invEn, energyPercent, energyAmter};

        //初始化标题
        mTvTitle.setText(R.string.m247总览);
        GlideUtils.getInstance().showImageAct(getActivity(), R.drawable.ov_add, mIvRight);

        //初始化环保数据图标
        envIconResIds = new int[]{R.drawable.ov_eco_co2, R.drawable.ov_eco_biaozhunmei, R.drawable.ov_eco_tree};
        envUnits = new String[]{"", "", ""};
        envNotes = new String[]{getString(R.string.m252减少二氧化碳排放), getString(R.string.m253节约标准煤_ios), getString(R.string.m254减少森林砍伐)};

        calendar = Calendar.getInstance();
        // dateToday always holds a full yyyy-MM-dd date; the labels show it in the formats their
        // charts start with (day for the energy charts, month for the inverter chart).
        dateToday = mSdfs[0].format(new Date());
        mTvDateEn.setText(mSdfs[0].format(new Date()));
        mTvDateEnAmter.setText(mSdfs[0].format(new Date()));
        mTvDateInvEn.setText(mSdfs[1].format(new Date()));

        // dateCompa holds only a year; the two legend texts show the year before it and the year
        // itself, so a picked year Y compares Y-1 with Y.
        dateCompa = mSdfs[2].format(new Date());
        mTvYear1InvComp.setText(String.valueOf(Integer.parseInt(dateCompa) - 1));
        mTvYear2InvComp.setText(dateCompa);
        //初始化mRightList
        mRightList = new ArrayList<>();
        isShare = false;
        String[] rightTitles = {getString(R.string.家庭能源), getString(R.string.m扫一扫)};
        for (String rightTitle : rightTitles) {
            ServerRightListBean bean = new ServerRightListBean();
            bean.setTitle(rightTitle);
            mRightList.add(bean);
        }
        // Read once here; getFlowTips compares new codes with this value, not with what it writes
        // back later.
        appCode = SharedPreferencesUnit.getInstance(getActivity()).getInt("flow_app_code");//上一次显示的版本号，查询到的版本号更大时才显示
        energyTitles = new String[]{
                getString(R.string.m491功率) + "|" + getString(R.string.m201电量),
                getString(R.string.m1280电量对比)};
        // The first tab is selected when added; each tab carries mTabInvEn as its tag so
        // onTabSelected can tell these tabs apart.
        for (int i = 0; i < energyTitles.length; i++) {
            TabLayout.Tab tab = mTabInvEn.newTab();
            mTabInvEn.addTab(tab, i == 0);
            tab.setText(energyTitles[i]);
            tab.setTag(mTabInvEn);
        }
        // The listener is attached after the tabs exist, so selecting the first tab during setup
        // starts no request.
        mTabInvEn.addOnTabSelectedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /** Shown again (the main screen keeps its tabs): the overview is loaded again. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) refresh();
    }

    /**
     * Passes a status filter to MainActivity and switches it to its first radio button; "2", "0"
     * and "1" pick online, offline and fault, and "" is used for the unfiltered list. A cast
     * failure or missing activity is caught and printed.
     */
    private void jumpPlantList(String status) {
        try {
            MainActivity act = (MainActivity) getActivity();
            act.plantStatus = status;
            act.getRadioGroup().check(R.id.radio_button1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Single click handler for the title button, status shortcuts, navigation areas and the four
     * date selectors; each date selector updates shared date fields and reloads its chart.
     */
    @OnClick({R.id.ivRight, R.id.vConStatus1ManyPlant, R.id.vConStatus2ManyPlant, R.id.vConStatus3ManyPlant, R.id.viewDateEn,
            R.id.view1ManyPlant, R.id.view2ManyPlant, R.id.view3ManyPlant,
            R.id.view1Inv, R.id.view2Inv, R.id.view3Inv,
            R.id.tvDateInvEn, R.id.viewDateEnAmter, R.id.viewDateInvComp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivRight:
                rightDialog(view);
                break;
            case R.id.vConStatus1ManyPlant://在线
                jumpPlantList("2");
                break;
            case R.id.vConStatus2ManyPlant://离线
                jumpPlantList("0");
                break;
            case R.id.vConStatus3ManyPlant://故障
                jumpPlantList("1");
                break;
            // These areas switch tabs without setting plantStatus, so MainActivity keeps whatever
            // filter was set before.
            case R.id.view1Inv:
            case R.id.view1ManyPlant:
            case R.id.view2Inv://跳转电站管理
                try {
                    MainActivity act = (MainActivity) getActivity();
                    act.getRadioGroup().check(R.id.radio_button1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.view2ManyPlant:
                jumpPlantList("");
                break;
            case R.id.view3Inv:
            case R.id.view3ManyPlant:
                // Passes the alarm events as JSON, or an empty string when no bean or no events
                // are present.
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
            case R.id.viewDateEn:
                try {
                    // The energy chart only knows types 0 to 3, so a type of 4 left by the
                    // inverter group is lowered to 3 before the picker is used.
                    if (dateType > 3) dateType = 3;
                    calendar.setTime(mSdfs[0].parse(dateToday));
                    new DatePickerDialog(getActivity(), (datePicker, year, month, dayOfMonth) -> {
                        //判断是否是当前日期之后
                        boolean isFuture = MyUtils.isFutureTime(getActivity(), 1, year, month, dayOfMonth);
                        if (!isFuture) {
                            // The field keeps the full picked date for requests; the local
                            // variable of the same name holds only the label text, cut to day,
                            // month or year by dateType.
                            dateToday = year + "-" + ((month + 1 < 10) ? "0" + (month + 1) : month + 1) + "-"
                                    + ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);
                            String dateToday = "";
                            if (dateType == 0) {
                                dateToday = year + "-" + ((month + 1 < 10) ? "0" + (month + 1) : month + 1) + "-"
                                        + ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);
                            } else if (dateType == 1) {
                                dateToday = year + "-" + ((month + 1 < 10) ? "0" + (month + 1) : month + 1);
                            } else if (dateType == 2) {
                                dateToday = year + "";
                            }
                            mTvDateEn.setText(dateToday);
                            getEnergyStorageData();
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)) {
                        @Override
                        protected void onStop() {
                        }
                    }.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvDateInvEn:
                try {
                    // The inverter chart only uses types 2 to 4, so a smaller value left by
                    // another group is raised to 2.
                    if (dateType < 2) {
                        dateType = 2;
                    }
                    calendar.setTime(mSdfs[0].parse(dateToday));
                    new DatePickerDialog(getActivity(), (datePicker, year, month, dayOfMonth) -> {
                        //判断是否是当前日期之后
                        boolean isFuture = MyUtils.isFutureTime(getActivity(), 1, year, month, dayOfMonth);
                        if (!isFuture) {
                            dateToday = year + "-" + ((month + 1 < 10) ? "0" + (month + 1) : month + 1) + "-"
                                    + ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);
                            String dateToday = "";
                            // The label is the request format: getEnergyInvData sends this text as
                            // its date, so type 2 sends year-month and types 3 and 4 send the
                            // year.
                            if (dateType == 2) {
                                dateToday = year + "-" + ((month + 1 < 10) ? "0" + (month + 1) : month + 1);
                            } else if (dateType == 3 || dateType == 4) {
                                dateToday = year + "";
                            }
                            mTvDateInvEn.setText(dateToday);
                            getEnergyInvData();
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)) {
                        @Override
                        protected void onStop() {
                        }
                    }.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.viewDateEnAmter:
                try {
                    // Same flow as the energy chart's picker, but the label written is the meter
                    // chart's; the reload still goes through getEnergyStorageData with the shared
                    // dateToday.
                    if (dateType > 3) dateType = 3;
                    calendar.setTime(mSdfs[0].parse(dateToday));
                    new DatePickerDialog(getActivity(), (datePicker, year, month, dayOfMonth) -> {
                        //判断是否是当前日期之后
                        boolean isFuture = MyUtils.isFutureTime(getActivity(), 1, year, month, dayOfMonth);
                        if (!isFuture) {
                            dateToday = year + "-" + ((month + 1 < 10) ? "0" + (month + 1) : month + 1) + "-"
                                    + ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);
                            String dateToday = "";
                            if (dateType == 0) {
                                dateToday = year + "-" + ((month + 1 < 10) ? "0" + (month + 1) : month + 1) + "-"
                                        + ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);
                            } else if (dateType == 1) {
                                dateToday = year + "-" + ((month + 1 < 10) ? "0" + (month + 1) : month + 1);
                            } else if (dateType == 2) {
                                dateToday = year + "";
                            }
                            mTvDateEnAmter.setText(dateToday);
                            getEnergyStorageData();
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)) {
                        @Override
                        protected void onStop() {
                        }
                    }.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.viewDateInvComp:
                try {
                    // Only the year of the picked date is used: it becomes dateCompa, the two
                    // legend years are refreshed and the comparison reloads.
                    new DatePickerDialog(getActivity(), (datePicker, year, month, dayOfMonth) -> {
                        //判断是否是当前日期之后
                        boolean isFuture = MyUtils.isFutureTime(getActivity(), 1, year, month, dayOfMonth);
                        if (!isFuture) {
                            dateCompa = String.valueOf(year);
                            mTvYear1InvComp.setText(String.valueOf(year - 1));
                            mTvYear2InvComp.setText(dateCompa);
                            mTvDateInvComp.setText(dateCompa);
                            getDataComparison();
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)) {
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
     * The popup is created once and reused on later clicks. Its items come from mRightList, and
     * choosing one closes the popup before acting; adding a device is refused with a toast while
     * Cons.isflag is set.
     */
    private void rightDialog(View v) {
        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(getActivity(), R.layout.item_oss_serverlist, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void init() {
                    mRightRecycler = mPopView.findViewById(R.id.recycleView);
                    mRightRecycler.setLayoutManager(new LinearLayoutManager(OverViewFragmentV2.this.getActivity()));
                    mRightAdapter = new RightListAdapter(R.layout.item_oss_right_list_text, mRightList);
                    mRightRecycler.setAdapter(mRightAdapter);
                    mRightAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                        mPopupWindow.dismiss();
                        // In the share mapping positions start at 1, so position 1 adds a device
                        // and 2 scans; otherwise 0 adds and 1 scans.
                        if (isShare) {
                            switch (position) {
                                case 1:
                                    //增加设备
                                    if (Cons.isflag) {
                                        T.toast(R.string.m7);
                                    } else {
                                        jumpTo(AddhomeDeviceActivity.class, false);
                                    }
                                    break;
                                case 2:
                                    //扫一扫
                                    scan();
                                    break;
                            }
                        } else {
                            switch (position) {
                                case 0:
                                    if (Cons.isflag) {
                                        T.toast(R.string.m7);
                                    } else {
                                        jumpTo(AddhomeDeviceActivity.class, false);
                                    }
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
        mPopupWindow.showAsDowm(v);
    }
    /**
     * Opens the scanner with request code 108, which onActivityResult matches to open the scanned
     * text as a web page.
     */
    private void scan() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MipcaActivityCapture.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("activity", "HTML5_Activity");
        startActivityForResult(intent, 108);
    }

    /** The scanned code (108) opens as a web page, as the tools screen opens it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 108 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            HtmlJumpBean bean = new HtmlJumpBean();
            bean.setTitle(getString(R.string.m扫一扫));
            bean.setUrl(data.getStringExtra("result"));
            Html5Activity.jumpAction(getActivity(), bean);
        }
    }


    /**
     * Base x-axis text size for the day and month bars; year and total views use 1.25 times it,
     * 8.75.
     */
    private float barSize = 7;

    /**
     * Period type shared by every chart: the energy and meter groups use 0 to 3 (day, month, year,
     * total), the inverter group 2 to 4. It is also used as an index into mSdfs.
     */
    private int dateType = 0;
    private String dateToday = "2020-03-19";
    /**
     * Formats indexed by period: 0 day, 1 month, 2 and 3 year. The repeated year format lets type
     * 3 of the energy groups, and type 4 minus one in the inverter group, both map to a year.
     */
    private SimpleDateFormat[] mSdfs = {new SimpleDateFormat("yyyy-MM-dd"), new SimpleDateFormat("yyyy-MM"), new SimpleDateFormat("yyyy"), new SimpleDateFormat("yyyy")};
    private String dateCompa = "2020";
    /**
     * Comparison grouping sent as the request type: 0 for months, 1 for quarters.
     */
    private int dataTypeCompa;


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (radioGroup == mRgEn) {
            switch (checkedId) {
                case R.id.rbEnDay:
                    dateType = 0;
                    break;
                case R.id.rbEnMonth:
                    dateType = 1;
                    break;
                case R.id.rbEnYear:
                    dateType = 2;
                    break;
                case R.id.rbEnTotal:
                    dateType = 3;
                    break;
            }
            //隐藏日期选
            if (dateType == 3) {
                MyUtils.hideAllView(View.GONE, viewDateInvEn, viewDateEn, viewDateEnAmter);
            } else {
                MyUtils.showAllView(viewDateInvEn, viewDateEn, viewDateEnAmter);
            }
            //隐藏图表
            if (dateType == 0) {
                MyUtils.showAllView(mLineCEn);
                MyUtils.hideAllView(View.INVISIBLE, mBarCEn);
            } else {
                MyUtils.showAllView(mBarCEn);
                MyUtils.hideAllView(View.INVISIBLE, mLineCEn);
            }

            XAxis xAxis = mBarCEn.getXAxis();

            switch (dateType) {

                case 1:
                    xAxis.setTextSize(barSize);
                    break;
                case 2:
                    xAxis.setTextSize(barSize * 1.25f);
                    break;
                case 3:
                    xAxis.setTextSize(barSize * 1.25f);
                    break;
            }
            //转换日期
            try {
                // Reformats the stored full date for the new period, for example type 1 turns
                // "yyyy-MM-dd" into "yyyy-MM", and writes it to all three date labels.
                String year = mSdfs[dateType].format(mSdfs[0].parse(dateToday));
                mTvDateEn.setText(year);
                mTvDateEnAmter.setText(year);
                mTvDateInvEn.setText(year);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Reloads the history through the plant-type switch, which picks the storage or
            // inverter loader.
            refreshAllPlantHistory();
        } else if (radioGroup == mRgEnAmter) {
            switch (checkedId) {
                case R.id.rbEnAmterDay:
                    dateType = 0;
                    break;
                case R.id.rbEnAmterMonth:
                    dateType = 1;
                    break;
                case R.id.rbEnAmterYear:
                    dateType = 2;
                    break;
                case R.id.rbEnAmterTotal:
                    dateType = 3;
                    break;
            }
            //隐藏日期选
            if (dateType == 3) {
                MyUtils.hideAllView(View.GONE, viewDateInvEn, viewDateEn, viewDateEnAmter);
            } else {
                MyUtils.showAllView(viewDateInvEn, viewDateEn, viewDateEnAmter);
            }
            //隐藏图表
            if (dateType == 0) {
                MyUtils.showAllView(mLineCEnAmter, llLineCNoteEnAmter);
                MyUtils.hideAllView(View.INVISIBLE, mBarCEnAmter);
            } else {
                MyUtils.showAllView(mBarCEnAmter);
                MyUtils.hideAllView(View.INVISIBLE, mLineCEnAmter);
                MyUtils.hideAllView(View.GONE, llLineCNoteEnAmter);
            }

            XAxis xAxis = mBarCEnAmter.getXAxis();

            switch (dateType) {

                case 1:
                    xAxis.setTextSize(barSize);
                    break;
                case 2:
                    xAxis.setTextSize(barSize * 1.25f);
                    break;
                case 3:
                    xAxis.setTextSize(barSize * 1.25f);
                    break;
            }
            //转换日期
            try {
                String year = mSdfs[dateType].format(mSdfs[0].parse(dateToday));
                mTvDateEn.setText(year);
                mTvDateEnAmter.setText(year);
                mTvDateInvEn.setText(year);
            } catch (Exception e) {
                e.printStackTrace();
            }


            refreshAllPlantHistory();
        } else if (radioGroup == mRgInvEn) {//----------分割----------
            switch (checkedId) {
                case R.id.rbInvEnMonth:
                    dateType = 2;
                    break;
                case R.id.rbInvEnYear:
                    dateType = 3;
                    break;
                case R.id.rbInvEnTotal:
                    dateType = 4;
                    break;
            }
            //隐藏日期选
            if (dateType == 4) {
                MyUtils.hideAllView(View.GONE, viewDateInvEn, viewDateEn, viewDateEnAmter);
            } else {
                MyUtils.showAllView(viewDateInvEn, viewDateEn, viewDateEnAmter);
            }

            //转换日期
            try {
                // The inverter types are one higher than the format index: 2 uses the month
                // format, 3 and 4 the year format.
                String year = mSdfs[dateType - 1].format(mSdfs[0].parse(dateToday));
                mTvDateEn.setText(year);
                mTvDateEnAmter.setText(year);
                mTvDateInvEn.setText(year);
            } catch (Exception e) {
                e.printStackTrace();
            }


            refreshAllPlantHistory();
        } else if (radioGroup == mRgInvComp) {
            //----------分割----------
            switch (checkedId) {
                case R.id.rbInvCompMonth:
                    dataTypeCompa = 0;
                    break;
                case R.id.rbInvCompQuarter:
                    dataTypeCompa = 1;
                    break;
            }
            // Only the grouping changes here; the comparison year stays dateCompa.
            getDataComparison();
        }
    }

    /**
     * Loads storage or meter energy for dateToday and dateType. It reads the plant id from
     * mCenterDataBean, so it must not run before that bean is set; refreshAllPlantHistory guards
     * this.
     */
    public void getEnergyStorageData() {
        Mydialog.Show(getActivity());
        PostUtil.post(Urlsutil.getEnergyStorageData(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", mCenterDataBean.getPlantId());
                params.put("date", dateToday);
                params.put("type", String.valueOf(dateType));
                params.put("language", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    Gson gson = new Gson();
                    OverViewV2StorageBean bean = gson.fromJson(json, OverViewV2StorageBean.class);
                    if (bean != null) {
                        String unit = "";

                        // Values are shown as sent; unit is empty, so nothing is appended.
                        mTvEpvEnPer.setText(bean.getECharge() + unit);
                        mTvEpv1EnPer.setText(bean.getEChargeToday1() + unit);
                        mTvEpv2EnPer.setText(bean.getEAcCharge() + unit);

                        mTvSelfEnPer.setText(bean.getElocalLoad() + unit);
                        mTvSelf1EnPer.setText(bean.getEChargeToday2() + unit);
                        mTvSelf2EnPer.setText(bean.getEtouser() + unit);

                        mTvSelf1Num1EnPer.setText(bean.geteChargeToday2Echarge1()+ unit + "/" + bean.getRatio6());
                        mTvSelf1Num2EnPer.setText(bean.getEcharge1() + unit + "/" + bean.getRatio5());

                        mTvEpv1PerEnPer.setText(bean.getRatio1());
                        mTvEpv2PerEnPer.setText(bean.getRatio2());
                        mTvSelf1PerEnPer.setText(bean.getRatio3());
                        mTvSelf2PerEnPer.setText(bean.getRatio4());
                        //计算
                        float rat1 = Float.parseFloat(bean.getRatio1().replace("%", "")) * 0.01f;
                        float rat2 = Float.parseFloat(bean.getRatio2().replace("%", "")) * 0.01f;
                        float rat3 = Float.parseFloat(bean.getRatio3().replace("%", "")) * 0.01f;
                        float rat4 = Float.parseFloat(bean.getRatio4().replace("%", "")) * 0.01f;
                        // When both ratios of a bar are zero, both progress values are cleared;
                        // the second ratio only takes part in this test.
                        if (rat1 == 0 && rat2 == 0) {
                            mPBarEpvEnPer.setProgress(0);
                            mPBarEpvEnPer.setSecondaryProgress(0);
                        } else {
                            int progress1 = Math.round(mPBarEpvEnPer.getMax() * rat1);
                            mPBarEpvEnPer.setProgress(mPBarEpvEnPer.getMax());
                            mPBarEpvEnPer.setSecondaryProgress(progress1);
                        }
                        if (rat3 == 0 && rat4 == 0) {
                            mPBarSelfEnPer.setProgress(0);
                            mPBarSelfEnPer.setSecondaryProgress(0);
                        } else {
                            int progress3 = Math.round(mPBarSelfEnPer.getMax() * rat3);
                            mPBarSelfEnPer.setProgress(mPBarSelfEnPer.getMax());
                            mPBarSelfEnPer.setSecondaryProgress(progress3);
                        }


                        // Plant type 3 fills the meter charts and sets its key texts only for the
                        // day view; other plants set key texts for every period and use the
                        // storage charts.
                        if (mCenterDataBean.getPlantType() == 3) {
                            //Amter
                            if (dateType == 0) {
                                setChartTxts(bean);
                                initLineChartUnit(mLineCEnAmter, bean.getChartDataUnit());
                            } else {
                                initBarChart4Amter(mBarCEnAmter, bean.getChartDataUnit());
                            }
                            parseAmter(obj, bean);
                        } else {
                            setChartTxts(bean);
                            if (dateType == 0) {
                                initLineChartUnit(mLineCEn, bean.getChartDataUnit());
                            } else {
                                initBarChart4(mBarCEn, bean.getChartDataUnit());
                            }
                            parseStorage(obj);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {
            }
        });
    }

    /**
     * Both rows take the same key names by column, so at least four names are needed; a shorter
     * list throws, the exception is caught, and later labels keep their old text.
     */
    private void setChartTxts(OverViewV2StorageBean bean) {

        try {
            for (int i = 0; i < keysTextview.length; i++) {
                TextView[] textViews = keysTextview[i];
                for (int j = 0; j < textViews.length; j++) {
                    textViews[j].setText(bean.getKeyNames().get(j));
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The day view builds four line series, filters them through removeDataLineChart with 1 and
     * draws them with the storage colours; other periods build three bar series for the meter
     * chart.
     */
    private void parseAmter(JSONObject obj, OverViewV2StorageBean bean) throws Exception {
        if (dateType == 0) {
            List<ArrayList<Entry>> dataList = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                dataList.add(new ArrayList<>());
            }
            dataList = MyUtils.parseLineChartDataMix(mLineCEnAmter, dataList, obj, String.valueOf(dateType));
            dataList = MyUtils.removeDataLineChart(dataList, 1);
            MyUtils.setLineChartData(getActivity(), mLineCEnAmter, dataList, colorsStorage, colors_aStorage, 4, R.color.highLightColor);
        } else {
            List<ArrayList<BarEntry>> barDataList = new ArrayList<>();
            int b = 3;
            for (int i = 0; i < b; i++) {
                barDataList.add(new ArrayList<>());
            }
            barDataList = MyUtils.parseBarChartDataAmmeter2(mBarCEnAmter, barDataList, obj, String.valueOf(dateType));

            // Bars are drawn only when the parser returned at least one series.
            if (barDataList != null && barDataList.size() > 0 && barDataList.get(0) != null) {
                setBarChart4DataAmeter(mBarCEnAmter, barDataList, b, bean);
            }
        }
    }

    /**
     * Same as parseAmter but fills the storage charts, with four bar series for non-day periods.
     */
    private void parseStorage(JSONObject obj) throws Exception {
        if (dateType == 0) {
            List<ArrayList<Entry>> dataList = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                dataList.add(new ArrayList<>());
            }
            dataList = MyUtils.parseLineChartDataMix(mLineCEn, dataList, obj, String.valueOf(dateType));
            dataList = MyUtils.removeDataLineChart(dataList, 1);
            MyUtils.setLineChartData(getActivity(), mLineCEn, dataList, colorsStorage, colors_aStorage, 4, R.color.highLightColor);
        } else {
            List<ArrayList<BarEntry>> barDataList = new ArrayList<>();
            int b = 4;
            for (int i = 0; i < b; i++) {
                barDataList.add(new ArrayList<>());
            }
            barDataList = MyUtils.parseBarChartDataMix(mBarCEn, barDataList, obj, String.valueOf(dateType));

            if (barDataList.size() > 0 && barDataList.get(0) != null) {
                setBarChart4Data(mBarCEn, barDataList, b, colorsStorage, colors_aStorage);
            }
        }
    }

    /**
     * Geometry makes each group one x unit wide: with three sets, (1 - 0.08) / 3 = 0.3067, width
     * 0.2668 and space 0.0399, so 3 × (0.2668 + 0.0399) + 0.08 = 1.0.
     */
    private void setBarChart4DataAmeter(BarChart mChart, List<ArrayList<BarEntry>> barYList, int count, OverViewV2StorageBean bean) {
        float groupSpace = 0.08f;
        float barWidth;
        float barSpace;
        barWidth = (1 - groupSpace) / count * 0.87f;
        barSpace = ((1 - groupSpace) / count - barWidth);
        LogUtil.i("barYList-->" + barYList);
        if (mChart != null && barYList != null) {
            List<IBarDataSet> barSetDatas = new ArrayList<>();
            BarData barData = mChart.getBarData();
            // When the chart already holds enough data sets, their values and labels are replaced
            // in place instead of creating new data.
            if (barData != null && barData.getDataSetCount() >= count && barYList.size() > 0) {
                ArrayList<BarEntry> barY1 = barYList.get(0);
                List<String> lables = bean.getKeyNames();
                // Removing index 2 shortens the bean's own key list to three names so they line up
                // with the three bar series; the list is changed in place.
                lables.remove(2);

                for (int i = 0; i < count; i++) {
                    BarDataSet dataSet = (BarDataSet) barData.getDataSetByIndex(i);
                    dataSet.setLabel(lables.get(i));
                    dataSet.setValues(barYList.get(i));

                }

                // The axis runs from the first entry's x to that x plus group width times the
                // entry count, so twelve entries span twelve units before groupBars places each
                // group inside one.
                mChart.getXAxis().setAxisMinimum(barY1.get(0).getX());
                mChart.getXAxis().setAxisMaximum(barY1.get(0).getX()
                        + mChart.getBarData().getGroupWidth(groupSpace, barSpace) * barY1.size());
                mChart.groupBars(barY1.get(0).getX(), groupSpace, barSpace);
                ((BarData) mChart.getData()).notifyDataChanged();
                mChart.notifyDataSetChanged();
            } else {
                if (barYList.size() > 0) {
                    List<String> lables = bean.getKeyNames();
                    lables.remove(2);
                    ArrayList<BarEntry> barY1 = barYList.get(0);
                    if (barY1 != null && barY1.size() > 0) {
                        //设置标签

                        for (int i = 0; i < count; i++) {
                            BarDataSet barSet = new BarDataSet(barYList.get(i), lables.get(i));
                            barSet.setColor(ContextCompat.getColor(getActivity(), colorsAmeter[i]));
                            barSet.setDrawValues(false);
                            barSet.setHighLightColor(ContextCompat.getColor(getActivity(), colors_aAmeter[i]));
                            barSetDatas.add(barSet);
                        }
                        // Legend styling is applied only when the data is first created; the reuse
                        // path above keeps whatever legend the chart already has.
                        Legend legend = mChart.getLegend();
                        legend.setTextColor(ContextCompat.getColor(getActivity(), R.color.note_bg_white));
                        getResources().getDimensionPixelSize(R.dimen.xa16);
                        //设置图例的方向(水平)
                        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

                        legend.setFormToTextSpace(5f);
                        legend.setXEntrySpace(20f);
                        BarData data = new BarData(barSetDatas);
                        mChart.setData(data);
                        mChart.getBarData().setBarWidth(barWidth);
                        mChart.getXAxis().setAxisMinimum(barY1.get(0).getX());
                        mChart.getXAxis().setAxisMaximum(barY1.get(0).getX()
                                + mChart.getBarData().getGroupWidth(groupSpace, barSpace) * barY1.size());
                        mChart.groupBars(barY1.get(0).getX(), groupSpace, barSpace);
                    }
                }
            }
            // Both paths end by animating and redrawing, so a refresh always replays the
            // animation.
            mChart.animateY(1000);
            mChart.invalidate();
        }
    }

    /**
     * Fixed geometry also gives one-unit groups: 4 × (0.21 + 0.02) + 0.08 = 1.0. The fourth
     * argument gives bar colours and the fifth highlight colours; parseStorage passes
     * colorsStorage, then colors_aStorage.
     */
    private void setBarChart4Data(BarChart mChart, List<ArrayList<BarEntry>> barYList, int count, int[] colors_a, int[] colors) {
        float groupSpace = 0.08f;
        float barSpace = 0.02f;
        float barWidth = 0.21f;
        LogUtil.i("barYList-->" + barYList);
        if (mChart != null && barYList != null) {
            List<IBarDataSet> barSetDatas = new ArrayList<>();
            BarData barData = mChart.getBarData();
            if (barData != null && barData.getDataSetCount() >= count && barYList.size() > 0) {
                ArrayList<BarEntry> barY1 = barYList.get(0);
                for (int i = 0; i < count; i++) {
                    BarDataSet dataSet = (BarDataSet) barData.getDataSetByIndex(i);
                    dataSet.setValues(barYList.get(i));
                }

                mChart.getXAxis().setAxisMinimum(barY1.get(0).getX());
                mChart.getXAxis().setAxisMaximum(barY1.get(0).getX()
                        + mChart.getBarData().getGroupWidth(groupSpace, barSpace) * barY1.size());
                mChart.groupBars(barY1.get(0).getX(), groupSpace, barSpace);
                ((BarData) mChart.getData()).notifyDataChanged();
                mChart.notifyDataSetChanged();
            } else {
                if (barYList.size() > 0) {
                    ArrayList<BarEntry> barY1 = barYList.get(0);
                    if (barY1 != null && barY1.size() > 0) {
                        //设置标签
                        for (int i = 0; i < count; i++) {
                            // The bar sets are created with empty labels; the storage key texts
                            // come from the keysTextview row instead.
                            BarDataSet barSet = new BarDataSet(barYList.get(i), "");
                            barSet.setColor(ContextCompat.getColor(getActivity(), colors_a[i]));
                            barSet.setDrawValues(false);
                            barSet.setHighLightColor(ContextCompat.getColor(getActivity(), colors[i]));
                            barSetDatas.add(barSet);
                        }
                        BarData data = new BarData(barSetDatas);
                        mChart.setData(data);

                        mChart.getBarData().setBarWidth(barWidth);
                        mChart.getXAxis().setAxisMinimum(barY1.get(0).getX());
                        mChart.getXAxis().setAxisMaximum(barY1.get(0).getX()
                                + mChart.getBarData().getGroupWidth(groupSpace, barSpace) * barY1.size());
                        mChart.groupBars(barY1.get(0).getX(), groupSpace, barSpace);
                    }
                }
            }
            mChart.animateY(1000);
            mChart.invalidate();
        }

    }

    /**
     * Chooses the month, year or total endpoint from dateType, with any value other than 3 or 4
     * using the month one. The date parameter is the inverter date label's text, so that label
     * must hold the format the endpoint expects.
     */
    public void getEnergyInvData() {
        String url;
        switch (dateType) {
            case 3:
                url = Urlsutil.postAllPlantHistoryYear2();
                break;
            case 4:
                url = Urlsutil.postAllPlantHistoryTotal2();
                break;
            default://2
                url = Urlsutil.postAllPlantHistoryMonth2();
                break;
        }
        Mydialog.Show(getActivity());
        GetUtil.getParams(url, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("date", mTvDateInvEn.getText().toString());
                params.put("id", "0");
            }

            @Override
            public void success(String json) {
                //设置首页刷新
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        // The unit comes from the response; initInvBarUnit restyles the chart
                        // before the single green series is parsed and drawn.
                        String unit = jsonObject.getJSONObject("obj").optString("chartDataUnit");
                        //正确
                        initInvBarUnit(mBarCInvEn, unit);
                        List<List<BarEntry>> dataList = new ArrayList<>();
                        //b表示dataList.size()
                        int b = 1;
                        for (int i = 0; i < b; i++) {
                            dataList.add(new ArrayList<>());
                        }
                        dataList = MyUtils.parseBarChart1Data(dataList, jsonObject.getJSONObject("obj").getJSONObject("chartData"), 1);
                        int[] colorResId = new int[]{R.color.chart_green_normal};
                        int[] colorResId_a = new int[]{R.color.chart_green_click};
                        MyUtils.setBarChartData(getActivity(), mBarCInvEn, dataList, colorResId, colorResId_a, 1);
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
     * Does nothing until the user-centre bean exists; plant types 2 and 3 load storage energy, all
     * others inverter energy. Exceptions from the loaders' setup are caught here.
     */
    private void refreshAllPlantHistory() {
        try {
            if (mCenterDataBean != null) {
                switch (mCenterDataBean.getPlantType()) {
                    case 2:
                    //store
                    case 3:
                        //amt
                        getEnergyStorageData();
                        break;
                    default:
                        getEnergyInvData();
                        break;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads two series for dateCompa grouped by dataTypeCompa and draws them as paired bars in the
     * two comparison colours.
     */
    private void getDataComparison() {
        Mydialog.Show(getActivity());
        GetUtil.getParams(Urlsutil.getDataComparison(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("date", dateCompa);
                params.put("id", "0");
                params.put("type", String.valueOf(dataTypeCompa));
            }

            @Override
            public void success(String json) {
                //设置首页刷新
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        String unit = jsonObject.getJSONObject("obj").optString("chartDataUnit");
                        //正确
                        initBarInvComp(mBarCInvComp, unit);
                        List<List<BarEntry>> dataList = new ArrayList<>();
                        //b表示dataList.size()
                        int b = 2;
                        for (int i = 0; i < b; i++) {
                            dataList.add(new ArrayList<>());
                        }
                        dataList = MyUtils.parseBarChartCountData(dataList, jsonObject.getJSONObject("obj").getJSONObject("chartData"), 2);
                        int[] colorResId = new int[]{R.color.ov_comp_1, R.color.ov_comp_2};
                        int[] colorResId_a = new int[]{R.color.ov_comp_1, R.color.ov_comp_2};
                        MyUtils.setBarChart2Data(getActivity(), mBarCInvComp, dataList, 2, colorResId, colorResId_a);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {
                //设置首页刷新
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Only tabs tagged with mTabInvEn are handled. Position 0 restores the plant-type layout (when
     * the bean exists) and reloads history; position 1 switches to the comparison layout and
     * reloads it.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Object tag = tab.getTag();
        if (tag == mTabInvEn) {
            int position = tab.getPosition();
            switch (position) {
                case 0:
                    if (mCenterDataBean != null) showUIByPlantType();
                    refreshAllPlantHistory();
                    break;
                case 1:
                    showCompUI();
                    getDataComparison();
                    break;
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * X coordinate of the last press, shared by every chart's touch listener and compared with
     * each move in setChartListener.
     */
    private float mDownLast;

    /**
     * Asks for a flow tip for the logged-in account. A tip is shown only when its app code is
     * larger than the stored one, and the new code is saved before showing, so each code appears
     * once per install.
     */
    private void getFlowTips() {
        PostUtil.post(Urlsutil.postGetFlowTips(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("userName", Cons.userBean.realmGet$accountName());
                params.put("language", getLanguageStr());
            }

            @Override
            public void success(String json) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null && jsonObject.optInt("result") == 1) {
                    JSONObject obj = jsonObject.optJSONObject("obj");
                    if (obj != null && obj.length() > 0) {
                        FlowRenewalfeeBean flowRenewalfeeBean = new Gson().fromJson(obj.toString(), FlowRenewalfeeBean.class);
                        int newCode = flowRenewalfeeBean.getAppCode();
                        if (newCode > appCode) {//上一次显示的版本号，查询到的版本号更大时才显示
                            SharedPreferencesUnit.getInstance(getContext()).putInt("flow_app_code", newCode);
                            showProgress(flowRenewalfeeBean);
                        }
                    }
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
     * Shows the tip in a dialog that does not close on outside touches; close and cancel both
     * dismiss it. The button follows the jump type: 0 closes, 1 loads the flow price and opens the
     * purchase screen, 2 opens the tip's web URL.
     */
    private void showProgress(FlowRenewalfeeBean bean) {
        FlowRenewalfeeBean.JumpObjBean jumpObj = bean.getJumpObj();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_flow_rene_fee_dialog, null);
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        Button btn_next = view.findViewById(R.id.btn_next);
        RelativeLayout rl_close = view.findViewById(R.id.rl_close);


        Dialog dialog = new Dialog(getActivity(), R.style.myDialogStyle);
        GlideUtils.getInstance().showImageAct(getActivity(), bean.getImageUrl(), iv_pic);

        tv_title.setText(MixUtil.toHtml(bean.getTitle()));
        tv_content.setText(MixUtil.toHtml(bean.getContent()));
        btn_next.setText(jumpObj.getButtonName());
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        AppUtils.getScreenWidth(getActivity());
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        rl_close.setOnClickListener(v -> dialog.dismiss());
        //取消按钮监听，跳过弹窗
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        //跳转类型（0：无跳转；1：流量购买页；2：H5页面）
        int jumpType = bean.getJumpType();
        jumpObj.getType();
        btn_next.setOnClickListener(v -> {
            switch (jumpType) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    // The dialog stays open until the price arrives; a non-1 result, bad JSON or a
                    // failed request shows the error dialog instead.
                    PostUtil.post(OssUrls.postRenewConfig(), new PostUtil.postListener() {
                        @Override
                        public void Params(Map<String, String> params) {

                        }

                        @Override
                        public void success(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                int result = jsonObject.getInt("result");
                                if (result == 1) {
                                    JSONObject obj = jsonObject.getJSONObject("obj");
                                    double price = obj.optDouble("flowPrice");
                                    String defaultCourier = obj.optString("defaultCourier");
                                    Constant.defaultCourier = defaultCourier;
                                    Intent intent = new Intent(getActivity(), FlowMainActivity.class);
                                    intent.putExtra("price", price);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }else {
                                    MyControl.circlerDialog(getActivity(), "获取流量价格失败,请重试!", result);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                MyControl.circlerDialog(getActivity(), "获取流量价格失败,请重试!", -1);
                            }
                        }

                        @Override
                        public void LoginError(String error) {
                            MyControl.circlerDialog(getActivity(), "获取流量价格失败,请重试!", -1);
                        }
                    });
                    break;
                case 2:
                    String url = jumpObj.getWebUrl();
                    //进入html页面
                    HtmlJumpBean bean1 = new HtmlJumpBean();
                    bean1.setTitle(getString(R.string.m扫一扫));
                    bean1.setUrl(url);
                    Html5Activity.jumpAction(getActivity(), bean1);
                    break;
            }

        });
    }

    /**
     * Runs on the handler's thread with the counter value boxed in msg.obj: what 1 updates the
     * first battery's text and view, what 2 the second. The null checks cover messages that arrive
     * after the views were unbound.
     */
    @Override
    public void callBack(Message msg) {
        try {
            String percent;
            switch (msg.what) {
                case 1:
                    percent = msg.obj + "%";
                    if (mTvSoc1Stor != null) {
                        mTvSoc1Stor.setText(percent);
                    }
                    if (mBattary1Stor != null) {
                        mBattary1Stor.setElectricity((int) msg.obj);
                    }

                    break;
                case 2:
                    percent = msg.obj + "%";
                    if (mTvSoc2Stor != null) {
                        mTvSoc2Stor.setText(percent);
                    }
                    if (mBattary2Stor != null) {
                        mBattary2Stor.setElectricity((int) msg.obj);
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
