/*
 * Android screen for one meter device that shows its live readings and a chart of its history. It
 * reads the device id, online flag and name from the launching Intent and fills the header. It
 * posts an "ammeterInfo" request for power and energy figures, and loads curve parameters that
 * decide which period buttons and value types are offered. Checking the day button draws a line
 * chart. The month, year and total buttons draw a bar chart. Each change resets the date to today
 * and fetches series data for the period, the selected value type and the device's datalogger part
 * and address part. EventBus messages keep the shown name current and close the screen when the
 * device is deleted.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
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
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.InverterdpsOtherActivity;
import com.welbedex.shinephone.bean.CurveParameterBean;
import com.welbedex.shinephone.bean.OtherInvParamBean;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the period RadioGroup's listener. The fields index, nowDate, type and mUnit hold the
 * current chart request and are shared by the date arrows, both pickers and the network callbacks.
 */
public class ElectricMeterDetailActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_type)
    TextView tvName;
    @BindView(R.id.tv_all_energy)
    TextView tvAllEnergy;
    @BindView(R.id.tv_enegy)
    TextView tvEnegy;
    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.power_units)
    TextView tvUnit;
    @BindView(R.id.chartsview)
    LinearLayout chartsview;
    @BindView(R.id.tv_online_status)
    TextView tvOnlineStatus;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tl_tab)
    TabLayout tabs;
    @BindView(R.id.txData)
    TextView txData;
    @BindView(R.id.rg_date)
    RadioGroup rgDate;
    /**
     * Raw id from the "devId" extra. It is shown as the serial, and the chart requests split it at
     * "-" into a datalogger part and an address part.
     */
    private String devSn;
    /**
     * Only the value 1 is shown as online. Any other value, including the default 0 when the extra
     * is absent, is shown as offline.
     */
    private int online;
    private String devName;
    private double activePower;
    private double totalEnergy;
    private double todayEnergy;
    /**
     * Chart period as set in onCheckedChanged: 1 day (line chart), 2 month, 3 year, 4 total (bar
     * charts). It is sent to the server as dataType index - 1, so day is 0 and total is 3.
     */
    private int index = 1;
    private LineChart lineChart;
    private BarChart barChart;
    /**
     * Replaced on every successful day-chart response. It holds a single series.
     */
    private List<ArrayList<Entry>> dataListLine;
    /**
     * Replaced on every successful month, year or total response. It holds a single series.
     */
    private List<List<BarEntry>> dataListBar;
    private String mainHost;
    /**
     * Used only to stamp today's date into nowDate when the screen opens and whenever the period
     * changes.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Always a full yyyy-MM-dd date, even in month or year mode. getRealTimeData cuts it down to
     * the part each period needs.
     */
    private String nowDate;
    @BindView(R.id.radio_button22)
    RadioButton mRadioButton22;
    @BindView(R.id.radio_button33)
    RadioButton mRadioButton33;
    @BindView(R.id.radio_button44)
    RadioButton mRadioButton44;
    /**
     * Null until refreshCurveParam succeeds. Until then setTextTypes hides the value-type row.
     */
    private CurveParameterBean mCurveBean;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_power)
    LinearLayout llPower;
    /**
     * Unit label for the chart. It is reset per period in onCheckedChanged and then overwritten by
     * the unit of the chosen or first curve option, when the period has options.
     */
    private String mUnit = "W";
    /**
     * Value-type code sent as the "type" request parameter. It starts at "1" and is later taken
     * from the selected curve option.
     */
    private String type = "1";


    /**
     * initViews must run after initIntent because it displays the Intent values and reads the
     * online flag. It also attaches the period listener that refreshCurveParam later triggers by
     * checking the day button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electric_meter_detail);
        ButterKnife.bind(this);
        // Registers for the rename and delete events handled below. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        initIntent();
        initeResours();
        initViews();
        getInfo();
        refreshCurveParam();

    }

    /**
     * Fetches the live readings. The body is a JSON object carrying the device id, the server host
     * from initeResours and the language.
     */
    private void getInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("devId", devSn);
            jsonObject.put("mainHost", mainHost);
            jsonObject.put("cmd", "ammeterInfo");
            jsonObject.put("lan", getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonStr = jsonObject.toString().replace("\\/", "/");
        PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(), jsonStr, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    String code = jsonObject.optString("code");
                    // Only code "0" with a "data" object updates the readings. Any other reply, a
                    // body that fails to parse, or a login error leaves the previous values on
                    // screen.
                    if ("0".equals(code)) {
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                        if (jsonObject1 != null) {
                            // Missing fields fall back to 0, so a partial reply shows 0.00 for
                            // those values.
                            activePower = jsonObject1.optDouble("activePower", 0);
                            totalEnergy = jsonObject1.optDouble("totalEnergy", 0);
                            todayEnergy = jsonObject1.optDouble("todayEnergy", 0);
                            refreshInfoView();
                        }
                    }
                }
            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

    /**
     * Power is formatted with String.format using the device locale, so 1234.5 becomes "1234.50W",
     * or "1234,50W" in locales that use a decimal comma. The energy values pass through
     * MyUtils.roundDouble2String with 2 places and get a "kWh" suffix.
     */
    private void refreshInfoView() {
        String active_power = String.format(Locale.getDefault(), "%.2f", activePower) + "W";
        tvActive.setText(String.valueOf(active_power));
        String ele_total = MyUtils.roundDouble2String(totalEnergy, 2) + "kWh";
        tvAllEnergy.setText(String.valueOf(ele_total));
        String ele_today = MyUtils.roundDouble2String(todayEnergy, 2) + "kWh";
        tvEnegy.setText(String.valueOf(ele_today));
    }

    private void initeResours() {
        mainHost = Urlsutil.GetUrl();
        if (!mainHost.contains("http")) {
            mainHost = "http://" + mainHost;
        }
    }

    /**
     * Also sets nowDate to today and adds a line chart, which matches the starting index of 1
     * before any curve data arrives.
     */
    private void initViews() {
        tvTitle.setText(R.string.m484电表);
        TextPaint paint = tvTitle.getPaint();
        paint.setFakeBoldText(true);
        setLableDescrip("kWh");
        tvRight.setText(R.string.m297设置);
        // The status text and the circle colour both follow the same online == 1 test.
        tvOnlineStatus.setText(online == 1 ? getString(R.string.m186在线) : getString(R.string.不在线));
        rlStatus.setBackgroundResource(online == 1 ? R.drawable.circle_blue_bg : R.drawable.circle_gray);
        tvName.setText(devName);
        tvSn.setText(devSn);
        String tableItem = getString(R.string.m实时) + "  " + getString(R.string.inverter_data);
        tabs.removeAllTabs();
        TabLayout.Tab real = tabs.newTab();
        real.setText(tableItem);
        tabs.addTab(real);
        // Attached before refreshCurveParam runs, so its later rgDate.check call reaches
        // onCheckedChanged.
        rgDate.setOnCheckedChangeListener(this);
        Date date = new Date();
        nowDate = sdf.format(date);
        txData.setText(nowDate);
        addLineChart();
    }

    private void initIntent() {
        devSn = getIntent().getStringExtra("devId");
        online = getIntent().getIntExtra("online", 0);
        devName = getIntent().getStringExtra("devName");
    }

    /**
     * btnadvance runs minusDate (one period earlier) and btnback runs plusDate (one period later).
     */
    @OnClick({R.id.ivLeft, R.id.fl_full, R.id.tvRight, R.id.btnadvance, R.id.txData, R.id.btnback, R.id.ll_power})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnadvance:
                minusDate();
                break;
            case R.id.btnback:
                plusDate();
                break;
            case R.id.txData:
                showTimePickView();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.fl_full:
                // When both flags are set, a toast is shown and nothing opens.
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                // Works only when the id contains at least one "-". For an id like "A-3", "A" is
                // used as both datalogger and device serial and "3" as the address. An id without
                // "-" does nothing.
                String[] split = devSn.split("-");
                if (split.length >= 2) {
                    String datalogSn = split[0];
                    String address = split[1];
                    OtherInvParamBean bean = new OtherInvParamBean();
                    bean.setType(1);
                    bean.setDeviceSn(datalogSn);
                    bean.setDeviceType("other");
                    bean.setInvType("0");
                    bean.setDatalogSn(datalogSn);
                    bean.setAddress(address);
                    // The bean is posted as a sticky event, so it stays stored on the bus and the
                    // detail screen started next can still receive it after it registers.
                    EventBus.getDefault().postSticky(bean);
                    jumpTo(InverterdpsOtherActivity.class, false);
                }


                break;
            // The settings screen gets the serial and name as extras. A rename made there comes
            // back through updataDevice.
            case R.id.tvRight:
                Intent intent = new Intent(this, ElectricMeterSetActivity.class);
                intent.putExtra("devSn", devSn);
                intent.putExtra("devName", devName);
                startActivity(intent);
                break;

            case R.id.ll_power:
                showPickView();
                break;
        }
    }


    /**
     * Steps nowDate back by one unit of the current period: day, month or year. Index 4 has no
     * case, so nothing happens in total mode, where the date row is also hidden. The new date is
     * applied and fetched only if MyUtils.isFutureTime rejects it as not in the future.
     */
    private void minusDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dateNow = null;
        try {
            dateNow = dateFormat.parse(nowDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateNow);
        switch (index) {
            case 1:
                // Calendar.add clamps the day of month. Stepping back a month from the 31st
                // therefore lands on the last day of the shorter month.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                try {
                    Date tomorr = calendar.getTime();
                    boolean isfuture = MyUtils.isFutureTime(this, tomorr);
                    if (!isfuture) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                calendar.add(Calendar.MONTH, -1);
                try {
                    Date tomorr = calendar.getTime();
                    boolean isfuture = MyUtils.isFutureTime(this, tomorr);
                    if (!isfuture) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                calendar.add(Calendar.YEAR, -1);
                try {
                    Date tomorr = calendar.getTime();
                    boolean isfuture = MyUtils.isFutureTime(this, tomorr);
                    if (!isfuture) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Steps nowDate forward by one unit of the current period, under the same future-date check as
     * minusDate. If the stored date cannot be parsed, the step starts from the current time
     * instead.
     */
    private void plusDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dateNow = new Date();
        try {
            dateNow = dateFormat.parse(nowDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateNow);
        switch (index) {
            case 1:
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                try {
                    Date tomorr = calendar.getTime();
                    boolean isfuture = MyUtils.isFutureTime(this, tomorr);
                    if (!isfuture) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // The day is reset to the 1st before adding a month, so the candidate is the first
                // of the next month. That is the earliest day of that month, so the forward step
                // is not refused just because the stored day of month lies past the allowed limit.
                // For example, the 20th of last month moves to the 1st of this month, not the
                // 20th.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MONTH, 1);
                try {
                    Date tomorr = calendar.getTime();
                    boolean isfuture = MyUtils.isFutureTime(this, tomorr);
                    if (!isfuture) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // Same idea as the month case: the candidate becomes the first day of the next
                // year.
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                calendar.add(Calendar.YEAR, 1);
                try {
                    Date tomorr = calendar.getTime();
                    boolean isfuture = MyUtils.isFutureTime(this, tomorr);
                    if (!isfuture) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Value-type options for the current period, filled by setTextTypes from the curve parameters.
     * A null or empty list disables the value-type picker.
     */
    private List<CurveParameterBean.ObjBean.TotalBean> mTypeList;

    /**
     * Opens the value-type picker only when options exist. A choice sets unit, type and label,
     * then reloads the chart for the current nowDate without moving it back to today.
     */
    public void showPickView() {
        if (mTypeList != null && mTypeList.size() > 0) {
            OptionsPickerView<CurveParameterBean.ObjBean.TotalBean> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is the position in mTypeList, because that list is the picker's
                    // only column.
                    CurveParameterBean.ObjBean.TotalBean bean = mTypeList.get(options1);
                    mUnit = bean.getUnit();
                    type = bean.getType();
                    tvPower.setText(bean.getName());
                    getRealTimeData(nowDate);
                }
            }).setTitleText("").setCancelText(getString(R.string.all_no)).setSubmitText(getString(R.string.all_ok)).setTitleBgColor(0xFFFFFFFF).setTitleColor(0xFF333333).setSubmitColor(0xFF009CFF).setCancelColor(0xFF666666).setBgColor(0xFFFFFFFF).setTitleSize(22).setDividerColor(0xFF666666).setTextColorCenter(0xFF666666).build();
            pvOptions.setPicker(mTypeList);
            pvOptions.show();
        }

    }

    /**
     * Year/month/day picker. It always opens at today rather than at nowDate.
     */
    public void showTimePickView() {
        Calendar selectedDate = Calendar.getInstance();
        TimePickerView pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            boolean isFuture = MyUtils.isFutureTime(this, date);
            // A date rejected by MyUtils.isFutureTime is ignored and leaves the chart unchanged.
            if (!isFuture) {
                // This stores a full date. getRealTimeData then shortens it to month or year when
                // a coarser period is active.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", getResources().getConfiguration().locale);
                nowDate = sdf.format(date);
                getRealTimeData(nowDate);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText(getString(R.string.all_no)).setSubmitText(getString(R.string.all_ok)).setContentTextSize(18).setTitleSize(20).setTitleText(getString(R.string.m596选择时间)).setOutSideCancelable(false).isCyclic(true).setTitleColor(0xFF333333).setSubmitColor(0xFF009CFF).setCancelColor(0xFF666666).setTitleBgColor(0xFFFFFFFF).setDividerColor(0xFF666666).setBgColor(0xFFFFFFFF).setTextColorCenter(0xFF666666).setDate(selectedDate).setLabel(getString(R.string.all_time_year), getString(R.string.all_time_month), getString(R.string.all_time_day), "", "", "").isCenterLabel(false).isDialog(false).build();
        pvCustomTime.show();
    }


    private void setLableDescrip(String s) {
        tvUnit.setText(s);
    }

    /**
     * Runs on the main thread because it writes to a view. It also updates devName, which the
     * settings screen receives on its next launch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataDevice(DevEditNameBean msg) {
        devName = msg.getName();
        tvName.setText(devName);
    }

    /**
     * Closes the screen only for a delete message with device type "ameter" and type 1. Other add
     * or delete messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDevice(DeviceAddOrDelMsg msg) {
        if (msg.getDevType().equals("ameter") && msg.getType() == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every branch ends in the shared tail below, which moves the date back to today and
     * refetches. Switching period therefore always starts from the current day.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_button11:
                // INVISIBLE keeps the date row's space, so the layout does not jump when total
                // mode hides it and another mode shows it again.
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                index = 1;
                mUnit = "W";
                addLineChart();
                setTextTypes(index);
                MyUtils.showAllView(llPower, view4);
                break;
            case R.id.radio_button22:
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                // A new bar chart is created only when leaving day mode. Moving between month,
                // year and total reuses the existing bar chart.
                if (index == 1) {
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
                // The date row is hidden in total mode, because that request ignores anything
                // below the year.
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
        // mUnit was first set to the period default and then possibly replaced by setTextTypes.
        // The label is therefore written only after both steps.
        Date date = new Date();
        nowDate = sdf.format(date);
        tvUnit.setText(mUnit);
        getRealTimeData(nowDate);
    }

    /**
     * Replaces whatever chart is in the container with a fresh full-size line chart. refreshChart
     * later draws day data into the lineChart field.
     */
    private void addLineChart() {
        chartsview.removeAllViews();
        lineChart = new LineChart(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lineChart.setLayoutParams(params);
        chartsview.addView(lineChart);
        initLineChart();
    }

    /**
     * Styling is delegated to MyUtils.initLineChart. Horizontal zoom is enabled on top of it.
     */
    private void initLineChart() {
        MyUtils.initLineChart(
                this, lineChart, 0, "", true,
                R.color.grid_bg_white, true, R.color.grid_bg_white, true,
                R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white,
                R.color.highLightColor, true, R.string.m4, R.string.m5);
        lineChart.setScaleXEnabled(true);//设置可不可以横向缩放
    }

    //设置图表分类的综合数据
    public void setTextTypes(int index) {
        // With no curve parameters, the value-type row is hidden whatever the index.
        if (mCurveBean != null) {
            CurveParameterBean.ObjBean obj = mCurveBean.getObj();
            // Index -1 runs once after the curve parameters load. It shows the month, year and
            // total buttons only when the matching list is non-null; an empty list still shows its
            // button. The day button is not touched.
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
                // Cleared first, so an index with no list, or a null obj, leaves the picker
                // disabled.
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
                        default:
                            break;
                    }
                    // The first option becomes the default, so type and mUnit always match a list
                    // entry when one exists. For example, switching to month selects the first
                    // month entry and drops any earlier value-type choice.
                    if (mTypeList != null && mTypeList.size() > 0) {
                        MyUtils.showAllView(llPower, view4);
                        CurveParameterBean.ObjBean.TotalBean totalBean = mTypeList.get(0);
                        mUnit = totalBean.getUnit();
                        type = totalBean.getType();
                        tvPower.setText(totalBean.getName());
                    } else {
                        MyUtils.hideAllView(View.GONE, llPower, view4);
                    }
                }
            }
        } else {
            MyUtils.hideAllView(View.GONE, llPower, view4);
        }
    }

    /**
     * Same as addLineChart but with a bar chart, used for the month, year and total periods.
     */
    public void addBarChart() {
        chartsview.removeAllViews();
        barChart = new BarChart(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        barChart.setLayoutParams(params);
        chartsview.addView(barChart);
        initBarChart();
    }


    private void initBarChart() {
        MyUtils.initBarChart(
                this, barChart, "", true,
                R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white,
                true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
    }

    /**
     * Derives the request date from nowDate and also writes it to the date label. For a yyyy-MM-dd
     * date, day mode sends the whole date, month mode sends yyyy-MM, and year and total both send
     * yyyy.
     */
    private void getRealTimeData(String nowDate) {
        String[] yymmdd = nowDate.split("-");
        String date = nowDate;
        // Any index outside 1 to 4 sends no request but still shows the full date.
        switch (index) {
            case 1:
                date = nowDate;
                refreshChart(date);
                break;
            case 2:
                date = yymmdd[0] + "-" + yymmdd[1];
                refreshChart(date);
                break;
            case 3:
                date = yymmdd[0];
                refreshChart(date);
                break;
            case 4:
                date = yymmdd[0];
                refreshChart(date);
                break;
        }
        txData.setText(date);
    }

    /**
     * Posts a chart request and draws the result. Index 1 fills the line chart; every other index
     * fills the bar chart. Both branches send the same parameters.
     */
    public void refreshChart(String date) {
        tvUnit.setText(mUnit);
        // The same split as the detail button: the part before the first "-" serves as both
        // datalogger and device serial, and the part after it as the address. With fewer than two
        // parts, no request is made.
        String[] split = devSn.split("-");
        if (split.length >= 2) {
            String datalogSn = split[0];
            String address = split[1];
            if (index == 1) {
                PostUtil.post(Urlsutil.postOtherdeviceEnerg(), new PostUtil.postListener() {
                    @Override
                    public void Params(Map<String, String> params) {
                        params.put("deviceType", "other");
                        params.put("invType", "0");
                        params.put("datalog_sn", datalogSn);
                        params.put("deviceSn", datalogSn);
                        params.put("address", address);
                        params.put("date", date);
                        // The period goes out as index - 1, for example 0 for day and 2 for year.
                        params.put("dataType", String.valueOf(index - 1));
                        params.put("type", type);
                    }

                    @Override
                    public void success(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int result = jsonObject.optInt("result");
                            if (result == 1) {
                                JSONObject obj = jsonObject.getJSONObject("obj");
                                JSONObject charts = obj.getJSONObject("charts");
                                // The list is seeded with one empty series before parsing,
                                // matching the series count of 1 passed to parseLineChart1Data.
                                // Without result 1 or an "obj.charts" object, nothing is drawn and
                                // the old chart stays.
                                dataListLine = new ArrayList<>();
                                dataListLine.add(new ArrayList<>());
                                dataListLine = MyUtils.parseLineChart1Data(dataListLine, charts, 1);
                                MyUtils.setLineChartData(ElectricMeterDetailActivity.this,
                                        lineChart, dataListLine, new int[]{R.color.chart_green_click_line},
                                        new int[]{R.color.chart_green_normal_line}, 1, R.color.note_bg_white);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void LoginError(String msg) {

                    }
                });
            } else {
                PostUtil.post(Urlsutil.postOtherdeviceEnerg(), new PostUtil.postListener() {
                    @Override
                    public void Params(Map<String, String> params) {
                        params.put("deviceType", "other");
                        params.put("invType", "0");
                        params.put("datalog_sn", datalogSn);
                        params.put("address", address);
                        params.put("deviceSn", datalogSn);
                        params.put("date", date);
                        params.put("dataType", String.valueOf(index - 1));
                        params.put("type", type);
                    }

                    @Override
                    public void success(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int result = jsonObject.optInt("result");
                            if (result == 1) {
                                JSONObject obj = jsonObject.getJSONObject("obj");
                                JSONObject charts = obj.getJSONObject("charts");
                                // Same single-series seeding as the line branch, handed to
                                // parseBarChart1Data.
                                dataListBar = new ArrayList<>();
                                dataListBar.add(new ArrayList<>());
                                dataListBar = MyUtils.parseBarChart1Data(dataListBar, charts, 1);
                                MyUtils.setBarChartData(ElectricMeterDetailActivity.this,
                                        barChart, dataListBar, new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void LoginError(String msg) {

                    }
                });
            }
        }
    }

    /**
     * Loads the period and value-type options for the device type "other". On success it sets the
     * period buttons' visibility and then selects day mode, which triggers the first chart
     * request.
     */
    public void refreshCurveParam() {
        PostUtil.post(Urlsutil.getCurveParameter(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("deviceType", "other");
                params.put("invType", "0");
                params.put("language", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String json) {
                try {
                    // Any parse error or exception in the handling is caught and logged, and the
                    // chart then stays empty.
                    mCurveBean = new Gson().fromJson(json, CurveParameterBean.class);
                    if (mCurveBean.getResult() == 1) {
                        setTextTypes(-1);
                        // Checking the button fires onCheckedChanged, so this line starts the
                        // first chart load as well as setting the day period.
                        rgDate.check(R.id.radio_button11);
                    } else {
                        toast(mCurveBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

}
