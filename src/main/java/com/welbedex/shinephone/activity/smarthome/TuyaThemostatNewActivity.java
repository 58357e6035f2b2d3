/*
 * Drives a thermostat control screen. It loads the device's data-point ids, scales and last values
 * from the server, lays live values from the TuyaHomeSdk device cache over them, and draws power,
 * lock, mode, set temperature and room temperature. User actions send commands through
 * SmartHomeUtil.sendCommand, and most of them start a 3-second timer first. Device reports arrive
 * in onDpUpdate, which redraws the view, ends the wait through mHandler and, for changes the user
 * started, reports the value to the server with returnServer. The temps list built by setTempRange
 * is the shared range that the dial, the +/- buttons and the temperature picker all read, so it is
 * rebuilt whenever the unit or the mode changes.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.TransferDevMsg;
import com.welbedex.shinephone.bean.smarthome.SchemaDpdBean;
import com.welbedex.shinephone.bean.smarthome.ThermostatBean;
import com.welbedex.shinephone.handler.BaseHandlerCallBack;
import com.welbedex.shinephone.handler.NoLeakHandler;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AmountView;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.welbedex.shinephone.view.DialProgress;
import com.welbedex.shinephone.view.ScaleImageView;
import com.mylhyl.circledialog.CircleDialog;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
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
 * The activity is its own handler callback, device listener, command listener, amount-button
 * listener and dial listener, so all of these callbacks read and write the same fields below.
 */
public class TuyaThemostatNewActivity extends DemoBase implements BaseHandlerCallBack, IDevListener, SmartHomeUtil.OperationListener, AmountView.OnAmountChangeListener, DialProgress.OnProgressChangeListener {


    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;


    @BindView(R.id.tv_hold_select)
    TextView tvHoldSelect;
    @BindView(R.id.tv_holiday_select)
    TextView tvHolidaySelect;
    @BindView(R.id.tv_smart_select)
    TextView tvSmartSelect;

    @BindView(R.id.holiday_mode_background)
    View holidayModeBg;
    @BindView(R.id.remaining_title)
    AutofitTextViewThree remainingTitle;
    @BindView(R.id.remaining_value)
    AutofitTextViewThree remainingValue;

    @BindView(R.id.room_temp)
    AutofitTextViewThree roomTemp;
    @BindView(R.id.circle_progress)
    DialProgress circleProgress;
    @BindView(R.id.amount_view)
    AmountView amountView;
    @BindView(R.id.min_temp)
    AutofitTextViewThree tvMinTemp;
    @BindView(R.id.max_temp)
    AutofitTextViewThree tvMaxTemp;


    @BindView(R.id.thermostat_status_imageview)
    ScaleImageView thermostatStatusImageview;
    @BindView(R.id.onoff_text)
    AutofitTextViewThree onoffText;

    @BindView(R.id.thermostat_lock_imageview)
    ScaleImageView thermostatLockImageview;
    @BindView(R.id.lock_text)
    AutofitTextViewThree lockText;


    /**
     * Device handle for mDevId with this activity registered as its listener. It is created in
     * initDevice and released in onDestroy; the command methods check it for null before sending.
     */
    private ITuyaDevice mTuyaDevice;
    private String mDevId;
    private String devName;
    private String roomName;
    private int roomId;
    /**
     * Carries two messages to callBack: what=0 from sendStopMsg ends the wait, and what=1 from the
     * timer task reports a timeout.
     */
    private NoLeakHandler mHandler;
    /**
     * Pending timeout task. startTimer cancels the previous one before it schedules a new one, so
     * only the newest request can time out.
     */
    private TimerTask timerTask;

    /**
     * Apart from mode, these hold data-point ids as strings. initDpId sets defaults, freshData
     * replaces most of them with the ids in the server's dpd data, and onDpUpdate matches incoming
     * keys against them. mode holds the current control mode ("smart", "hold" or "holiday"), not
     * an id.
     */
    private String power1, settemp, controlmode, roomtemper, lockkey, timeHoliday, powerSet, temperunitchange, mode, tempDiff;
    /**
     * Decimal scales for raw dp values: a raw value is divided by 10 to this power, so raw 225 at
     * scale 1 reads as 22.5.
     */
    private int settempscale = 1, roomtemperscale = 1, powersetScale = 1;
    private String tempUnit;
    /**
     * holiday holds the picker labels "0" to "99". In temperunitArrray, index 0 is ℃ and index 1
     * is ℉, which matches the false/true value that setTempScale sends.
     */
    private String[] holiday, temperunitArrray;
    /**
     * The two arrays are paired by index. The key at position i is the text the device uses and
     * the value at position i is what the picker shows, so "0_5" is displayed as "0.5".
     */
    private String[] diffKeyArrray;
    private String[] diffValueArrray;

    /**
     * Set to null after each cancel, because a cancelled Timer cannot schedule again; startTimer
     * then builds a new one.
     */
    private Timer mTimer;
    /**
     * Selectable set temperatures as text such as "5.0" and "5.5", rebuilt by setTempRange. Its
     * first and last entries are the range ends used by the dial, the +/- buttons and the picker.
     */
    private List<String> temps = new ArrayList<>();

    /**
     * Kept by onResume and onPause. Server reports in onDpUpdate and the dialog dismissal in
     * stopTimer only happen while this is true.
     */
    private boolean isPageVisible = true;
    /**
     * Set by onOffDevice so that the next power report is forwarded to the server; returnServer
     * clears it.
     */
    private boolean isClickOnoff = false;
    private boolean switchOnOff;
    /**
     * Plays the same role as isClickOnoff for set-temperature, mode and lock reports. setModle,
     * setHolidayMode, setCurrentTemp and childlock set it, and returnServer clears it.
     */
    private boolean isClicked;


    /**
     * Local copy of the latest values from freshData and onDpUpdate. onAmountAdd and onAmountLess
     * step from its set temperature, and setTempUnit redraws its room temperature.
     */
    private ThermostatBean thermostatSetBean = new ThermostatBean();


