/*
 * Serves as the shared base for battery device detail screens: subclasses supply controlIntent and
 * showParams. onCreate reads the extras, places an empty line chart and starts two independent
 * requests. refreshParams fills the live values and keeps the answer in params. refreshCurveParam
 * loads the available curves and checks the day button, which runs onCheckedChanged; that method
 * picks the curve type and unit and loads the chart through getRealTimeData and refreshChart. The
 * range in index, the full date in nowDate, the curve type and unit, and the request counter are
 * shared by the range buttons, the date arrows, the date picker and the curve picker, and all of
 * them reload the chart the same way. In demo mode (Cons.isflag set while Constant.isOss2Server is
 * not) the parameter blocks are hidden and most buttons only show a toast.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.mix.MixParamsActivity;
import com.welbedex.shinephone.bean.CurveParameterBean;
import com.welbedex.shinephone.bean.EventJumpBean;
import com.welbedex.shinephone.bean.OtherInvParamBean;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.bean.mix.MixBean;
import com.welbedex.shinephone.bean.mix.MixDetailBean;
import com.welbedex.shinephone.bean.mix.MixParamsBean;
import com.welbedex.shinephone.tool.RoundProgressBar;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBattaryView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The detail screen of a device with a battery (TLX-H, TLX-H US, Mix, SPA3000), opened with the extras id,
 * deviceAilas, datalogSn, model, deviceType, plantId, lost and deviceStatus: its power, energy, battery and
 * grid from the server, and its chart of a day, month, year or all years, as the inverter detail screen does.
 * The fields are the union of the four screens' bindings.
 */
public abstract class BatteryDetailBaseActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener {

    AutoFitTextView tvTitle;
    TextView tvRight;
    ImageView ivLeft;
    LinearLayout headerView;
    NestedScrollView nestedScrollView;
    TextView tvSnValue;
    TextView tvModelValue;
    TextView tvDeviceStatus;
    TextView tvEleToday;
    TextView tvEleTotal;
    RadioGroup rgDate;
    FrameLayout btnadvance;
    TextView txData;
    FrameLayout btnback;
    LinearLayout llDate;
    LinearLayout llPower;
    LinearLayout chartsview;
    CustomBattaryView battaryView;
    CustomBattaryView battaryView2;
    TextView tvBattaryPercent;
    TextView tvBattaryPercent2;
    TextView tvPower;
    TextView powerUnits;
    TextView tvTakePower;
    TextView tvTakeStatus;
    TextView tvChargePower;
    TextView tvChargingStaus;
    TextView tvElectricPower;
    TextView tvElectricStatus;
    TextView tvCurrentPower;
    TextView tvRatePower;
    Group groupPoint2, groupRight2, groupPoint1, groupDown1, groupPoin3, groupDown4, mGroupBatLeft, mGroupInvTop4;
    ImageView ivAmeterDown41, ivAmeterDown42, ivAmeterDown43, ivAmeterPoint41, ivAmeterPoint42, ivAmeterPoint43;
    ImageView ivAmeterDown11, ivAmeterDown12, ivAmeterDown13, ivAmeterPoint11, ivAmeterPoint12, ivAmeterPoint13;
    ImageView ivInv1Point21, ivInv1Point22, ivInv1Point23, ivInv1Right21, ivInv1Right22, ivInv1Right23;
    ImageView mIvInv1Left21, mIvInv1Left22, mIvInv1Left23, mIvInvTop41, mIvInvTop42, mIvInvTop43;
    TabLayout tlTab;
    LinearLayout llAllParams;
    FrameLayout flFull;
    LinearLayout llBottom;
    RoundProgressBar roundProgressBar1;
    SwipeRefreshLayout mSwipeRefresh;
    TextView tvAntibackflow;

