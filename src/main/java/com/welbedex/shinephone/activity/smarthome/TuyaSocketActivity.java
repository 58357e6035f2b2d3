/*
 * Shows one smart socket's switch state, live power and voltage, daily and monthly energy, and an
 * energy bar chart, and lets the user toggle it. onCreate fills default data point keys and
 * scales, reads the intent, registers a device listener with the Tuya SDK, draws placeholders,
 * then loads the socket from the server, which may replace those keys and scales. A tap on the
 * status icon flips the UI at once, records the target state and starts a 3-second timeout. A
 * matching on/off update in onDpUpdate stops that timeout and may report the new state to the
 * server; if the timeout fires first, the UI is reverted. Picking a period tab or a date reformats
 * dateToday and asks the server for the chart data.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.TransferDevMsg;
import com.welbedex.shinephone.bean.smarthome.PaddleBean;
import com.welbedex.shinephone.bean.smarthome.SchemaDpdBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.BaseHandlerCallBack;
import com.welbedex.shinephone.handler.NoLeakHandler;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SpanableStringUtils;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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
 * 万向插座
 */

public class TuyaSocketActivity extends DemoBase implements IDevListener, RadioGroup.OnCheckedChangeListener, BaseHandlerCallBack {

    /**
     * Indexed by type: column 0 is the ctype sent to the statistics request and column 1 is the
     * date pattern for tvTime and the request date, so type 0 gives "day" with a year-month label
     * while types 1 and 2 give a year-only label.
     */
    private String[][] ctypes = {{"day", "yyyy-MM"}, {"month", "yyyy"}, {"year", "yyyy"}};//ctype, date
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.socket_icon)
    ImageView socketIcon;
    @BindView(R.id.socket_status_imageview)
    ImageView socketStatusImageview;
    @BindView(R.id.socket_status)
    TextView socketStatus;
    @BindView(R.id.daily_value)
    AutofitTextViewThree dailyValue;
    @BindView(R.id.power_value)
    AutofitTextViewThree powerValue;
    @BindView(R.id.voltage_value)
    AutofitTextViewThree voltageValue;
    @BindView(R.id.monthly_value)
    AutofitTextViewThree monthlyValue;
    @BindView(R.id.chart)
    BarChart chart;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Index into ctypes, kept in 0..2 by the radio buttons in onCheckedChanged; it starts at 0,
     * the daily view.
     */
    private int type = 0;
    /**
     * Parses and formats dateToday, which is always held as a full year-month-day string.
     */
    private SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private Calendar calendar;
    /**
     * Selected day as year-month-day; it starts as today and is replaced only by a non-future date
     * from the picker.
     */
    private String dateToday;
    private String devName;
    /**
     * Device id from the intent; every SDK lookup, command and server request here is keyed by it.
     */
    private String mDevId;
    private int roomId;
    private String roomName;
    private ITuyaDevice mTuyaDevice;
    private NoLeakHandler mHandler;
    /**
     * Data point keys and scales start from initDpId and may be overwritten by freshData from the
     * server's schema; raw readings are divided by 10 to the power of the matching scale.
     */
    private String onOffkey;
    private String currentkey;
    private String powerkey;
    private String voltagekey;
    private int currentScale;
    private int voltageScale;
    private int powerScale;
    /**
     * Set when the user taps the switch and cleared in returnServer, so only a tap-driven change
     * is reported to the server and closes the waiting dialog.
     */
    private boolean isClickOnoff=false;
    /**
     * False between onPause and onResume; while false, stopTimer leaves the dialog open and
     * onDpUpdate skips the server report.
     */
    private boolean isPageVisible=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before any init step, because initHeaderView and initViews write to
        // the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_socket);
        ButterKnife.bind(this);

        // Subscribes to the rename, delete and room-transfer events handled further down;
        // onDestroy removes the subscription.
        EventBus.getDefault().register(this);

        initHeaderView();
        // Defaults are set before the device is registered, so an early onDpUpdate already has
        // keys to compare against.
        initDpId();
        initHander();
        initIntent();
        initDevice();
        initViews();

        // Runs last, so freshData can overwrite the placeholders that initViews has just drawn.
        getSocketData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPageVisible=true;
    }

    private void initHander() {
        mHandler = new NoLeakHandler<>(this);
    }

    private void initHeaderView() {
        tvTitle.setText(getResources().getString(R.string.m插座));
        ivRight.setImageResource(R.drawable.tittle_more);
    }

    private void initViews() {
        // Shows the intent's device name over the generic socket title set in initHeaderView, if
        // one was passed.
        if (!TextUtils.isEmpty(devName)) {
            tvTitle.setText(devName);
        }
        // The icon starts in the on state until freshData or a device update says otherwise.
        switch_on();
        try {
            // Empty strings make each setter draw a "-" placeholder with its unit, so no number is
            // parsed here.
            setVoltage("");
            setPower("");
            setDayEle("");
            setMonthEle("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //initChart
        MyUtils.initBarChartY(this,chart, "", true, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white, true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
        calendar = Calendar.getInstance();
        dateToday = MyControl.getFormatDate("yyyy-MM-dd", null);
        try {
            Date nowDate = sdfYMD.parse(dateToday);
            // With type 0 the label shows only year and month of today.
            SimpleDateFormat sdf = new SimpleDateFormat(ctypes[type][1], Locale.getDefault());
            String selectDate = sdf.format(nowDate);
            tvTime.setText(selectDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        radioGroup.setOnCheckedChangeListener(this);
        // This first request sends the full year-month-day string, while later calls through
        // setTimeRefreshEnergy send the string formatted for the current type.
        refreshEnergyAndCost(dateToday);
    }

    private void initDpId() {
        // Fallback keys and scales, used until the server returns a schema; with scale 1 a raw
        // voltage of 2305 shows as 230.5 V.
        onOffkey = "1";
        currentkey = "4";
        powerkey = "5";
        voltagekey = "6";
        currentScale = 0;
        voltageScale = 1;
        powerScale = 1;
    }

    private void initIntent() {
        mDevId = getIntent().getStringExtra("deviceId");
        roomName = getIntent().getStringExtra("roomName");
        // Defaults to -1 when the intent carries no room id.
        roomId = getIntent().getIntExtra("roomId", -1);
        devName = getIntent().getStringExtra("devName");
    }

    private void initDevice() {
        // Releases any earlier device instance before making a new one, so only one listener stays
        // registered for this screen.
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
        // With no device id no instance is created, and later code checks mTuyaDevice for null
        // before sending commands.
        if (!TextUtils.isEmpty(mDevId)) {
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
            mTuyaDevice.registerDevListener(this);
        }
    }

    private void getSocketData() {
        // The dialog is dismissed only on success; a login error leaves it to other code.
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);

        PostUtil.postJson(SmartHomeUrlUtil.postGetOneSocketData(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> MAP) {

            }

            @Override
            public void success(String content) {
                try {
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(content);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Only the "data" object of the reply is mapped; a missing key or bad JSON
                    // throws and is caught below, leaving the placeholders.
                    PaddleBean paddleDataBean = new Gson().fromJson(data.toString(), PaddleBean.class);
                    if (paddleDataBean != null) {
                        freshData(paddleDataBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String errMsg) {

            }
        });
    }

    private void freshData(PaddleBean paddleDataBean) {
        devName = paddleDataBean.getName();
        SchemaDpdBean dpdBean = paddleDataBean.getDpd();
        // Each scale is replaced only when the schema gives a non-empty value, so a missing scale
        // keeps its earlier default.
        if (dpdBean != null) {
            onOffkey = dpdBean.getOnoff();
            currentkey = dpdBean.getCurrent();
            powerkey = dpdBean.getPower();
            voltagekey = dpdBean.getVoltage();
            if (!TextUtils.isEmpty(dpdBean.getCurrent_scale())) {
                currentScale = Integer.parseInt(dpdBean.getCurrent_scale());
            }
            if (!TextUtils.isEmpty(dpdBean.getVoltage_scale())) {
                voltageScale = Integer.parseInt(dpdBean.getVoltage_scale());
            }
            if (!TextUtils.isEmpty(dpdBean.getPower_scale())) {
                powerScale = Integer.parseInt(dpdBean.getPower_scale());
            }
        }
        // The SDK's cached device is preferred: when it exists, its data points overwrite the
        // server's on/off, power and voltage values.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        String onOff = paddleDataBean.getOnoff() == 1 ? "true" : "false";
        String voltage = paddleDataBean.getVoltage();
        String power = paddleDataBean.getPower();
        if (deviceBean != null) {
            // String.valueOf turns a missing data point into the text "null", which the checks
            // below treat like an empty value.
            onOff = String.valueOf(deviceBean.getDps().get(onOffkey));
            power = String.valueOf(deviceBean.getDps().get(powerkey));
            voltage = String.valueOf(deviceBean.getDps().get(voltagekey));
        }
        double cur_power = 0;
        double cur_voltage = 0;
        //校验
        if (!"null".equals(power) && !TextUtils.isEmpty(power)) {
            cur_power = Double.parseDouble(power);
        }
        if (!"null".equals(voltage) && !TextUtils.isEmpty(voltage)) {
            cur_voltage = Double.parseDouble(voltage);
        }
        // Example: power 1234 with powerScale 1 gives 1234 / 10 = 123.4 W.
        double p = Math.pow(10, powerScale);
        double v = Math.pow(10, voltageScale);
        power = String.valueOf(cur_power / p);
        voltage = String.valueOf(cur_voltage / v);
        //开关
        if ("true".equals(onOff)) {
            switch_on();
        } else {
            switch_off();
        }
        String dayEle = paddleDataBean.getDayEle();
        String monthEle = paddleDataBean.getMonthEle();
        // One try covers all four setters, so a non-numeric day value stops the month value from
        // being drawn too.
        try {
            setVoltage(voltage);
            setPower(power);
            setDayEle(dayEle);
            setMonthEle(monthEle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the server's monthly energy in kWh; values above 10000 are shown in MWh and smaller
     * values keep kWh, with the number passed to MyUtils.double2String at 2 places. Example:
     * 12345.678 becomes divide(12345.678, 1000, 2) = 12.35 MWh. Empty input shows "-" kWh, and
     * non-numeric input throws NumberFormatException to the caller.
     */
    private void setMonthEle(String monthEle) throws NumberFormatException {
        if (!TextUtils.isEmpty(monthEle)) {
            double d = Double.parseDouble(monthEle);
            SpannableStringBuilder sMonthEle;
            if (d > 10000) {
                // The number is bold and the unit is appended at 0.8 of its size.
                sMonthEle = SpanableStringUtils.getSpanableBuilder(String.valueOf(divide(d, 1000, 2)))
                        .setBold(true)
                        .append("MWh")
                        .setProportion(0.8f)
                        .create();
            } else {
                sMonthEle = SpanableStringUtils.getSpanableBuilder(MyUtils.double2String(d, 2))
                        .setBold(true)
                        .append("kWh")
                        .setProportion(0.8f)
                        .create();
            }
            monthlyValue.setText(sMonthEle);
        } else {
            SpannableStringBuilder sMonthEle = SpanableStringUtils.getSpanableBuilder("-")
                    .setBold(true)
                    .append("kWh")
                    .setProportion(0.8f)
                    .create();
            monthlyValue.setText(sMonthEle);
        }
    }

    /**
     * Same rules as setMonthEle applied to the daily value: above 10000 it switches to MWh, empty
     * shows "-" kWh, and non-numeric text throws to the caller.
     */
    private void setDayEle(String dayEle) throws NumberFormatException {
        if (!TextUtils.isEmpty(dayEle)) {
            double d = Double.parseDouble(dayEle);
            SpannableStringBuilder sDayEle;
            if (d > 10000) {
                sDayEle = SpanableStringUtils.getSpanableBuilder(String.valueOf(divide(d, 1000, 2)))
                        .setBold(true)
                        .append("MWh")
                        .setProportion(0.8f)
                        .create();
            } else {
                sDayEle = SpanableStringUtils.getSpanableBuilder(MyUtils.double2String(d, 2))
                        .setBold(true)
                        .append("kWh")
                        .setProportion(0.8f)
                        .create();
            }
            dailyValue.setText(sDayEle);
        } else {
            SpannableStringBuilder sDayEle = SpanableStringUtils.getSpanableBuilder("-")
                    .setBold(true)
                    .append("kWh")
                    .setProportion(0.8f)
                    .create();
            dailyValue.setText(sDayEle);
        }
    }

    /**
     * Expects power already divided by its scale; an empty string shows "-" W and non-numeric text
     * throws NumberFormatException.
     */
    private void setPower(String power) throws NumberFormatException {
        if (!TextUtils.isEmpty(power)) {
            SpannableStringBuilder sPower = SpanableStringUtils.getSpanableBuilder(MyUtils.double2String(Double.parseDouble(power), 2))
                    .setBold(true)
                    .append("W")
                    .setProportion(0.8f)
                    .create();
            powerValue.setText(sPower);
        } else {
            SpannableStringBuilder sPower = SpanableStringUtils.getSpanableBuilder("-")
                    .setBold(true)
                    .append("W")
                    .setProportion(0.8f)
                    .create();
            powerValue.setText(sPower);
        }
    }

    /**
     * Expects voltage already divided by its scale; an empty string shows "-" V and non-numeric
     * text throws NumberFormatException.
     */
    private void setVoltage(String voltage) throws NumberFormatException {
        if (!TextUtils.isEmpty(voltage)) {
            SpannableStringBuilder sVoltage = SpanableStringUtils.getSpanableBuilder(MyUtils.double2String(Double.parseDouble(voltage), 2))
                    .setBold(true)
                    .append("V")
                    .setProportion(0.8f)
                    .create();
            voltageValue.setText(sVoltage);
        } else {
            SpannableStringBuilder sVoltage = SpanableStringUtils.getSpanableBuilder("-")
                    .setBold(true)
                    .append("V")
                    .setProportion(0.8f)
                    .create();
            voltageValue.setText(sVoltage);
        }
    }

    /**
     * Changes only the three status views; the stored state lives in the device's data points, not
     * here.
     */
    private void switch_on() {
        socketIcon.setImageResource(R.drawable.socket_on);
        socketStatus.setText(R.string.m435已开启);
        socketStatusImageview.setImageResource(R.drawable.device_on);
    }

    private void switch_off() {
        socketIcon.setImageResource(R.drawable.socket_off);
        socketStatus.setText(R.string.m436已关闭);
        socketStatusImageview.setImageResource(R.drawable.device_off);
    }

    // Double相除
    public double divide(double v1, int v2, int scale) {
        // Building from Double.toString uses the decimal text of v1, not its exact binary value,
        // so rounding works on the digits shown.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(v2 + "");
        // Rounds half up to scale places: 12.345678 at scale 2 gives 12.35.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Buttons 1 and 2 keep the date label visible; button 3 hides it because its year view is
        // not tied to a chosen date.
        if (radioGroup == this.radioGroup) {
            switch (i) {
                case R.id.radio_button1:
                    type = 0;
                    tvTime.setVisibility(View.VISIBLE);
                    break;
                case R.id.radio_button2:
                    type = 1;
                    tvTime.setVisibility(View.VISIBLE);
                    break;
                case R.id.radio_button3:
                    type = 2;
                    tvTime.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Runs for every change from this group, including ids the switch does not list, which
            // keep the current type.
            setTimeRefreshEnergy();
        }
    }

    private void setTimeRefreshEnergy() {
        try {
            // Reformats the stored day with the pattern of the current type, so switching tabs
            // keeps the picked day and only changes how much of it is sent.
            Date nowDate = sdfYMD.parse(dateToday);
            SimpleDateFormat sdf = new SimpleDateFormat(ctypes[type][1], Locale.getDefault());
            String selectDate = sdf.format(nowDate);
            tvTime.setText(selectDate);
            // Any parse or request setup failure is caught here, leaving the label and chart
            // unchanged.
            refreshEnergyAndCost(selectDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests statistics for ctime at the granularity ctypes[type][0], together with the user,
     * device, language and the ROOMELE action key and value.
     */
    public void refreshEnergyAndCost(String ctime) {
        Mydialog.Show(this);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put("ctype", ctypes[type][0]);
        map.put("devId", mDevId);
        map.put("ctime", ctime);
        map.put("lan", getLanguage());
        map.put(SmartHomeActionEnum.ROOMELE.getKey(), SmartHomeActionEnum.ROOMELE.getValue());
        String json = SmartHomeUtil.mapToJsonString(map);

        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void error(String errType) {
            }

            @Override
            public void success(String content) {
                try {
                    JSONObject obj = new JSONObject(content);
                    int code = obj.getInt("code");
                    // Only code 0 redraws the chart; any other code leaves the last chart showing.
                    if (code == 0) {
                        //统计图
                        List<List<BarEntry>> dataListBar = new ArrayList<>();
                        // One empty series is added first, and MyUtils.parseBarChart1DataType
                        // fills it from data.ele using dateToday and type before a single green
                        // series is drawn.
                        dataListBar.add(new ArrayList<BarEntry>());
                        dataListBar = MyUtils.parseBarChart1DataType(dataListBar, obj.getJSONObject("data").getJSONObject("ele"), 1, dateToday, type);
                        MyUtils.setBarChartData(TuyaSocketActivity.this,chart, dataListBar, new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.ivLeft, R.id.timing_imageview, R.id.ivRight, R.id.socket_status_imageview, R.id.tvTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                toSetting();
                break;
            case R.id.socket_status_imageview:
                onOffDevice();
                break;
            case R.id.timing_imageview:
                jumpTiming();
                break;
            case R.id.tvTime:
                try {
                    // The picker opens on the stored day, not on the current date.
                    calendar.setTime(sdfYMD.parse(dateToday));
                    DatePickerDialog pickerDialogFreshByTime = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // A future date is ignored, so dateToday and the chart keep their
                            // values.
                            if (!MyUtils.isFutureTime(TuyaSocketActivity.this, 1, year, month, dayOfMonth)) {
                                // The picker's month is zero-based, so month index 8 becomes "09",
                                // and a day of 5 becomes "05", keeping the yyyy-MM-dd form that
                                // sdfYMD parses.
                                dateToday = String.valueOf(year) + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                                setTimeRefreshEnergy();
                            }
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) {
                        @Override
                        protected void onStop() {
                            // intentionally empty
                        }
                    };
                    pickerDialogFreshByTime.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void toSetting() {
        // When Cons.isflag is set only a toast is shown; otherwise the settings screen opens, but
        // only if there is a device id.
        if(Cons.isflag){
            toast(R.string.m7);
        }else {
            if(!TextUtils.isEmpty(mDevId)){
                // Passes the room id and name, which onEventDevTransferBean may have updated since
                // the screen opened.
                TuyaDeviceSettingActivity.startSettingActivity(this,devName,"socket",mDevId,roomName,roomId);
            }
        }
    }

    private void jumpTiming() {
        // The timing list gets the device id, the current name and the fixed type "socket".
        Intent timingIntent = new Intent(this, SmartDeviceTimeListActivity.class);
        timingIntent.putExtra("devId", mDevId);
        timingIntent.putExtra("devName", devName);
        timingIntent.putExtra("deviceType", "socket");
        jumpTo(timingIntent, false);
    }

    /**
     * The state the last tap asked for; deviceTimeOut uses it to put the icon back if no
     * confirmation arrives.
     */
    private boolean switchOnOff;

    private void onOffDevice() {
        if(Cons.isflag){
            toast(R.string.m7);
        }else {
            // The SDK cache is checked first, so an unknown or offline device gets a toast and no
            // command is sent.
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), this);
                return;
            }
            if (!deviceBean.getIsOnline()) {
                T.make(R.string.inverterset_set_interver_no_online, this);
                return;
            }
            if (mTuyaDevice != null) {
                // The current state is read from the SDK's data points, not from the icon, so
                // repeated taps always toggle the device's reported state.
                String status = String.valueOf(deviceBean.getDps().get(onOffkey));
                boolean onOff = "true".equals(status);
                isClickOnoff=true;
                // The icon flips before the command is sent; onDpUpdate confirms it or the timeout
                // reverts it.
                if (onOff) {
                    switch_off();
                } else {
                    switch_on();
                }
                switchOnOff = !onOff;
                // The timer starts before the command, so the 3-second wait covers the whole send.
                startTimer();
                SmartHomeUtil.sendCommand(onOffkey, !onOff, mDevId, mTuyaDevice, new SmartHomeUtil.OperationListener() {
                    @Override
                    public void sendCommandSucces() {
                    }

                    @Override
                    public void sendCommandError(String code, String error) {
                    }
                });
            }
        }
    }

    private Timer mTimer;
    private TimerTask timerTask;

    /**
     * Keeps one Timer and cancels any pending task, so only the latest tap's timeout can fire.
     * Example: two quick taps leave one task, due 3 seconds after the second tap.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (timerTask != null) {
            timerTask.cancel();
        }
        Mydialog.Show(this);
        // The task runs on the Timer's background thread, so it only posts message 1 through
        // mHandler instead of touching views.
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

    /**
     * Undoes the optimistic change: a tap that asked for on shows off again, and the reverse.
     */
    private void deviceTimeOut() {
        if (!switchOnOff) {
            switch_on();
        } else {
            switch_off();
        }
    }

    private void stopTimer() {
        // Closes the waiting dialog only for a tap-driven change while the screen is visible.
        if(isPageVisible&&isClickOnoff){
            Mydialog.Dismiss();
        }
        if (mTimer != null) {
            // After cancel the Timer cannot take new tasks, so it is set to null and startTimer
            // creates a fresh one.
            mTimer.cancel();
            timerTask.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    /**
     * Called from the device callback; stopping the timer goes through mHandler and callBack
     * instead of being done inline.
     */
    private void sendStopMsg() {
        Message msg = new Message();
        msg.what = 0;
        mHandler.sendMessage(msg);
    }

    /**
     * Reports one data point to the server as a dps map keyed by the text of dp, together with
     * device id, type "socket" and language. Clearing isClickOnoff first means later updates from
     * the device are not reported again until the next tap.
     */
    private void returnServer(int dp, Object value) {
        isClickOnoff=false;
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("devType", "socket");
        Map<String, Object> dps = new HashMap<>();
        dps.put(String.valueOf(dp), value);
        jsonMap.put("dps", dps);
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);

        PostUtil.postJson(SmartHomeUrlUtil.postSendCommandSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> MAP) {

            }

            @Override
            public void success(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    int code = jsonObject.getInt("code");
                    // The dialog is dismissed only on code 0; other codes leave it for stopTimer,
                    // which may already have closed it.
                    if(code==0){
                        Mydialog.Dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String errMsg) {

            }
        });
    }

    @Override
    public void onDpUpdate(String devId, String dps) {
        LogUtil.d("涂鸦回调:"+devId+"--->"+dps);
        // Updates for other devices are ignored.
        if (devId.equals(mDevId)) {
            try {
                JSONObject object = new JSONObject(dps);
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (key.equals(onOffkey)) {
                        // An update carrying more than two data points is dropped whole at this
                        // point, including any power or voltage it holds.
                        if (object.length() > 2) return;
                        // A non-boolean value reads as false and shows the socket as off.
                        boolean switch_on = object.optBoolean(onOffkey);
                        int onoff_dp;
                        if (switch_on) {
                            onoff_dp = 1;
                            switch_on();
                        } else {
                            onoff_dp = 0;
                            switch_off();
                        }
                        // Cancels the pending timeout, so a confirmation within 3 seconds keeps
                        // the optimistic icon.
                        sendStopMsg();
                        if(isPageVisible&&isClickOnoff){
                            // Sends data point 1 with 1 for on and 0 for off.
                            returnServer(1, onoff_dp);
                        }
                    } else if (key.equals(powerkey)) {
                        // The reading is divided by 10 to the power of powerScale before display:
                        // 1234 at scale 1 shows 123.4 W.
                        double cur_power = object.optDouble(powerkey);
                        double p = Math.pow(10, powerScale);
                        cur_power = cur_power / p;
                        setPower(String.valueOf(cur_power));
                    } else if (key.equals(voltagekey)) {
                        // The voltage reading is divided by 10 to the power of voltageScale: 2305
                        // at scale 1 shows 230.5 V.
                        double cur_voltage = object.optDouble(voltagekey);
                        double voltage = Math.pow(10, voltageScale);
                        cur_voltage = cur_voltage / voltage;
                        setVoltage(String.valueOf(cur_voltage));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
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

    @Override
    public void callBack(Message msg) {
        try {
            // Message 0 comes from sendStopMsg after a device confirmation; message 1 comes from
            // the timeout task.
            switch (msg.what) {
                case 0:
                    stopTimer();
                    break;
                case 1:
                    // On timeout the user is told, the icon is reverted and the timer is cleared,
                    // in that order.
                    T.make(getString(R.string.m477等待设备响应超时), this);
                    deviceTimeOut();
                    stopTimer();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditSuccess(DevEditNameBean msg) {
        // An empty name is ignored, so the title keeps its earlier text.
        if (msg != null) {
            if (!TextUtils.isEmpty(msg.getName())) {
                devName = msg.getName();
                tvTitle.setText(devName);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDev(DeviceAddOrDelMsg msg) {
        // Closes the screen when the message's device type is "socket" and its type is 1; the
        // message's device id is not compared.
        if (msg.getDevType().equals("socket") && msg.getType() == 1) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevTransferBean(TransferDevMsg bean) {
        if (bean != null) {
            // Keeps the room id and name current, so the settings screen opened later gets the new
            // room; an empty field leaves the old value.
            if (!TextUtils.isEmpty(bean.getRoomId())) {
                roomId = Integer.parseInt(bean.getRoomId());
            }
            if (!TextUtils.isEmpty(bean.getRoomName())) {
                roomName = bean.getRoomName();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, confirmations neither close the dialog nor reach the server.
        isPageVisible=false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending timeout so its message is not posted after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Stops device callbacks and releases the SDK instance created in initDevice.
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