    /**
     * The init order matters. initResource builds temps before initViews reads temps.get(0).
     * initHander runs before initDevice because device callbacks end in sendStopMsg, which uses
     * mHandler. initIntent supplies mDevId before initDevice and getThermostatData use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_thermostat_new);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initHeaderView();
        initDpId();
        initResource();
        initHander();
        initIntent();
        initDevice();
        initViews();
        getThermostatData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        isPageVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPageVisible = false;
    }

    /**
     * Cancels the timer so no timeout message arrives after the page is gone. It also unregisters
     * the device listener and the EventBus subscriber that were set up in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (null != mTuyaDevice) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }


    private void initHeaderView() {
        tvTitle.setText(getResources().getString(R.string.m温控器));
        ivRight.setImageResource(R.drawable.tittle_more);
    }


    /**
     * Default ids, used until freshData replaces them from the server's dpd data. freshData never
     * overwrites timeHoliday, so that id always keeps its value from here.
     */
    private void initDpId() {
        power1 = "101";
        settemp = "102";
        controlmode = "103";
        roomtemper = "105";
        lockkey = "108";
        temperunitchange = "107";
        timeHoliday = "109";
        powerSet = "116";
        tempDiff = "114";

        settempscale = 1;
        roomtemperscale = 1;
        powersetScale = 1;
    }


    /**
     * Builds the day labels 0 to 99 and a first temperature range for ℃ in smart mode: 5.0 to 40.0
     * in steps of 0.5, which is 71 entries. This gives the view a range before server data
     * arrives.
     */
    private void initResource() {
        holiday = new String[100];
        for (int day = 0; day < 100; day++) {
            holiday[day] = String.valueOf(day);
        }
        tempUnit = "℃";
        mode = "smart";
        setTempRange(tempUnit, mode);
        temperunitArrray = new String[]{"℃", "℉"};
        diffKeyArrray = new String[]{"0_5", "1", "2", "3"};
        diffValueArrray = new String[]{"0.5", "1", "2", "3"};

    }

    private void initHander() {
        mHandler = new NoLeakHandler<>(this);
    }

    private void initIntent() {

        mDevId = getIntent().getStringExtra("deviceId");
        roomName = getIntent().getStringExtra("roomName");
        roomId = getIntent().getIntExtra("roomId", -1);
        devName = getIntent().getStringExtra("devName");

    }

    /**
     * Releases any earlier handle first, so calling this again does not leave two listeners
     * registered. With an empty mDevId no handle is created, and every action that checks
     * mTuyaDevice for null then does nothing.
     */
    private void initDevice() {
        if (null != mTuyaDevice) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
        if (!TextUtils.isEmpty(mDevId)) {
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
            mTuyaDevice.registerDevListener(this);
        }
    }

    /**
     * The dial works in percent (0 to 100) of the temps range and starts at 0. Power is shown as
     * on until freshData or a device report sets the real state.
     */
    private void initViews() {
        if (!TextUtils.isEmpty(devName)) {
            tvTitle.setText(devName);
        }

        MyUtils.hideAllView(View.GONE, holidayModeBg, remainingTitle, remainingValue);

        amountView.setOnAmountChangeListener(this);

        switch_on();

        circleProgress.setGradientColors(new int[]{
                ContextCompat.getColor(this, R.color.gradient_start),
                ContextCompat.getColor(this, R.color.gradient_end)});
        circleProgress.setMaxValue(100);
        circleProgress.setValue(0);
        circleProgress.setOnProgressChangeListener(this);

        String minTemps = temps.get(0) + tempUnit;
        tvMinTemp.setText(minTemps);

        String maxTemps = temps.get(temps.size() - 1) + tempUnit;
        tvMaxTemp.setText(maxTemps);

    }

    /**
     * Asks the server for this device's record. On success the "data" object is parsed into a
     * ThermostatBean and passed to freshData. The dialog is dismissed before parsing. Any parse
     * error is caught and printed, which leaves the defaults on screen, and LoginError does
     * nothing.
     */
    private void getThermostatData() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson(SmartHomeUrlUtil.postGetOneThermostatData(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                try {
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject paddleObject = jsonObject.getJSONObject("data");
                    ThermostatBean thermostatDataBean = new Gson().fromJson(paddleObject.toString(), ThermostatBean.class);
                    if (thermostatDataBean != null) {
                        freshData(thermostatDataBean);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String errmsg) {
            }
        });

    }

    /**
     * First takes the dp ids and scales from the server's dpd, then the server's last values. When
     * the SDK cache holds the device, its live dps replace those values. Finally it redraws mode,
     * range, dial, power, room temperature, set temperature, unit and lock from the merged result.
     */
    private void freshData(ThermostatBean thermostatBean) {
        devName = thermostatBean.getName();
        SchemaDpdBean dpdBean = thermostatBean.getDpd();
        if (dpdBean != null) {
            power1 = dpdBean.getPower1();
            settemp = dpdBean.getSettemp();
            controlmode = dpdBean.getControlmode();
            roomtemper = dpdBean.getRoomtemper();
            lockkey = dpdBean.getLock();
            powerSet = dpdBean.getPowerset();
            tempDiff = dpdBean.getTemperdiff();
            temperunitchange = dpdBean.getTemperunitchange();
            if (!TextUtils.isEmpty(dpdBean.getSettemp_scale())) {
                // A scale is replaced only when the server sends a non-empty value; otherwise the
                // current value, 1 by default, stays.
                settempscale = Integer.parseInt(dpdBean.getSettemp_scale());
            }
            if (!TextUtils.isEmpty(dpdBean.getRoomtemper_scale())) {
                roomtemperscale = Integer.parseInt(dpdBean.getRoomtemper_scale());
            }
            if (!TextUtils.isEmpty(dpdBean.getPowerset_scale())) {
                powersetScale = Integer.parseInt(dpdBean.getPowerset_scale());
            }
        }

        // Defaults: days starts as "0" and the text values start empty, and the isEmpty checks
        // below skip any empty text.
        String onOff;
        String days = "0";
        String mode = "";
        String roomtemp = "";
        String settemper = "";
        String lock;
        String unit = "";
        Double dialTemp = null;

        int onOff1 = thermostatBean.getOnOff();
        if (onOff1 == 1) {
            onOff = "true";
        } else {
            onOff = "false";
        }
        mode = thermostatBean.getMode();
        roomtemp = thermostatBean.getRoomTemp();
        settemper = thermostatBean.getSetTemp();
        if (thermostatBean.getIsLock() == 1) {
            lock = "true";
        } else {
            lock = "false";
        }

        // String.valueOf turns a dp that is missing from the map into the text "null". For onOff
        // and lock, that text falls through to the off and unlocked branches below.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        if (deviceBean != null) {
            onOff = String.valueOf(deviceBean.getDps().get(power1));
            mode = String.valueOf(deviceBean.getDps().get(controlmode));

            Object roomtempDp = deviceBean.getDps().get(roomtemper);
            if (roomtempDp != null) {
                // Example: a raw room temperature of 235 with roomtemperscale 1 gives 235 / 10 =
                // 23.5.
                double value = Double.parseDouble(String.valueOf(roomtempDp)) / Math.pow(10,
                        roomtemperscale);
                roomtemp = String.valueOf(value);
            }

            settemper = String.valueOf(deviceBean.getDps().get(settemp));
            if (!TextUtils.isEmpty(settemper)) {
                double value = Double.parseDouble(settemper) / Math.pow(10, settempscale);
                settemper = String.valueOf(value);
                dialTemp = value;
            }

            lock = String.valueOf(deviceBean.getDps().get(lockkey));
            days = String.valueOf(deviceBean.getDps().get(timeHoliday));
            unit = String.valueOf(deviceBean.getDps().get(temperunitchange));
        }