    /**
     * The serial number, shown as SN and sent as id with the parameter and chart requests.
     */
    protected String deviceId;
    protected String deviceAilas;
    protected String datalogSn;
    /**
     * deviceType and invType go with every request and every screen this one opens.
     */
    protected String deviceType;
    protected String invType;
    /**
     * Taken from the last parameter answer and null before the first one; showMixParams sends it
     * with the unit VA.
     */
    protected String nominalPower;
    /**
     * The last parameter answer; it stays null until refreshParams succeeds, and showMixParams
     * reads newBean from it.
     */
    protected JSONObject params;
    /** 1 day, 2 month, 3 year, 4 total; sent as dataType index - 1. */
    int index = 1;
    /**
     * Always a full yyyy-MM-dd date, even in the month or year range; getRealTimeData trims it
     * only for display and for the request.
     */
    String nowDate;
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * The curve type sent with each chart request; it stays "1" until the curves arrive, or when a
     * range offers none.
     */
    private String type = "1";
    /**
     * The unit shown beside the chart, taken from the selected curve when there is one.
     */
    private String mUnit = "W";
    private CurveParameterBean mCurveBean;
    /**
     * The curves of the current range: null before the curves arrive and for a range the server
     * left out.
     */
    private List<CurveParameterBean.ObjBean.TotalBean> mTypeList;
    /**
     * Only one of the two charts sits in chartsview at a time; each add method replaces the other.
     */
    private LineChart lineChart;
    private BarChart barChart;
    /** The number of the last chart request: an answer to an earlier one (another date, range or type) is dropped. */
    private int chartRequest;

    /** The settings screen of this device; null where it has none (the settings button is then hidden). */
    protected abstract Intent controlIntent();

    /** The full parameters screen of this device. */
    protected abstract void showParams();

