/*
 * Shows one device's detail screen: a list of its live parameters and an energy chart for a chosen
 * day, month, year or all time, both filled from server posts. onCreate reads the intent extras,
 * builds the list, fetches the detail data, then fetches the curve parameters; on success those
 * decide which period buttons appear and check the day button. Each period change, date step or
 * picker choice funnels into getRealTimeData, which trims the date and calls refreshChart. The
 * fields index, nowDate, type, mUnit and mTypeList carry the selected period, date and curve
 * between these callbacks.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.InverterOtherDataAdapter;
import com.welbedex.shinephone.bean.CurveParameterBean;
import com.welbedex.shinephone.bean.OtherInvParamBean;
import com.welbedex.shinephone.bean.v2.NewInverterDataBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own listener for the period RadioGroup, so the checked button decides which
 * chart and which request parameters are used.
 */
public class OtherDeviceDetailDeviceActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.btnback)
    FrameLayout btnback;
    @BindView(R.id.chartsview)
    LinearLayout chartsview;
    @BindView(R.id.power_units)
    TextView powerUnits;
    @BindView(R.id.rg_date)
    RadioGroup rgDate;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.txData)
    TextView txData;
    @BindView(R.id.btnadvance)
    FrameLayout btnadvance;
    @BindView(R.id.radio_button22)
    RadioButton mRadioButton22;
    @BindView(R.id.radio_button33)
    RadioButton mRadioButton33;
    @BindView(R.id.radio_button44)
    RadioButton mRadioButton44;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_power)
    LinearLayout llPower;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.fl_full)
    FrameLayout flFull;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;
    @BindView(R.id.other_data_down)
    ImageView ivOtherData;
    @BindView(R.id.rl_other_data)
    RelativeLayout rlOtherData;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tl_tab)
    TabLayout mTlTab;
    private String deviceId;
    private String inverterType;
    private String deviceBeanType;
    private String deviceAilas;
    private LineChart lineChart;
    private BarChart barChart;
    private List<ArrayList<Entry>> dataListLine;
    private List<List<BarEntry>> dataListBar;
    private String datalogSn;
    private String address;
    private LinearLayoutManager mOtherGridLayoutManager;
    private List<Map<String, String>> otherlist = new ArrayList<>();
    private InverterOtherDataAdapter InverterOtherDataAdapter;
    private int mAdapterCount = 0;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private String nowDate;
    private String type = "1";
    private CurveParameterBean mCurveBean;
    private List<CurveParameterBean.ObjBean.TotalBean> mTypeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_device_detail_device);
        ButterKnife.bind(this);
        // The tab strip holds a single real-time tab; removeAllTabs runs first so no tab from the
        // layout stays beside it.
        String tableItem = getString(R.string.m实时) + " " + getString(R.string.inverter_data);
        mTlTab.removeAllTabs();
        TabLayout.Tab real = mTlTab.newTab();
        real.setText(tableItem);
        mTlTab.addTab(real);

        // Order matters: initIntent fills the device fields and creates the line chart that
        // initData, refreshCurveParam and the first chart load all read.
        initIntent();
        initRvOther();
        initData();
        // No chart data is requested before this call returns, because the first load is set off
        // by the day button being checked in its success callback.
        refreshCurveParam();
    }

    public void refreshCurveParam() {
        PostUtil.post(Urlsutil.getCurveParameter(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                // The period lists that come back depend on the device type, inverter type and app
                // language sent here.
                map.put("deviceType", deviceBeanType);
                map.put("invType", inverterType);
                map.put("language", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String json) {
                try {
                    mCurveBean = new Gson().fromJson(json, CurveParameterBean.class);
                    // Only result 1 counts as success; any other result shows the server message
                    // and leaves the period buttons and chart untouched.
                    if(mCurveBean.getResult() == 1){
                        // With -1, setTextTypes only shows or hides the month, year and total
                        // buttons; checking the day button afterwards notifies the listener set in
                        // initIntent when the selection changes, which loads the first chart.
                        setTextTypes(-1);
                        rgDate.check(R.id.radio_button11);
                    }else{
                        toast(mCurveBean.getMsg());
                    }
                }catch (Exception e){
                    // A parse failure is only printed, so the screen stays with an empty chart and
                    // no period list.
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        Bundle bundle = mIntent.getExtras();
        // Without extras every device field stays null and is still sent as a request parameter
        // later.
        if (bundle != null) {
            deviceId = bundle.getString("id");
            inverterType = bundle.getString("invType");
            deviceBeanType = bundle.getString("deviceType");
            deviceAilas = bundle.getString("deviceAilas");
            datalogSn = bundle.getString("datalogSn");
            address = bundle.getString("address");
        }
        // The title falls back to the datalogger serial when the alias is null or empty.
        if (TextUtils.isEmpty(deviceAilas)) {
            mTvTitle.setText(datalogSn);
        } else {
            mTvTitle.setText(deviceAilas);
        }

        // The listener must be registered before refreshCurveParam calls check(), or the first
        // chart would never load.
        rgDate.setOnCheckedChangeListener(this);

        Date date = new Date();
        // nowDate is always kept in yyyy-MM-dd form so minusDate and plusDate can parse it, even
        // when txData shows a shorter month or year label.
        nowDate = sdf.format(date);
        txData.setText(nowDate);

        addLineChart();

        // The same condition makes the fl_full click show a toast instead of opening the parameter
        // screen.
        if (Cons.isflag && !Constant.isOss2Server) {
            MyUtils.hideAllView(View.GONE, flFull);
        }
        tvRight.setVisibility(View.INVISIBLE);
    }

    private void addLineChart() {

        // Clearing the container first keeps only one chart in it; the new instance replaces the
        // lineChart field that refreshChart later fills.
        chartsview.removeAllViews();
        lineChart = new LineChart(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lineChart.setLayoutParams(params);
        chartsview.addView(lineChart);
        initLineChart();
    }

    public void addBarChart() {
        // The bar chart replaces whatever chart was shown, and barChart is the instance
        // refreshChart fills for every period except day.
        chartsview.removeAllViews();
        barChart = new BarChart(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        barChart.setLayoutParams(params);
        chartsview.addView(barChart);
        initBarChart();
    }

    private void initLineChart() {
        MyUtils.initLineChart(this, lineChart, 0, "", true, R.color.grid_bg_white,
                true, R.color.grid_bg_white, true, R.color.note_bg_white,
                R.color.grid_bg_white, R.color.grid_bg_white, R.color.highLightColor,
                true, R.string.m4, R.string.m5);
        // Horizontal zoom is enabled after the shared setup so it holds for this chart.
        lineChart.setScaleXEnabled(true);
    }

    private void initBarChart() {
        MyUtils.initBarChart(this, barChart, "", true, R.color.note_bg_white,
                R.color.grid_bg_white, R.color.grid_bg_white, true, R.color.grid_bg_white,
                true, R.color.grid_bg_white, R.color.highLightColor);

    }

    private void initRvOther() {

        mOtherGridLayoutManager = new LinearLayoutManager(this);
        // The adapter starts on the empty otherlist; initData later swaps in the parsed rows
        // through replaceData.
        InverterOtherDataAdapter = new InverterOtherDataAdapter(R.layout.item_other_device_param, otherlist);
        rvOther.setLayoutManager(mOtherGridLayoutManager);
        rvOther.setAdapter(InverterOtherDataAdapter);

    }

    /**
     * Day curves start in W and the other periods in kWh, but setTextTypes overwrites this with
     * the unit of the first curve the server offers for the period.
     */
    private String mUnit = "W";

    public void showTimePickView() {
        // 系统时间
        Calendar selectedDate = Calendar.getInstance();
        // A date that MyUtils.isFutureTime reports as future is ignored, so the dialog closes
        // without changing nowDate or reloading.
        TimePickerView pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            boolean isFuture = MyUtils.isFutureTime(OtherDeviceDetailDeviceActivity.this, date);
            if (!isFuture) {
                // This local formatter shadows the field and uses the configuration locale; the
                // pattern is the same yyyy-MM-dd.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", getResources().getConfiguration().locale);
                nowDate = sdf.format(date);
                getRealTimeData(nowDate);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText(getString(R.string.m596选择时间))
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#009CFF"))
                .setCancelColor(Color.parseColor("#666666"))
                .setTitleBgColor(Color.WHITE)
                .setDividerColor(Color.parseColor("#666666"))
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.parseColor("#666666"))
                .setDate(selectedDate)
                .setLabel(getString(R.string.all_time_year), getString(R.string.all_time_month), getString(R.string.all_time_day), "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvCustomTime.show();
    }

    /**
     * dataType is index minus one, so day, month, year and total send 0, 1, 2 and 3; type is the
     * curve chosen in setTextTypes or showPickView.
     */
    public void refreshChart(String date) {
        powerUnits.setText(mUnit);
        // Both branches post to the same URL with the same parameters; they differ only in parsing
        // the reply into line entries for the day view or bar entries for the rest.
        if (index == 1) {

            PostUtil.post(Urlsutil.postOtherdeviceEnerg(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> map) {
                    map.put("deviceType", deviceBeanType);
                    map.put("invType", inverterType);
                    map.put("datalog_sn", datalogSn);
                    map.put("deviceSn", deviceId);
                    map.put("address",address);
                    map.put("date", date);
                    map.put("dataType", String.valueOf(index - 1));
                    map.put("type", type);
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Only result 1 redraws; other results and exceptions leave the previous
                        // chart data in place.
                        if (jsonObject.optInt("result") == 1) {
                            JSONObject obj = jsonObject.getJSONObject("obj");

                            JSONObject charts = obj.getJSONObject("charts");
                            // One empty series is seeded so the parser fills series 0 from
                            // obj.charts; the trailing 1 passed to the parser and to
                            // setLineChartData is that series count.
                            dataListLine = new ArrayList<>();
                            dataListLine.add(new ArrayList<Entry>());
                            dataListLine = MyUtils.parseLineChart1Data(dataListLine, charts, 1);
                            // The two colour arrays give the clicked and normal line colour of the
                            // single series.
                            MyUtils.setLineChartData(OtherDeviceDetailDeviceActivity.this, lineChart, dataListLine,
                                    new int[]{R.color.chart_green_click_line},
                                    new int[]{R.color.chart_green_normal_line}, 1, R.color.note_bg_white);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void LoginError(String str) {

                }
            });

        } else {

            PostUtil.post(Urlsutil.postOtherdeviceEnerg(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> map) {
                    map.put("deviceType", deviceBeanType);
                    map.put("invType", inverterType);
                    map.put("datalog_sn", datalogSn);
                    map.put("address",address);
                    map.put("deviceSn", deviceId);
                    map.put("date", date);
                    map.put("dataType", String.valueOf(index - 1));
                    map.put("type", type);
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.optInt("result") == 1) {
                            // Same single-series setup as the line branch, read from obj.charts
                            // into bar entries.
                            dataListBar = new ArrayList<>();
                            dataListBar.add(new ArrayList<BarEntry>());
                            dataListBar = MyUtils.parseBarChart1Data(dataListBar, jsonObject.getJSONObject("obj").getJSONObject("charts"), 1);
                            MyUtils.setBarChartData(OtherDeviceDetailDeviceActivity.this, barChart, dataListBar, new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);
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

    /**
     * Only the local copy of the date is trimmed: index 1 sends yyyy-MM-dd, 2 sends yyyy-MM, and 3
     * and 4 send yyyy, while nowDate keeps the full day. An index outside 1 to 4 sends no request
     * but still updates the label.
     */
    private void getRealTimeData(String date) {
        String[] ymd = date.split("-");
        switch (index) {
            case 1:
                refreshChart(date);
                break;
            case 2:
                date = ymd[0] + "-" + ymd[1];
                refreshChart(date);
                break;
            case 3:
                date = ymd[0];
                refreshChart(date);
                break;
            case 4:
                date = ymd[0];
                refreshChart(date);
                break;
        }
        // The label shows the trimmed form, so in year view it reads just the year.
        txData.setText(date);
    }

    @OnClick({R.id.btnadvance, R.id.btnback, R.id.utils, R.id.ivLeft, R.id.ll_power,
            R.id.rl_other_data, R.id.txData, R.id.fl_full})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            // btnadvance steps the date back and btnback steps it forward, whatever their ids
            // suggest.
            case R.id.btnadvance:
                minusDate();
                break;
            case R.id.btnback:
                plusDate();
                break;
            case R.id.ll_power:
                showPickView();
                break;
            case R.id.rl_other_data:
                // The list toggles between a count of 6 and the full count saved in mAdapterCount,
                // with the arrow icon switched to match.
                if (InverterOtherDataAdapter.getItemCount() == 6) {
                    InverterOtherDataAdapter.setItemCount(mAdapterCount);
                    InverterOtherDataAdapter.notifyDataSetChanged();
                    ivOtherData.setImageResource(R.drawable.device_data_up);
                } else {
                    InverterOtherDataAdapter.setItemCount(6);
                    InverterOtherDataAdapter.notifyDataSetChanged();
                    ivOtherData.setImageResource(R.drawable.device_data_down);
                }
                break;
            case R.id.txData:
                showTimePickView();
                break;
            case R.id.fl_full:
                // The same condition that hid flFull in initIntent blocks this click with a toast.
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                OtherInvParamBean bean = new OtherInvParamBean();
                bean.setType(1);
                bean.setDeviceSn(deviceId);
                bean.setDeviceType(deviceBeanType);
                bean.setInvType(inverterType);
                bean.setDatalogSn(datalogSn);
                bean.setAddress(address);
                // The bean is posted sticky so the opened activity can still receive it after it
                // registers with EventBus; type 1 and the device identifiers describe which device
                // to query.
                EventBus.getDefault().postSticky(bean);
                jumpTo(InverterdpsOtherActivity.class, false);
                break;
        }
    }

    /**
     * Selected period: 1 day, 2 month, 3 year, 4 total, set only in onCheckedChanged.
     */
    int index = 1;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_button11:
                // Each period except total makes the date row visible again; total hides it with
                // INVISIBLE, which keeps its space in the layout.
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                index = 1;
                mUnit = "W";
                // The day view rebuilds its line chart every time it is chosen.
                addLineChart();
                // setTextTypes runs after mUnit is set, so a curve unit from the server overrides
                // the default.
                setTextTypes(index);
                // Shows the curve picker row again when setTextTypes found curves for the day
                // view.
                if (mTypeList != null && mTypeList.size() > 0) {
                    MyUtils.showAllView(llPower,view4);
                }
                break;
            case R.id.radio_button22:
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                if (index == 1) {
                    // Month, year and total share one bar chart, so it is only created when
                    // leaving the day view.
                    addBarChart();
                }
                index = 2;
                mUnit = "kWh";
                setTextTypes(index);

                break;
            case R.id.radio_button33:
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                if (index == 1) {
                    addBarChart();
                }
                index = 3;
                mUnit = "kWh";
                setTextTypes(index);

                break;
            case R.id.radio_button44:
                if (llDate.getVisibility() == View.VISIBLE) {
                    llDate.setVisibility(View.INVISIBLE);
                }
                if (index == 1) {
                    addBarChart();
                }
                index = 4;
                mUnit = "kWh";
                setTextTypes(index);

                break;
        }
        // Every period change resets the shown date to today before reloading.
        Date date = new Date();
        nowDate = sdf.format(date);
        powerUnits.setText(mUnit);
        getRealTimeData(nowDate);
    }

    /**
     * Needs mCurveBean from refreshCurveParam; until it arrives the curve picker row stays hidden.
     */
    public void setTextTypes(int index) {

        //将第一个日月年作为默认值
        if (mCurveBean != null) {
            CurveParameterBean.ObjBean obj = mCurveBean.getObj();
            // -1 is the setup call after the curve parameters load: a null month, year or total
            // list hides that period's button, while the day button always stays.
            if (index == -1) {
                if (obj.getMonth() == null) {
                    MyUtils.hideAllView(View.GONE, mRadioButton22);
                } else {
                    MyUtils.showAllView(mRadioButton22);
                }
                if (obj.getYear() == null) {
                    MyUtils.hideAllView(View.GONE, mRadioButton33);
                } else {
                    MyUtils.showAllView(mRadioButton33);
                }
                if (obj.getTotal() == null) {
                    MyUtils.hideAllView(View.GONE, mRadioButton44);
                } else {
                    MyUtils.showAllView(mRadioButton44);
                }

            } else {
                // Cleared first so a period with no list leaves it null, which makes showPickView
                // do nothing.
                mTypeList = null;
                if (obj != null) {
                    switch (index) {
                        case 1:
                            mTypeList = obj.getDay();
                            break;
                        case 2:
                            mTypeList = obj.getMonth();
                            break;
                        case 3:
                            mTypeList = obj.getYear();
                            break;
                        case 4:
                            mTypeList = obj.getTotal();
                            break;
                    }

                    // The first curve of the period becomes the default unit, request type and
                    // label; an empty or missing list hides the picker row and keeps the previous
                    // type.
                    if (mTypeList != null&&mTypeList.size()>0) {
                        MyUtils.showAllView(llPower,view4);
                        CurveParameterBean.ObjBean.TotalBean totalBean = mTypeList.get(0);
                        mUnit = totalBean.getUnit();
                        type = totalBean.getType();
                        tvPower.setText(totalBean.getName());
                    } else {
                        MyUtils.hideAllView(View.GONE, llPower,view4);
                    }
                }

            }
        }else{
            MyUtils.hideAllView(View.GONE, llPower,view4);
        }
    }

    /**
     * Steps nowDate back by one unit of the current period; total (index 4) has no case, so
     * nothing changes.
     */
    private void minusDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dateNow = null;
        try {
            dateNow = dateFormat.parse(nowDate);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        // A parse failure leaves dateNow null here.
        calendar.setTime(dateNow);

        switch (index) {
            case 1:
                calendar.add(Calendar.DATE, -1);
                try {
                    Date currenDate = calendar.getTime();
                    // 如果不是未来时间
                    if (!MyUtils.isFutureTime(OtherDeviceDetailDeviceActivity.this, currenDate)) {
                        Date enddate = calendar.getTime();
                        nowDate = dateFormat.format(enddate);
                        getRealTimeData(nowDate);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                calendar.add(Calendar.MONTH, -1);
                try {
                    Date currenDate = calendar.getTime();
                    if (!MyUtils.isFutureTime(OtherDeviceDetailDeviceActivity.this, currenDate)) {
                        Date enddate = calendar.getTime();
                        nowDate = dateFormat.format(enddate);
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                calendar.add(Calendar.YEAR, -1);
                try {
                    Date currenDate = calendar.getTime();
                    if (!MyUtils.isFutureTime(OtherDeviceDetailDeviceActivity.this, currenDate)) {
                        Date enddate = calendar.getTime();
                        nowDate = dateFormat.format(enddate);
                        getRealTimeData(nowDate);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Steps nowDate forward by one unit of the current period; starts from the current time in
     * case parsing fails, and total has no case.
     */
    private void plusDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dateNow = new Date();
        try {
            dateNow = dateFormat.parse(nowDate);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateNow);
        switch (index) {
            case 1:
                calendar.add(Calendar.DATE, 1);
                try {
                    Date currenDate = calendar.getTime();
                    // 如果不是未来时间
                    if (!MyUtils.isFutureTime(OtherDeviceDetailDeviceActivity.this, currenDate)) {
                        Date enddate = calendar.getTime();
                        nowDate = dateFormat.format(enddate);
                        getRealTimeData(nowDate);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Moving to day 1 before adding a month avoids the Calendar clamping a 31st to the
                // end of a shorter month, and lets the next month be reached as soon as its first
                // day is no longer in the future.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MONTH, 1);
                try {
                    Date currenDate = calendar.getTime();
                    if (!MyUtils.isFutureTime(OtherDeviceDetailDeviceActivity.this, currenDate)) {
                        Date enddate = calendar.getTime();
                        nowDate = dateFormat.format(enddate);
                        getRealTimeData(nowDate);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // Likewise the year step lands on the first day of the next year, so the future
                // check compares that day rather than the same date a year on.
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                calendar.add(Calendar.YEAR, 1);
                try {
                    Date currenDate = calendar.getTime();
                    if (!MyUtils.isFutureTime(OtherDeviceDetailDeviceActivity.this, currenDate)) {
                        Date enddate = calendar.getTime();
                        nowDate = dateFormat.format(enddate);
                        getRealTimeData(nowDate);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void showPickView() {
        // Without curves for the current period the click does nothing.
        if (mTypeList != null&&mTypeList.size()>0) {
            OptionsPickerView<CurveParameterBean.ObjBean.TotalBean> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 is the chosen position in mTypeList; the chart reloads for nowDate
                    // with the new curve type and unit.
                    CurveParameterBean.ObjBean.TotalBean bean = mTypeList.get(options1);
                    mUnit = bean.getUnit();
                    type = bean.getType();
                    tvPower.setText(bean.getName());
                    getRealTimeData(nowDate);
                }
            }).setTitleText("")
                    .setCancelText(getString(R.string.all_no))
                    .setSubmitText(getString(R.string.all_ok))
                    .setTitleBgColor(0xffffffff)
                    .setTitleColor(0xff333333)
                    .setSubmitColor(0xff009CFF)
                    .setCancelColor(0xff666666)
                    .setBgColor(0xffffffff)
                    .setTitleSize(22)
                    .setDividerColor(0xff666666)
                    .setTextColorCenter(0xff666666)
                    .build();
            // A single-level picker over the period's curves.
            pvOptions.setPicker(mTypeList);//一级选择器
            pvOptions.show();
        }

    }

    /**
     * Fetches the device's live values and turns them into one list row per name in the reply's
     * comma-separated parameterName.
     */
    private void initData() {
        // A progress dialog is shown before the post.
        Mydialog.Show(OtherDeviceDetailDeviceActivity.this, "");
        PostUtil.post(Urlsutil.postOtherDeviceDetailData(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("deviceType", deviceBeanType);
                map.put("invType", inverterType);
                map.put("datalog_sn", datalogSn);
                map.put("address",address);
                map.put("deviceSn", deviceId);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject allObject = new JSONObject(json);
                    // The values sit in the data object; a reply without it throws and is only
                    // printed.
                    JSONObject dataObject = allObject.getJSONObject("data");
                    if (!TextUtils.isEmpty(json)) {

                        NewInverterDataBean bean = new Gson().fromJson(dataObject.toString(), NewInverterDataBean.class);
                        if (bean == null) {
                            return;
                        }

                        List<Map<String, String>> newOtherList = new ArrayList<>();
                        String names = allObject.getString("parameterName");
                        String[] split = names.split(",");
                        for (String key : split) {
                            String newkey = key;
                            Map<String, String> otherMap = new HashMap<>();
                            // The display name is mapped to a data key by lowering its first
                            // letter and cutting at "(": "Vpv1(V)" becomes "vpv1(V)" and then
                            // "vpv1". The row keeps the original name as its key.
                            newkey = toLowerCaseFirstOne(newkey);
                            int end = newkey.indexOf("(");
                            if(end!=-1){
                                newkey = newkey.substring(0,end);
                            }
                            Object value = dataObject.opt(newkey);
                            if (value != null) {
                                // String values are shown as they are; other values go through
                                // showDouble, and if they don't parse as a number their raw text
                                // is shown.
                                if (value instanceof String) {
                                    otherMap.put(key, value.toString());
                                } else {
                                    try {
                                        String valueString = showDouble(Double.parseDouble(value.toString()));
                                        otherMap.put(key, valueString);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                        otherMap.put(key, value.toString());
                                    }
                                }
                                newOtherList.add(otherMap);

                            } else {
                                // A name with no matching data key still gets a row, with an empty
                                // value.
                                otherMap.put(key, "");
                                newOtherList.add(otherMap);
                            }
                        }
                        // The full row count is kept so the expand toggle can restore it after
                        // collapsing to 6.
                        mAdapterCount = newOtherList.size();
                        InverterOtherDataAdapter.replaceData(newOtherList);
                        if (newOtherList.size() == 0) {

                        }
                        // The expand row appears only when there are more than 6 rows.
                        rlOtherData.setVisibility(newOtherList != null && newOtherList.size() > 6 ? View.VISIBLE : View.GONE);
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


    //首字母转小写
    public static String toLowerCaseFirstOne(String s) {
        // Lowers only the first character: "Ppv" gives "ppv", and "ppv" is returned unchanged. An
        // empty or null input throws inside the try and is returned as given.
        try {
            if (Character.isLowerCase(s.charAt(0)))
                return s;
            else
                return (new StringBuilder())
                        .append(Character.toLowerCase(s.charAt(0)))
                        .append(s.substring(1))
                        .toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String showDouble(double value) {
        // Keeps one decimal using the default locale's symbols, so 7 gives "7.0" and 3.14159 gives
        // "3.1".
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(value);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 11002:
                if (EasyPermissions.hasPermissions(OtherDeviceDetailDeviceActivity.this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