        // Only the text "true" selects ℉. With no cached device, unit stays empty and ℃ is used.
        tempUnit = "true".equals(unit) ? "℉" : "℃";

        if (!TextUtils.isEmpty(mode)) {
            setSeletAddressType(mode);
            // In holiday mode the remaining-days text is the days value followed by the day label;
            // setSeletAddressType has already made that view visible.
            if ("holiday".equals(mode)) {
                days = days + getString(R.string.m天);
                remainingValue.setText(days);
            }
        }

        // The range is rebuilt for the merged unit and mode before the dial position is worked out
        // from it, so the percentage matches the range the user sees.
        setTempRange(tempUnit, mode);
        if (dialTemp != null) {
            String sMaxTemp = temps.get(temps.size() - 1);
            Float maxTemp = Float.parseFloat(sMaxTemp);
            String sMinTemp = temps.get(0);
            Float minTemp = Float.parseFloat(sMinTemp);

            // Maps the set temperature to a percent of the range. Example: 22.5 in the 5 to 40
            // range gives (22.5 - 5) * 100 / 35 = 50.
            circleProgress.setValue((float) ((dialTemp - minTemp) * 100 / (maxTemp - minTemp)));
        }

        if ("true".equals(onOff)) {
            switch_on();
        } else {
            switch_off();
        }

        // The room temperature is stored in thermostatSetBean so that setTempUnit can redraw it
        // later without a new report.
        if (!TextUtils.isEmpty(roomtemp)) {
            String roomtempValue = getString(R.string.m276室温) + " : " + roomtemp + tempUnit;
            roomTemp.setText(roomtempValue);
            thermostatSetBean.setRoomTemp(roomtemp);
        }

        if (!TextUtils.isEmpty(settemper)) {
            amountView.setAmountText(settemper);
            thermostatSetBean.setSetTemp(settemper);
        }
        amountView.setUnit(tempUnit);