    /**
     * The chart requests wait for the curve list, while the parameter request runs on its own, so
     * either answer may arrive first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_device_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceId = bundle.getString("id");
            deviceAilas = bundle.getString("deviceAilas");
            datalogSn = bundle.getString("datalogSn");
            deviceType = bundle.getString("deviceType");
            invType = bundle.getString("invType");
            tvModelValue.setText(bundle.getString("model"));
        }
        tvTitle.setText(deviceAilas);
        tvSnValue.setText(deviceId);
        tvRight.setVisibility(View.INVISIBLE);
        // The control row is hidden when no settings screen exists, so the click on that row never
        // starts a null intent.
        if (controlIntent() == null) findViewById(R.id.ll_control).setVisibility(View.GONE);
        tlTab.addTab(tlTab.newTab().setText(getString(R.string.m实时) + " " + getString(R.string.inverter_data)));
        // The same demo test as onViewClicked: the parameter blocks and the bottom bar are hidden.
        if (Cons.isflag && !Constant.isOss2Server) {
            MyUtils.hideAllView(View.GONE, llAllParams, flFull, llBottom);
        }
        // Pull to refresh reloads only the parameters, not the chart.
        mSwipeRefresh.setOnRefreshListener(this::refreshParams);
        rgDate.setOnCheckedChangeListener(this);
        nowDate = sdf.format(new Date());
        txData.setText(nowDate);
        // An empty line chart fills the chart area until the first day answer arrives.
        addLineChart();
        refreshParams();
        refreshCurveParam();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** Model, status, power and energy, battery, load and grid of the device. */
    public void refreshParams() {
        PostUtil.post(Urlsutil.getOtherInvParams(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("deviceType", deviceType);
                map.put("invType", invType);
                map.put("id", deviceId);
            }

            @Override
            public void success(String json) {
                // The refresh spinner stops only when the request succeeds.
                mSwipeRefresh.setRefreshing(false);
                try {
                    params = new JSONObject(json);
                    tvModelValue.setText(params.optString("inverterType"));
                    tvDeviceStatus.setText(params.optString("statusText"));
                    nominalPower = params.optString("nominalPower");
                    double power = params.optDouble("power", 0);
                    tvCurrentPower.setText(params.optString("power") + "W");
                    tvRatePower.setText(getString(R.string.inverterdevicedata_power) + ":" + nominalPower);
                    tvEleToday.setText(getString(R.string.fragment1_Puser) + " " + params.optString("eToday") + "kWh");
                    tvEleTotal.setText(getString(R.string.inverter_allquantity) + " " + params.optString("eTotal") + "kWh");
                    double nominal = params.optDouble("nominalPower", 0);
                    // Shows power as a whole percentage of the nominal power: 1500 of 6000 gives
                    // 25, and 1999 of 6000 truncates to 33. A nominal power of 0 or a missing
                    // value shows 0 instead of dividing by zero.
                    roundProgressBar1.setProgress(nominal > 0 ? (int) (power * 100 / nominal) : 0);
                    // a TLX-H's second gauge is its second battery's
                    int soc = params.optInt("soc"), soc2 = params.optInt("soc2", soc);
                    // Any of these views may be null, so each one is checked before it is set.
                    if (battaryView != null) battaryView.setElectricity(soc);
                    if (tvBattaryPercent != null) tvBattaryPercent.setText(soc + "%");
                    if (battaryView2 != null) battaryView2.setElectricity(soc2);
                    if (tvBattaryPercent2 != null) tvBattaryPercent2.setText(soc2 + "%");
                    // A positive net value means charging and a negative one means discharging:
                    // pCharge 0 with pDischarge 300 gives -300, which is shown as 300W
                    // discharging.
                    double charge = params.optDouble("pCharge", 0) - params.optDouble("pDischarge", 0);
                    // A positive or zero net value counts as drawn from the grid: pImport 0 with
                    // pExport 1200 gives -1200, which is shown as 1200W to the grid.
                    double grid = params.optDouble("pImport", 0) - params.optDouble("pExport", 0);
                    // TLX-H shows the battery in the "take" row; Mix and SPA3000 show it in their charge row and the load there.
                    TextView batPower = tvChargePower != null ? tvChargePower : tvTakePower;
                    // The status row is chosen by its own null test, separately from the power row
                    // above it.
                    TextView batStatus = tvChargingStaus != null ? tvChargingStaus : tvTakeStatus;
                    batPower.setText(Math.abs(charge) + "W");
                    batStatus.setText(charge > 0 ? R.string.c1_charging : charge < 0 ? R.string.c1_discharging : R.string.c1_idle);
                    // When a charge row exists, the take row shows the load, with pLoad defaulting
                    // to 0.
                    if (tvChargePower != null) {
                        tvTakeStatus.setText(R.string.c1_load);
                        tvTakePower.setText(params.optDouble("pLoad", 0) + "W");
                    }
                    tvElectricPower.setText(Math.abs(grid) + "W");
                    tvElectricStatus.setText(grid >= 0 ? R.string.c1_from_grid : R.string.c1_to_grid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
            }
        });
    }

    /** The curves this device type offers; checking the day button then loads the first chart. */
    public void refreshCurveParam() {
        PostUtil.post(Urlsutil.getCurveParameter(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("deviceType", deviceType);
                map.put("invType", invType);
                map.put("language", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String json) {
                try {
                    mCurveBean = new Gson().fromJson(json, CurveParameterBean.class);
                    // Result 1 is success; any other result shows the server's message and leaves
                    // the chart empty.
                    if (mCurveBean.getResult() == 1) {
                        CurveParameterBean.ObjBean obj = mCurveBean.getObj();
                        // Each of the month, year and total buttons is hidden when the server
                        // sends no curve list for it; the day button is always shown.
                        findViewById(R.id.radio_button22).setVisibility(obj.getMonth() == null ? View.GONE : View.VISIBLE);
                        findViewById(R.id.radio_button33).setVisibility(obj.getYear() == null ? View.GONE : View.VISIBLE);
                        findViewById(R.id.radio_button44).setVisibility(obj.getTotal() == null ? View.GONE : View.VISIBLE);
                        // Checking the day button runs onCheckedChanged, which picks the day
                        // curves and requests the first chart.
                        rgDate.check(R.id.radio_button11);
                    } else {
                        toast(mCurveBean.getMsg());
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

    /**
     * The order matters: the chart swap compares the new range with the old index, so index may be
     * updated only afterwards.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The day button and any unknown id both map to range 1.
        int newIndex = checkedId == R.id.radio_button22 ? 2 : checkedId == R.id.radio_button33 ? 3 : checkedId == R.id.radio_button44 ? 4 : 1;
        // The total range has no date, so the date row is hidden, and INVISIBLE keeps its space in
        // the layout.
        llDate.setVisibility(newIndex == 4 ? View.INVISIBLE : View.VISIBLE);
        // A bar chart is built only when leaving the day range; moving among month, year and total
        // keeps the existing bar chart.
        if (newIndex == 1) addLineChart();
        else if (index == 1) addBarChart();
        index = newIndex;
        // This is the default unit when no curve is chosen; the first curve's unit replaces it.
        mUnit = index == 1 ? "W" : "kWh";
        mTypeList = mCurveBean == null || mCurveBean.getObj() == null ? null : index == 1 ? mCurveBean.getObj().getDay() : index == 2 ? mCurveBean.getObj().getMonth()
                : index == 3 ? mCurveBean.getObj().getYear() : mCurveBean.getObj().getTotal();
        // The range's first curve becomes the selected one. With no curves the power row is
        // hidden, and type keeps its earlier value.
        if (mTypeList != null && mTypeList.size() > 0) {
            MyUtils.showAllView(llPower);
            mUnit = mTypeList.get(0).getUnit();
            type = mTypeList.get(0).getType();
            tvPower.setText(mTypeList.get(0).getName());
        } else {
            MyUtils.hideAllView(View.GONE, llPower);
        }
        // Changing the range always starts again from today.
        nowDate = sdf.format(new Date());
        getRealTimeData(nowDate);
    }

    /** Trims the date to the range (yyyy-MM-dd, yyyy-MM or yyyy), shows it and loads its chart. */
    private void getRealTimeData(String date) {
        // For month the first two parts of the date are kept, and for year and total only the
        // first part.
        String[] ymd = date.split("-");
        String shown = index == 1 ? date : index == 2 ? ymd[0] + "-" + ymd[1] : ymd[0];
        txData.setText(shown);
        // The trimmed string is both shown and sent, so the server receives a day, a month or a
        // year.
        refreshChart(shown);
    }

    public void refreshChart(String date) {
        // The unit label is set before the request, from the state at the time of the call.
        powerUnits.setText(mUnit);
        final int range = index;
        // Each call takes a new number; only the answer carrying the latest number is drawn.
        final int request = ++chartRequest;
        PostUtil.post(Urlsutil.getOtherInvEnergy(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("deviceType", deviceType);
                map.put("invType", invType);
                map.put("id", deviceId);
                map.put("date", date);
                // The range maps to dataType as day 0, month 1, year 2 and total 3.
                map.put("dataType", String.valueOf(range - 1));
                map.put("type", type);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // An answer is drawn only if it succeeded, its range is still selected and no
                    // newer chart request was made since.
                    if (jsonObject.optInt("result") != 1 || range != index || request != chartRequest) return;
                    JSONObject charts = jsonObject.getJSONObject("obj").getJSONObject("charts");
                    // The day range draws on the line chart and every other range on the bar
                    // chart, matching the swap made in onCheckedChanged.
                    if (range == 1) {
                        List<ArrayList<Entry>> lines = new ArrayList<>();
                        lines.add(new ArrayList<>());
                        MyUtils.setLineChartData(BatteryDetailBaseActivity.this, lineChart, MyUtils.parseLineChart1Data(lines, charts, 1),
                                new int[]{R.color.chart_green_click_line}, new int[]{R.color.chart_green_normal_line}, 1, R.color.note_bg_white);
                    } else {
                        List<List<BarEntry>> bars = new ArrayList<>();
                        bars.add(new ArrayList<>());
                        MyUtils.setBarChartData(BatteryDetailBaseActivity.this, barChart, MyUtils.parseBarChart1Data(bars, charts, 1),
                                new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);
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

    private void addLineChart() {
        // The old chart is removed first, so only one chart ever fills the chart area.
        chartsview.removeAllViews();
        lineChart = new LineChart(this);
        chartsview.addView(lineChart, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        MyUtils.initLineChart(this, lineChart, 0, "", true, R.color.grid_bg_white, true, R.color.grid_bg_white, true, R.color.note_bg_white,
                R.color.grid_bg_white, R.color.grid_bg_white, R.color.highLightColor, true, R.string.m4, R.string.m5);
    }

    private void addBarChart() {
        // The old chart is removed first, so only one chart ever fills the chart area.
        chartsview.removeAllViews();
        barChart = new BarChart(this);
        chartsview.addView(barChart, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        MyUtils.initBarChart(this, barChart, "", true, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white,
                true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
    }

    /** Opens the Mix parameters screen (mixType 0 Mix, 1 SPA) with the device's datalogger, versions and serial number. */
    protected void showMixParams(int mixType) {
        // Before any parameter answer, an empty object stands in, so the version fields are read
        // from it instead.
        JSONObject newBean = params == null ? new JSONObject() : params.optJSONObject("newBean");
        MixBean mix = new MixBean();
        mix.setDeviceType(mixType);
        mix.setDataLogSn(datalogSn);
        mix.setFwVersion(newBean.optString("fwVersion"));
        mix.setInnerVersion(newBean.optString("innerVersion"));
        mix.setModelText(newBean.optString("modelText"));
        MixDetailBean detail = new MixDetailBean();
        detail.setSerialNum(deviceId);
        MixParamsBean bean = new MixParamsBean();
        bean.setMixBean(mix);
        bean.setMixDetailBean(detail);
        bean.setApparentPowertext(nominalPower + "VA");
        // The bean is posted sticky before the jump, so MixParamsActivity can still receive it
        // when it registers after starting.
        EventBus.getDefault().postSticky(bean);
        jumpTo(MixParamsActivity.class, false);
    }

    /** Moves the date one day, month or year (by the range) back (-1) or on (1); a future date is refused. */
    private void stepDate(int step) {
        // The total range has no date to move.
        if (index == 4) return;
        Calendar calendar = Calendar.getInstance();
        try {
            // If the date fails to parse, the calendar keeps the current time.
            calendar.setTime(sdf.parse(nowDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Before moving forward by a month or year, the day is set to 1, so the future test sees
        // the start of the target period, which passes once that period has begun. Without this,
        // day 31 of a month plus one month could fall on a day that has not yet come in the
        // current month and be refused.
        if (step > 0 && index > 1) calendar.set(index == 2 ? Calendar.DAY_OF_MONTH : Calendar.DAY_OF_YEAR, 1);
        // Moving back does not snap the day: Calendar.add clamps it, so day 31 minus one month
        // becomes the last day of the month before.
        calendar.add(index == 1 ? Calendar.DAY_OF_MONTH : index == 2 ? Calendar.MONTH : Calendar.YEAR, step);
        // A refused step leaves nowDate and the chart unchanged.
        if (!MyUtils.isFutureTime(this, calendar.getTime())) {
            nowDate = sdf.format(calendar.getTime());
            getRealTimeData(nowDate);
        }
    }

    public void onViewClicked(View view) {
        // The same demo test as onCreate; in demo mode each of the four navigation buttons below
        // only shows a toast.
        boolean demo = Cons.isflag && !Constant.isOss2Server;
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            // btnadvance moves one period back, and btnback moves one period on.
            case R.id.btnadvance:
                stepDate(-1);
                break;
            case R.id.btnback:
                stepDate(1);
                break;
            case R.id.txData:
                // The picker offers year, month and day only; a future date is ignored, and any
                // other date is trimmed to the range by getRealTimeData.
                new TimePickerBuilder(this, (date, v) -> {
                    if (!MyUtils.isFutureTime(this, date)) {
                        nowDate = sdf.format(date);
                        getRealTimeData(nowDate);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText(getString(R.string.all_no)).setSubmitText(getString(R.string.all_ok))
                        .setTitleText(getString(R.string.m596选择时间)).setDate(Calendar.getInstance())
                        .setLabel(getString(R.string.all_time_year), getString(R.string.all_time_month), getString(R.string.all_time_day), "", "", "")
                        .build().show();
                break;
            case R.id.ll_power:
                // Without curves for the range there is nothing to pick.
                if (mTypeList == null || mTypeList.isEmpty()) return;
                // The picked curve's unit and type replace the current ones, and the same date is
                // loaded again.
                OptionsPickerView<CurveParameterBean.ObjBean.TotalBean> picker = new OptionsPickerBuilder(this, (o1, o2, o3, v) -> {
                    CurveParameterBean.ObjBean.TotalBean bean = mTypeList.get(o1);
                    mUnit = bean.getUnit();
                    type = bean.getType();
                    tvPower.setText(bean.getName());
                    getRealTimeData(nowDate);
                }).setCancelText(getString(R.string.all_no)).setSubmitText(getString(R.string.all_ok)).build();
                picker.setPicker(mTypeList);
                picker.show();
                break;
            case R.id.fl_full:
                if (demo) {
                    toast(R.string.m7);
                    return;
                }
                // The device is handed over as a sticky bean, so the full parameters screen can
                // still read it after it starts.
                OtherInvParamBean bean = new OtherInvParamBean();
                bean.setDeviceSn(deviceId);
                bean.setDeviceType(deviceType);
                bean.setInvType(invType);
                EventBus.getDefault().postSticky(bean);
                jumpTo(InverterdpsOtherActivity.class, false);
                break;
            case R.id.ll_all_params:
                if (demo) {
                    toast(R.string.m7);
                    return;
                }
                showParams();
                break;
            case R.id.ll_control:
                if (demo) {
                    toast(R.string.m7);
                    return;
                }
                // controlIntent is non-null here, because onCreate hides this row when it returns
                // null.
                startActivity(controlIntent());
                break;
            case R.id.ll_edit:
                if (demo) {
                    toast(R.string.m7);
                    return;
                }
                startActivity(new Intent(this, EditDeviceActivity.class).putExtra("deviceId", deviceId)
                        .putExtra("deviceType", deviceType).putExtra("invType", String.valueOf(invType)).putExtra("deviceAilas", deviceAilas));
                break;
            case R.id.ll_log:
                if (demo) {
                    toast(R.string.m7);
                    return;
                }
                // The device is handed over as a sticky bean, so the event log screen can still
                // read it after it starts.
                EventJumpBean eventJumpBean = new EventJumpBean();
                eventJumpBean.setDeviceSn(deviceId);
                eventJumpBean.setDeviceType(deviceType);
                eventJumpBean.setInvType(invType);
                EventBus.getDefault().postSticky(eventJumpBean);
                jumpTo(OverViewEventOtherActivity.class, false);
                break;
            default:
                break;
        }
    }

    /** A subclass's subscriber: the device's new alias is shown. */
    public void editName(DeviceEditNameSucessMsg msg) {
        // The new alias is kept, so the edit screen later opens with it.
        deviceAilas = msg.getName();
        tvTitle.setText(deviceAilas);
    }

    /** A subclass's subscriber: the device was deleted. */
    public void editName(DeleteDiviceMsg msg) {
        // The screen closes once its device has been deleted.
        finish();
    }
}