        if ("true".equals(lock)) {
            lock();
        } else {
            unlock();
        }

    }

    /**
     * Produces these counts. ℃ runs from 5 in steps of 0.5: up to 40 gives 71 entries, and up to
     * 15 in holiday mode gives 21. ℉ runs from 41 in steps of 1: up to 104 gives 64 entries, and
     * up to 59 in holiday mode gives 19. Any mode other than "holiday", including an empty one,
     * gets the full range.
     */
    private void setTempRange(String unit, String mode) {
        temps.clear();
        double temp;
        double step;
        double maxTemp;
        if (unit.equals("℃")) {
            temp = 5;
            step = 0.5;

            if ("holiday".equals(mode)) {
                maxTemp = 15;
            } else {
                maxTemp = 40;
            }
        } else {
            temp = 41;
            step = 1;

            if ("holiday".equals(mode)) {
                maxTemp = 59;
            } else {
                maxTemp = 104;
            }
        }

        // Steps of 0.5 and 1 are exact in binary floating point, so the loop lands exactly on
        // maxTemp. The values print as "5.0", "5.5" or "41.0", and that text is what the indexOf
        // lookups elsewhere must match.
        for (double v = temp; v <= maxTemp; v += step) {
            temps.add(String.valueOf(v));
        }

        // The labels use the tempUnit field, not the unit parameter, so callers set the field
        // before calling this.
        String minTemps = temps.get(0) + tempUnit;
        tvMinTemp.setText(minTemps);

        String maxTemps = temps.get(temps.size() - 1) + tempUnit;
        tvMaxTemp.setText(maxTemps);
    }

    /**
     * Only relabels the room temperature, the unit and the range ends with the current tempUnit
     * and temps. The stored numbers are not converted.
     */
    private void setTempUnit() {
        String roomtempValue = getString(R.string.m276室温) + " : " + thermostatSetBean.getRoomTemp() + tempUnit;
        roomTemp.setText(roomtempValue);
        amountView.setUnit(tempUnit);
        String minTemps = temps.get(0) + tempUnit;
        tvMinTemp.setText(minTemps);

        String maxTemps = temps.get(temps.size() - 1) + tempUnit;
        tvMaxTemp.setText(maxTemps);

    }


    /**
     * Records the on state in thermostatSetBean as well as in the view, so the bean and the screen
     * agree.
     */
    private void switch_on() {
        thermostatSetBean.setOnOff(1);
        onoffText.setText(R.string.m435已开启);
        thermostatStatusImageview.setImageResource(R.drawable.device_on);
    }

    private void switch_off() {
        thermostatSetBean.setOnOff(0);
        onoffText.setText(R.string.m436已关闭);
        thermostatStatusImageview.setImageResource(R.drawable.device_off);
    }

    /**
     * Changes only the view. onDpUpdate records isLock in thermostatSetBean on its own.
     */
    private void lock() {
        lockText.setText(R.string.m加锁);
        thermostatLockImageview.setImageResource(R.drawable.function_lock_on);
    }

    private void unlock() {
        lockText.setText(R.string.m不加锁);
        thermostatLockImageview.setImageResource(R.drawable.function_lock);
    }

    /**
     * Stores the mode in the field that jumpTiming, toSetting and the unit-change branch of
     * onDpUpdate read. The selected tab is drawn bold, at title size and in the header colour, and
     * the other tabs are drawn normal. Only holiday shows the remaining-days views. A mode outside
     * the three cases keeps the old look but still replaces the field.
     */
    private void setSeletAddressType(String mode) {
        this.mode = mode;
        switch (mode) {
            case "smart":
                tvHolidaySelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvHoldSelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSmartSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tvSmartSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizea_title));
                tvHoldSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizea_content));
                tvHolidaySelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizea_content));

                tvHolidaySelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                tvSmartSelect.setTextColor(ContextCompat.getColor(this, R.color.headerView));
                tvHoldSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));

                MyUtils.hideAllView(View.GONE, holidayModeBg, remainingTitle, remainingValue);
                break;
            case "hold":
                tvHolidaySelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvHoldSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSmartSelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvHoldSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizea_title));
                tvHolidaySelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizea_content));
                tvSmartSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizea_content));

                tvHolidaySelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                tvSmartSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                tvHoldSelect.setTextColor(ContextCompat.getColor(this, R.color.headerView));

                MyUtils.hideAllView(View.GONE, holidayModeBg, remainingTitle, remainingValue);
                break;
            case "holiday":
                tvHolidaySelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvHoldSelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSmartSelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvHolidaySelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizea_title));
                tvHoldSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizea_content));
                tvSmartSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizea_content_small));

                tvHolidaySelect.setTextColor(ContextCompat.getColor(this, R.color.headerView));
                tvHoldSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                tvSmartSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));

                MyUtils.showAllView(holidayModeBg, remainingTitle, remainingValue);
                break;

        }
    }


    /**
     * what=0 comes from sendStopMsg after a device report, and what=1 comes from the timer task
     * when no report arrived within 3 seconds. A timeout also restores the power view from the
     * cache in deviceTimeOut.
     */
    @Override
    public void callBack(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    stopTimer();
                    break;
                case 1:
                    T.make(getString(R.string.m477等待设备响应超时), this);
                    deviceTimeOut();
                    stopTimer();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removal, online and info changes are not drawn here. Each action checks the online state
     * itself through the SDK cache, in isOnline or its own guards.
     */
    @Override
    public void onRemoved(String devId) {

    }

    @Override
    public void onStatusChanged(String devId, boolean online) {


    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {

    }

    @Override
    public void onDevInfoUpdate(String devId) {

    }

    /**
     * Each key in the report is matched against the dp ids. Branches for values the user can set
     * end the wait with sendStopMsg, and the power, set-temperature, mode and lock branches
     * forward the value to the server only when the page is visible and the matching click flag is
     * set.
     */
    @Override
    public void onDpUpdate(String devId, String dpsJson) {
        // Reports for other devices are ignored.
        if (!devId.equals(mDevId)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(dpsJson);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.equals(power1)) {
                    // When the report carries more than two data points, the method returns as
                    // soon as it reaches the power key, so that key and any keys after it are not
                    // handled.
                    if (jsonObject.length() > 2) {
                        return;
                    }
                    int onoff_dp;
                    boolean switch_on = jsonObject.optBoolean(key);
                    if (switch_on) {
                        onoff_dp = 1;
                        switch_on();
                    } else {
                        onoff_dp = 0;
                        switch_off();
                    }
                    sendStopMsg();
                    if (isPageVisible && isClickOnoff) {
                        // The server receives the number 1 or 0 rather than the boolean the device
                        // reported.
                        returnServer(101, onoff_dp);
                    }
                } else if (key.equals(settemp)) {
                    // Example: raw 225 with settempscale 1 gives 22.5, which is stored, shown and
                    // placed on the dial with the same percent formula as freshData.
                    double set_temp = jsonObject.optDouble(key) / Math.pow(10, settempscale);
                    thermostatSetBean.setSetTemp(String.valueOf(set_temp));
                    amountView.setAmountText(String.valueOf(set_temp));
                    String sMaxTemp = temps.get(temps.size() - 1);
                    Float maxTemp = Float.parseFloat(sMaxTemp);
                    String sMinTemp = temps.get(0);
                    Float minTemp = Float.parseFloat(sMinTemp);
                    circleProgress.setValue((float) ((set_temp - minTemp) * 100 / (maxTemp - minTemp)));
                    sendStopMsg();
                    if (isPageVisible && isClicked) {
                        returnServer(102, thermostatSetBean.getSetTemp());
                    }
                } else if (key.equals(controlmode)) {
                    // The local mode is used to rebuild the range before setSeletAddressType
                    // stores it, so switching to holiday narrows the dial and the picker to 5 to
                    // 15 ℃ or 41 to 59 ℉.
                    String mode = jsonObject.getString(key);
                    thermostatSetBean.setMode(mode);
                    setTempRange(tempUnit, mode);
                    setSeletAddressType(mode);
                    sendStopMsg();

                    if (isPageVisible && isClicked) {
                        returnServer(103, thermostatSetBean.getMode());
                    }
                } else if (key.equals(roomtemper)) {
                    // The roomtemper branch does not call sendStopMsg, so a room-temperature
                    // report on its own leaves the wait running.
                    double roomtemp = jsonObject.optDouble(key) / Math.pow(10, roomtemperscale);
                    thermostatSetBean.setRoomTemp(String.valueOf(roomtemp));
                    String roomtempValue = getString(R.string.m276室温) + " : " + roomtemp + tempUnit;
                    roomTemp.setText(roomtempValue);

                } else if (key.equals(lockkey)) {

                    boolean lock = jsonObject.optBoolean(key);
                    if (lock) {
                        thermostatSetBean.setIsLock(1);
                        lock();
                    } else {
                        unlock();
                        thermostatSetBean.setIsLock(0);
                    }

                    sendStopMsg();
                    if (isPageVisible && isClicked) {
                        returnServer(108, thermostatSetBean.getIsLock());
                    }
                } else if (key.equals(timeHoliday)) {
                    // optInt gives 0 when the value is missing or not a number, so the text then
                    // reads 0 days.
                    int holidayTime = jsonObject.optInt(key);
                    String days = holidayTime + getString(R.string.m天);
                    remainingValue.setText(days);

                    sendStopMsg();
                } else if (key.equals(powerSet)) {
                    // Example: a raw value of 2000 at powersetScale 1 is stored as 200.0. Only
                    // thermostatSetBean changes; no power field on screen is updated here.
                    double powerSet = jsonObject.optDouble(key) / Math.pow(10, powersetScale);
                    thermostatSetBean.setPowerSet(String.valueOf(powerSet));
                    toast(R.string.m设置成功);
                    sendStopMsg();
                } else if (key.equals(temperunitchange)) {
                    // The boolean is turned into ℉ for true and ℃ for false. The range is then
                    // rebuilt with the stored mode, and setTempUnit relabels the view.
                    String unit = String.valueOf(jsonObject.optBoolean(key));
                    this.tempUnit = "true".equals(unit) ? "℉" : "℃";
                    thermostatSetBean.setTempUnit(tempUnit);
                    setTempRange(tempUnit, mode);
                    setTempUnit();

                    toast(R.string.m设置成功);
                    sendStopMsg();
                } else if (key.equals(tempDiff)) {
                    // Stored as the text the device reports, for example "0_5", which is the key
                    // form used in diffKeyArrray.
                    String diff = jsonObject.optString(key);
                    thermostatSetBean.setTempDiff(String.valueOf(diff));
                    toast(R.string.m设置成功);
                    sendStopMsg();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports a changed data point of the device to the server.
     *
     * @param dp    data point id
     * @param value new value of the data point
     */
    private void returnServer(int dp, Object value) {
        // Both click flags are cleared before the post, so one user action produces at most one
        // report even if more updates follow. The body carries devId, devType "thermostat", a dps
        // map with the single dp number as its key, and lan. The dp numbers 101, 102, 103 and 108
        // are passed in as literals by the callers, not taken from the ids loaded from the server.
        isClicked = false;
        isClickOnoff = false;

        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("devType", "thermostat");
        Map<String, Object> dps = new HashMap<>();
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
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // The dialog shown above is dismissed only for code 0. Other codes, JSON
                    // errors and LoginError leave it shown.
                    if (code == 0) {
                        Mydialog.Dismiss();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String errmsg) {

            }
        });
    }

    /**
     * Shows the dialog and schedules a timeout message (what=1) after 3000 ms. A device report
     * that arrives first calls sendStopMsg, which cancels the timer before it fires.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // Cancelling the previous task means two quick actions produce one timeout, counted from
        // the later action.
        if (timerTask != null) {
            timerTask.cancel();
        }
        Mydialog.Show(this);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        };
        mTimer.schedule(timerTask, 3000L);
    }

    /**
     * Posts what=0 through mHandler instead of calling stopTimer directly, so that stopping and
     * timing out both reach callBack in the same way.
     */
    private void sendStopMsg() {
        Message msg = new Message();
        msg.what = 0;
        mHandler.sendMessage(msg);
    }

    /**
     * A timeout sets the power display to the power state in the SDK cache, which only changes
     * when the device reports it. Without a cached device the display is left as it is.
     */
    private void deviceTimeOut() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        if (deviceBean == null) {
            return;
        }
        if ("true".equals(String.valueOf(deviceBean.getDps().get(power1)))) {
            switch_on();
        } else {
            switch_off();
        }
    }

    /**
     * The dialog is dismissed only while the page is visible. The Timer is cancelled, purged and
     * set to null so that the next startTimer builds a fresh one.
     */
    private void stopTimer() {
        if (isPageVisible) {
            Mydialog.Dismiss();
        }
        if (mTimer != null) {
            mTimer.cancel();
            timerTask.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }


    @Override
    public void sendCommandSucces() {

    }

    /**
     * Failures are only logged. The timer started before the send still runs and ends with the
     * timeout message.
     */
    @Override
    public void sendCommandError(String code, String error) {
        LogUtil.d("发送命令失败" + code + error);
    }

    /**
     * The holiday tab and the holiday background both lead to setModle("holiday"). Each other id
     * maps to one action.
     */
    @OnClick({R.id.holiday_mode_background, R.id.ivLeft, R.id.ivRight, R.id.ll_hold_select, R.id.ll_holiday_select,
            R.id.thermostat_status_imageview, R.id.thermostat_lock_imageview, R.id.ll_power,
            R.id.ll_smart_select, R.id.ll_temperature_scale, R.id.ll_temp, R.id.ll_timing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                toSetting();
                break;
            case R.id.ll_smart_select:
                setModle("smart");
                break;
            case R.id.ll_holiday_select:
            case R.id.holiday_mode_background:
                setModle("holiday");
                break;
            case R.id.ll_hold_select:
                setModle("hold");
                break;
            case R.id.thermostat_status_imageview:
                onOffDevice();
                break;
            case R.id.thermostat_lock_imageview:
                childlock();
                break;
            case R.id.ll_power:
                setPower();
                break;
            case R.id.ll_temperature_scale:
                setTempScale();
                break;
            case R.id.ll_temp:
                setTempDiff();
                break;
            case R.id.ll_timing:
                jumpTiming();
                break;


        }
    }

    /**
     * These guards come before every device action here: a toast when Cons.isflag is set, nothing
     * without mDevId and a device handle, a message when the cache has no such device, and another
     * message when it is offline.
     */
    private void setPower() {
        if (Cons.isflag) {
            toast(R.string.m7);
        } else if (!TextUtils.isEmpty(mDevId) && null != mTuyaDevice) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), this);
            } else {
                if (deviceBean.getIsOnline()) {
                    Object powerSetDp = deviceBean.getDps().get(powerSet);
                    String sPowerSet = String.valueOf(powerSetDp);
                    String inputText = "";
                    if (powerSetDp != null) {
                        // The current value is scaled down and cut to a whole number to prefill
                        // the input. Example: raw 1500 at scale 1 gives 150.
                        int dPowerSet = (int) (Double.parseDouble(sPowerSet) / Math.pow(10, powersetScale));
                        inputText = String.valueOf(dPowerSet);
                    }
                    String subTitle = "0~450W";
                    String hint = getString(R.string.请输入功率);
                    new CircleDialog.Builder()
                            .setWidth(0.8f)
                            .setTitle(getString(R.string.m153功率设置))
                            .setSubTitle(subTitle)
                            .setInputText(inputText)
                            .autoInputShowKeyboard()
                            .setInputHint(hint)
                            .configInput(params -> params.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                            .setNegative(getString(R.string.all_no), null)
                            .setPositiveInput(getString(R.string.all_ok), (inputPwd, v) -> {
                                if (!TextUtils.isEmpty(inputPwd)) {
                                    // Values from 0 to 450 are accepted and sent multiplied by 10,
                                    // so an input of 200 sends 2000. Empty input does nothing, and
                                    // values outside the range only show a toast.
                                    int power = Integer.parseInt(inputPwd);
                                    if (power <= 450 && power >= 0) {
                                        startTimer();
                                        SmartHomeUtil.sendCommand(powerSet, power * 10, mDevId, mTuyaDevice, new SmartHomeUtil.OperationListener() {
                                            @Override
                                            public void sendCommandSucces() {
                                            }

                                            @Override
                                            public void sendCommandError(String code, String error) {

                                            }
                                        });
                                    } else {
                                        toast(R.string.m620超出设置范围);
                                    }
                                }

                            })
                            .show(getSupportFragmentManager());
                } else {
                    T.make(R.string.inverterset_set_interver_no_online, this);
                }
            }
        }
    }

    /**
     * Opens a two-item picker with the current unit preselected: index 1 when the cached dp reads
     * "true", otherwise index 0.
     */
    private void setTempScale() {
        if (Cons.isflag) {
            toast(R.string.m7);
        } else if (!TextUtils.isEmpty(mDevId) && null != mTuyaDevice) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), this);
            } else {
                if (deviceBean.getIsOnline()) {
                    if (null != mTuyaDevice) {
                        String tempUnit = String.valueOf(deviceBean.getDps().get(temperunitchange));
                        boolean isChange = "true".equals(tempUnit);
                        List<String> list = Arrays.asList(temperunitArrray);

                        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(TuyaThemostatNewActivity.this, (options1, options2, options3, v) -> {
                            startTimer();
                            boolean unit = true;
                            // Index 0 (℃) sends false and index 1 (℉) sends true. The view changes
                            // only when the device reports back in onDpUpdate.
                            if (options1 == 0) {
                                unit = false;
                            }
                            startTimer();
                            SmartHomeUtil.sendCommand(temperunitchange, unit, mDevId, mTuyaDevice, new SmartHomeUtil.OperationListener() {
                                @Override
                                public void sendCommandSucces() {

                                }

                                @Override
                                public void sendCommandError(String code, String error) {

                                }
                            });
                        })
                                .setSelectOptions(isChange ? 1 : 0).setTitleText(getString(R.string.温标切换)).setSubmitText(getString(R.string.all_ok)).setCancelText(getString(R.string.all_no)).setTitleBgColor(0xFFFFFFFF).setTitleColor(0XFF333333).setSubmitColor(0XFF333333).setCancelColor(0XFF999999).setBgColor(0xFFFFFFFF).setTitleSize(18).setTextColorCenter(0XFF333333).build();
                        pvOptions.setPicker(list);
                        pvOptions.show();
                    }
                } else {
                    T.make(R.string.inverterset_set_interver_no_online, this);
                }
            }
        }
    }

    /**
     * The picker shows the values "0.5", "1", "2" and "3" but sends the matching key from
     * diffKeyArrray at the same index.
     */
    private void setTempDiff() {
        if (Cons.isflag) {
            toast(R.string.m7);
        } else if (!TextUtils.isEmpty(mDevId) && null != mTuyaDevice) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), this);
            } else {
                if (deviceBean.getIsOnline()) {
                    String diff = String.valueOf(deviceBean.getDps().get(tempDiff));
                    List<String> list = Arrays.asList(diffKeyArrray);
                    List<String> valueList = Arrays.asList(diffValueArrray);
                    // indexOf gives -1 when the cached dp text matches no key, for example "null"
                    // when the dp is missing.
                    int indexOf = list.indexOf(String.valueOf(diff));

                    OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(TuyaThemostatNewActivity.this, (options1, options2, options3, v) -> {

                        startTimer();
                        LinkedHashMap<String, Object> smartMap = new LinkedHashMap<>();
                        String value = "1";
                        // "1" is the fallback when the picked index is out of range.
                        if (list.size() > options1) {
                            value = list.get(options1);
                        }
                        smartMap.put(tempDiff, value);
                        SmartHomeUtil.sendCommand(smartMap, mDevId, mTuyaDevice, new SmartHomeUtil.OperationListener() {
                            @Override
                            public void sendCommandSucces() {
                            }

                            @Override
                            public void sendCommandError(String code, String error) {

                            }
                        });


                    })
                            .setSelectOptions(indexOf).setTitleText(getString(R.string.温度回差)).setSubmitText(getString(R.string.all_ok)).setCancelText(getString(R.string.all_no)).setTitleBgColor(0xFFFFFFFF).setTitleColor(0XFF333333).setSubmitColor(0XFF333333).setCancelColor(0XFF999999).setBgColor(0xFFFFFFFF).setTitleSize(18).setTextColorCenter(0XFF333333).build();
                    pvOptions.setPicker(valueList);
                    pvOptions.show();

                } else {
                    T.make(R.string.inverterset_set_interver_no_online, this);
                }
            }
        }
    }

    /**
     * Passes the current unit and mode along with the device so that the timing list can use the
     * same settings.
     */
    private void jumpTiming() {
        Intent timingIntent = new Intent(TuyaThemostatNewActivity.this, SmartDeviceTimeListActivity.class);
        timingIntent.putExtra("devId", mDevId);
        timingIntent.putExtra("devName", devName);
        timingIntent.putExtra("unit", tempUnit);
        timingIntent.putExtra("mode", mode);
        timingIntent.putExtra("deviceType", "thermostat");
        jumpTo(timingIntent, false);
    }

    /**
     * Works in tenths. Example: 22.5 becomes 225, is raised by 5 (half a degree), held at the top
     * of the range and sent.
     */
    @Override
    public void onAmountAdd() {
        if (null != thermostatSetBean) {
            String setTemp = thermostatSetBean.getSetTemp();
            if (!TextUtils.isEmpty(setTemp)) {
                double temp = Double.parseDouble(setTemp) * 10 + 5;
                double maxTemp = Double.parseDouble(temps.get(temps.size() - 1)) * 10;
                if (temp > maxTemp) {
                    temp = maxTemp;
                }
                setCurrentTemp(temp);
            }

        }

    }

    /**
     * Works in tenths. The value is lowered by 5 (half a degree), held at the bottom of the range
     * and sent.
     */
    @Override
    public void onAmountLess() {
        if (null != thermostatSetBean) {
            String setTemp = thermostatSetBean.getSetTemp();
            if (!TextUtils.isEmpty(setTemp)) {
                double temp = Double.parseDouble(setTemp) * 10 - 5;
                // Example: 5.0 becomes 50, and 50 - 5 = 45 is below the minimum of 50, so 50 is
                // sent.
                double minTemp = Double.parseDouble(temps.get(0)) * 10;
                if (temp < minTemp) {
                    temp = minTemp;
                }
                setCurrentTemp(temp);
            }
        }

    }

    /**
     * Opens a picker over temps with the cached set temperature preselected. The chosen entry is
     * sent in tenths, for example "22.5" as 225.
     */
    @Override
    public void onAmountClick() {
        if (Cons.isflag) {
            toast(R.string.m7);
        } else if (!TextUtils.isEmpty(mDevId) && null != mTuyaDevice) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), this);
            } else {
                if (deviceBean.getIsOnline()) {
                    String settemper = String.valueOf(deviceBean.getDps().get(settemp));
                    // The scale is applied only when the dp exists. A missing dp leaves the text
                    // "null", which matches no entry, so indexOf gives -1.
                    if (deviceBean.getDps().get(settemp) != null) {
                        settemper = String.valueOf(Double.parseDouble(settemper) / Math.pow(10, settempscale));
                    }
                    List<String> list = temps;
                    int indexOf = list.indexOf(settemper);

                    OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(TuyaThemostatNewActivity.this, (options1, options2, options3, v) -> {
                        String setTemp = list.get(options1);//设置的当前温度
                        double temp = Double.parseDouble(setTemp) * 10;
                        double maxTemp = Double.parseDouble(temps.get(temps.size() - 1)) * 10;
                        if (temp > maxTemp) {
                            temp = maxTemp;
                        }
                        setCurrentTemp(temp);
                    })
                            .setSelectOptions(indexOf).setTitleText(getString(R.string.m设置温度)).setSubmitText(getString(R.string.all_ok)).setCancelText(getString(R.string.all_no)).setTitleBgColor(0xFFFFFFFF).setTitleColor(0XFF333333).setSubmitColor(0XFF333333).setCancelColor(0XFF999999).setBgColor(0xFFFFFFFF).setTitleSize(18).setLabels(tempUnit, "", "").setTextColorCenter(0XFF333333).build();

                    pvOptions.setPicker(list);
                    pvOptions.show();
                } else {
                    T.make(R.string.inverterset_set_interver_no_online, this);
                }
            }
        }
    }


    /**
     * 开关机
     */
    private void onOffDevice() {
        // The view flips at once, before the device confirms. If no report arrives within 3
        // seconds, deviceTimeOut redraws the power view from the cache.
        if (Cons.isflag) {
            toast(R.string.m7);
        } else if (!TextUtils.isEmpty(mDevId) && null != mTuyaDevice) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), this);
            } else {
                if (deviceBean.getIsOnline()) {
                    if (null != mTuyaDevice) {
                        // The target is worked out from the cached dp rather than the view, so
                        // taps made before a report arrives all send the same target.
                        String status = String.valueOf(deviceBean.getDps().get(power1));

                        boolean onOff = "true".equals(status);
                        isClickOnoff = true;
                        if (onOff) {
                            switch_off();
                        } else {
                            switch_on();
                        }
                        // The state requested by this tap.
                        switchOnOff = !onOff;

                        startTimer();
                        SmartHomeUtil.sendCommand(power1, !onOff, mDevId, mTuyaDevice, new SmartHomeUtil.OperationListener() {
                            @Override
                            public void sendCommandSucces() {

                            }

                            @Override
                            public void sendCommandError(String code, String error) {

                            }
                        });

                    }
                } else {
                    T.make(R.string.inverterset_set_interver_no_online, this);
                }
            }
        }
    }

    /**
     * 儿童锁
     */
    private void childlock() {
        // Sends the opposite of the cached lock state. The lock view changes only when the device
        // reports back in onDpUpdate.
        if (Cons.isflag) {
            toast(R.string.m7);
        } else if (!TextUtils.isEmpty(mDevId) && null != mTuyaDevice) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), this);
            } else {
                if (deviceBean.getIsOnline()) {
                    if (null != mTuyaDevice) {
                        String lock = String.valueOf(deviceBean.getDps().get(lockkey));

                        boolean isLock = "true".equals(lock);
                        isClicked = true;

                        startTimer();
                        SmartHomeUtil.sendCommand(lockkey, !isLock, mDevId, mTuyaDevice, new SmartHomeUtil.OperationListener() {
                            @Override
                            public void sendCommandSucces() {


                            }

                            @Override
                            public void sendCommandError(String code, String error) {

                            }
                        });

                    }
                } else {
                    T.make(R.string.inverterset_set_interver_no_online, this);
                }
            }
        }
    }


    private void toSetting() {
        if (Cons.isflag) {
            toast(R.string.m7);
        } else if (!TextUtils.isEmpty(mDevId)) {
            TuyaDeviceSettingActivity.startSettingActivity(this, devName, "thermostat", mDevId, roomName, roomId, tempUnit, mode);
        }
    }


    /**
     * @param mode smart智能模式   hold保持模式 holiday假日模式
     */
    public void setModle(String mode) {
        // Smart and hold send the mode at once. Holiday first opens a day picker, and any other
        // mode does nothing. Commands sent with this as the listener log failures in
        // sendCommandError.
        if (Cons.isflag) {
            toast(R.string.m7);
        } else if (isOnline()) {
            LinkedHashMap<String, Object> smartMap = new LinkedHashMap<>();
            switch (mode) {
                case "smart":
                    isClicked = true;

                    startTimer();
                    smartMap.put(controlmode, "smart");
                    SmartHomeUtil.sendCommand(smartMap, mDevId, mTuyaDevice, this);
                    break;
                case "hold":
                    isClicked = true;
                    startTimer();
                    smartMap.put(controlmode, "hold");
                    SmartHomeUtil.sendCommand(smartMap, mDevId, mTuyaDevice, this);
                    break;
                case "holiday":
                    setHolidayMode();
                    break;
            }
        }
    }

    /**
     * The confirmed choice sends the mode and the day count together in one command; the
     * LinkedHashMap keeps controlmode ahead of timeHoliday. The click flag and timer are set only
     * on confirm, so cancelling the picker sends nothing.
     */
    private void setHolidayMode() {
        List<String> list = Arrays.asList(holiday);
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(TuyaThemostatNewActivity.this, (options1, options2, options3, v) -> {
            isClicked = true;
            startTimer();
            int day = Integer.parseInt(list.get(options1));
            LinkedHashMap<String, Object> holidayMap = new LinkedHashMap<>();
            holidayMap.put(controlmode, "holiday");
            holidayMap.put(timeHoliday, day);
            SmartHomeUtil.sendCommand(holidayMap, mDevId, mTuyaDevice, this);
        })
                .setTitleText(getString(R.string.m假日模式)).setSubmitText(getString(R.string.all_ok)).setCancelText(getString(R.string.all_no)).setTitleBgColor(0xFFFFFFFF).setTitleColor(0XFF333333).setSubmitColor(0XFF333333).setCancelColor(0XFF999999).setBgColor(0xFFFFFFFF).setTitleSize(18).setTextColorCenter(0XFF333333)

                .setLabels(getString(R.string.m天), "", "")
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }


    /**
     * Sends the value exactly as given; every caller here passes tenths, for example 225 for 22.5.
     * Unlike the other actions, it starts no timer and shows no dialog.
     */
    public void setCurrentTemp(double temp) {
        if (Cons.isflag) {
            toast(R.string.m7);
        } else if (isOnline()) {
            isClicked = true;

            SmartHomeUtil.sendCommand(settemp, temp, mDevId, mTuyaDevice, this);
        }

    }

    /**
     * Returns false, after showing a message, when the cache has no device or the device is
     * offline.
     */
    private boolean isOnline() {
        boolean online = false;
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        if (deviceBean == null) {
            T.make(getString(R.string.inverterset_set_no_facility), this);
        } else {
            if (deviceBean.getIsOnline()) {
                online = true;
            } else {
                T.make(R.string.inverterset_set_interver_no_online, this);
            }
        }
        return online;
    }


    /**
     * Keeps devName current so that toSetting and jumpTiming pass the new name along.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditSuccess(DevEditNameBean msg) {
        if (msg != null && !TextUtils.isEmpty(msg.getName())) {
            devName = msg.getName();
            tvTitle.setText(devName);
        }
    }

    /**
     * Any delete message of type 1 for the device type "thermostat" closes this page; the device
     * id is not compared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDev(DeviceAddOrDelMsg msg) {
        if (msg.getDevType().equals("thermostat") && msg.getType() == 1) {
            finish();
        }
    }


    /**
     * Updates the room that toSetting passes on. Empty fields keep the old values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevTransferBean(TransferDevMsg bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getRoomId())) {
                roomId = Integer.parseInt(bean.getRoomId());
            }
            if (!TextUtils.isEmpty(bean.getRoomName())) {
                roomName = bean.getRoomName();
            }
        }
    }

    /**
     * Only updates the displayed number while the dial moves; nothing is sent until
     * onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(float progress) {
        // Works in tenths. For the 5 to 40 ℃ range, minTemp is 50 and the span is 350, so progress
        // 50 gives 50 * 350 / 100 + 50 = 225, which is shown as "22.5".
        double minTemp = Double.parseDouble(temps.get(0)) * 10;
        double maxTemp = Double.parseDouble(temps.get(temps.size() - 1)) * 10 - minTemp;

        double realValue = progress * maxTemp / 100 + minTemp;
        double indexValue = Math.abs(realValue - minTemp);
        int index = 0;
        for (int i = 0; i < temps.size(); i++) {
            String tempText = temps.get(i);
            double currentValue = Double.parseDouble(tempText) * 10;
            double abs = Math.abs(realValue - currentValue);
            // Because the comparison is <=, ties go to the later entry. Example: 227.5 is 2.5 away
            // from both 225 and 230, so "23.0" is shown.
            if (abs <= indexValue) {
                indexValue = abs;
                index = i;
            }
        }

        amountView.setAmountText(temps.get(index));
    }

    @Override
    public void onStartTrackingTouch() {

    }

    /**
     * Uses the same nearest-entry search as onProgressChanged, but sends the match in tenths
     * through setCurrentTemp. Example: progress 50 in the 5 to 40 ℃ range sends 225.
     */
    @Override
    public void onStopTrackingTouch(float progress) {
        double minTemp = Double.parseDouble(temps.get(0)) * 10;
        double maxTemp = Double.parseDouble(temps.get(temps.size() - 1)) * 10 - minTemp;

        double realValue = progress * maxTemp / 100 + minTemp;
        double indexValue = Math.abs(realValue - minTemp);
        // Starts at the bottom of the range, so the lowest entry is sent if no entry is closer.
        double target = minTemp;
        for (String tempText : temps) {
            double currentValue = Double.parseDouble(tempText) * 10;
            double abs = Math.abs(realValue - currentValue);
            if (abs <= indexValue) {
                indexValue = abs;
                target = currentValue;
            }
        }

        setCurrentTemp(target);
    }
}
