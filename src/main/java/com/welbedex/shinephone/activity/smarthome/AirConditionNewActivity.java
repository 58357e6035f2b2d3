/*
 * Shows one air conditioner and sends it commands. getAirConditionData posts to the server, keeps
 * the list entry whose devId equals the intent's id, and refreshUI then matches that serial
 * against the kit's handles before getOneAirConditionInfo either registers for events and paints
 * from kit state or asks the kit to add the device. Kit callbacks 1 and 4 rerun updata, which
 * rebinds handle, re-registers and repaints through refreshDesc. The shared fields are handle,
 * acKit, online and isMatch, along with modePos, windPos, windDirOnOff and lockType, which the
 * *Desc painters write and the click handlers read. Every command goes through acKit, which is
 * only assigned once registerControl has run. Separately, getData loads one day's room and set
 * temperatures into the line chart, keyed by nowDate.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.wukit.clibinterface.ClibAirPlugInfo;
import com.ixnezo.wukit.clibinterface.ClibAirconSmartSleepParam;
import com.ixnezo.wukit.clibinterface.ClibSmartInfo;
import com.ixnezo.wukit.kits.WukitEventHandler;
import com.ixnezo.wukit.support_devs.hi_sets.OpenSdkKit;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.adapter.smarthome.AirconditionSetAdapter;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.MsgEditdeviceStatusBean;
import com.welbedex.shinephone.bean.smarthome.AirConditionBean;
import com.welbedex.shinephone.bean.smarthome.AirConditionMatchBean;
import com.welbedex.shinephone.bean.smarthome.AirconditionCwbean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SpanableStringUtils;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AmountView;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.welbedex.shinephone.view.CommonPopupWindow;
import com.welbedex.shinephone.view.DialProgress;
import com.welbedex.shinephone.view.ScaleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three listeners: WukitEventHandler receives SDK events through callback, AmountView
 * routes the plus and minus buttons to the temperature commands, and DialProgress supplies the
 * dial hooks, which are left empty because the dial is made non-touchable in initViews.
 */
public class AirConditionNewActivity extends DemoBase implements WukitEventHandler, AmountView.OnAmountChangeListener, DialProgress.OnProgressChangeListener {

    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.srl_pull)
    SwipeRefreshLayout srlPull;
    @BindView(R.id.amount_view)
    AmountView amountView;
    @BindView(R.id.circle_progress)
    DialProgress circleProgress;
    @BindView(R.id.air_status_imageview)
    ScaleImageView airStatusImageview;
    @BindView(R.id.air_cold_imageview)
    ImageView airColdImageview;
    @BindView(R.id.air_wind_imageview)
    ImageView airWindImageview;
    @BindView(R.id.sweep_wind_imageview)
    ScaleImageView sweepWindImageview;
    @BindView(R.id.lock_imageview)
    ScaleImageView lockImageview;
    @BindView(R.id.sleep_imageview)
    ScaleImageView sleepImageview;
    @BindView(R.id.cold_text)
    AutofitTextViewThree coldText;
    @BindView(R.id.wind_text)
    AutofitTextViewThree windText;
    @BindView(R.id.sweep_wind_text)
    AutofitTextViewThree sweepWindText;
    @BindView(R.id.lock_text)
    AutofitTextViewThree lockText;
    @BindView(R.id.sleep_text)
    AutofitTextViewThree sleepText;
    @BindView(R.id.min_temp)
    AutofitTextViewThree minTemp;
    @BindView(R.id.max_temp)
    AutofitTextViewThree maxTemp;
    @BindView(R.id.ll_cold)
    LinearLayout llCold;
    @BindView(R.id.ll_wind)
    LinearLayout llWind;
    @BindView(R.id.room_temp)
    AutofitTextViewThree tvRoomTemp;
    @BindView(R.id.close_mask_view)
    View maskView;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tv_daily_ele)
    TextView tvDailyEle;
    @BindView(R.id.tv_month_ele)
    TextView tvMonthEle;
    @BindView(R.id.chart)
    LineChart chart;

    /**
     * windArray and windRes are parallel arrays whose index is the popup row (strong, medium, low,
     * auto). This index is not the device's wind code; windPowerDesc and the windPower* methods
     * translate between the two.
     */
    private String[] windArray;
    /**
     * coldArray and coldRes are parallel arrays indexed 0–4 (auto, cool, dry, fan, heat), and
     * these indices equal the device's mode codes used by modeDesc and the made*Mode methods.
     */
    private String[] coldArray;
    private int[] windRes;
    private int[] coldRes;
    /**
     * Holds the kit's current device handles. refreshUser replaces the whole list, and the
     * serial-matching loops in refreshUI and updata scan it.
     */
    ArrayList<Integer> handles = new ArrayList<>();
    /**
     * Set only by childLockDesc. The lock click handler reads it to refuse child-lock commands for
     * units that don't report support.
     */
    private boolean isSupportChildLock;

    /**
     * Null until initWukongControl runs inside registerControl. Every command method and
     * refreshDesc dereferences it, so they depend on registerControl having run first.
     */
    private OpenSdkKit acKit;
    private String tempUnit;
    private Calendar calendar;
    /**
     * Filled in initResource with the strings "16.0" through "30.0" (15 entries, because the loop
     * counter is a double). The first and last entries set the min/max labels and the bounds of
     * the dial percentage.
     */
    private List<String> temps = new ArrayList<>();
    private String[] tempTitle;
    /**
     * The day currently plotted, as yyyy-MM-dd. It is set to today in initViews and moved by
     * minusDate, plusDate and the date picker, each of which then calls getData with it.
     */
    private String nowDate;
    /**
     * X values are minutes since midnight, as built in setLineChartData. For example, 605 gives
     * hour 10 and minute 5, which formats as "10:05", and each part below 10 is zero-padded by
     * hand.
     */
    private IAxisValueFormatter xValueFormatt=(value, axis) -> {
        int hour=(int) (value/60);
        int min=(int) (value%60);
        return (hour<10?"0"+hour:hour)+":"+(min<10?"0"+min:min);
    };
    /**
     * Appends the Celsius sign to the raw float, so 26.0 is shown as "26.0℃".
     */
    private IAxisValueFormatter yValueFormatt=(value, axis) -> value+"\u2103";
    /**
     * Colour resource ids, not colour ints. initchart resolves them for the two legend entries,
     * pairing colors[i] with tempTitle[i], and setLineChartData passes both arrays to
     * SmartHomeUtil alongside the room-then-set data lists.
     */
    private int[] colors;
    private int[] colors_a;


    /**
     * The init order matters. ButterKnife must bind before any view is touched, initResource must
     * fill the arrays and temps before initViews reads them, initIntent must supply devName before
     * initViews sets the title, and initViews must set nowDate before getAirConditionData
     * eventually calls getData with it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_air_new);
        ButterKnife.bind(this);
        // Registers for the DevEditNameBean, DeviceAddOrDelMsg and AirConditionMatchBean handlers
        // below. onDestroy unregisters.
        EventBus.getDefault().register(this);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        initTittle();
        initResource();
        initIntent();
        initPullView();
        initViews();
        initListeners();
        getAirConditionData();
    }

    /**
     * Registers event ranges 0–99 and 100–199 with handle 0 on every resume. registerControl adds
     * per-handle ranges later, and onStop drops all of this handler's registrations, so events
     * stop while the screen is stopped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ShineApplication.getKit().registerEvent(0, 99, 0, this);
        ShineApplication.getKit().registerEvent(100, 199, 0, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ShineApplication.getKit().unRegisterEvent(this);
    }

    private void initTittle() {
        tvTitle.setText(getResources().getString(R.string.air_condition));
        ivRight.setImageResource(R.drawable.tittle_more);
    }

    /**
     * Builds the label and icon tables used by the popups and the *Desc painters. It also fills
     * temps and the legend titles and colours.
     */
    private void initResource() {
        coldArray = new String[]{
                getString(R.string.m438自动),
                getString(R.string.m439制冷),
                getString(R.string.m440除湿),
                getString(R.string.m441送风),
                getString(R.string.m442制热)
        };
        coldRes = new int[]{
                R.drawable.mode_auto,
                R.drawable.mode_cold,
                R.drawable.mode_dry,
                R.drawable.mode_wind,
                R.drawable.mode_hot
        };
        windArray = new String[]{
                getString(R.string.m444强风),
                getString(R.string.m445中风),
                getString(R.string.m446低风),
                getString(R.string.m443自动风)
        };
        windRes = new int[]{
                R.drawable.wind_l,
                R.drawable.wind_m,
                R.drawable.wind_s,
                R.drawable.wind_auto
        };
        // The counter is a double, so String.valueOf yields "16.0" rather than "16". Both
        // Float.parseFloat in refreshDesc and the min/max labels work with that form.
        for (double i = 16; i <= 30; i++) {
            temps.add(String.valueOf(i));
        }
        tempUnit = "\u2103";
        tempTitle = new String[]{getString(R.string.m276室温), getString(R.string.空调温度)};
        colors=new int[]{R.color.color_temp_set,R.color.color_temp_room};
        colors_a=new int[]{R.color.color_temp_set,R.color.color_temp_room};
        calendar = Calendar.getInstance();
    }

    private String devSn;
    private String devName;
    private String roomName;
    private String dayEle;
    private String monthEle;
    private String roomId;

    /**
     * roomId is read as an int with a default of 0 and then turned into text, so a missing extra
     * becomes "0". devSn comes from the "devId" extra and is later compared with server ids and
     * kit serials.
     */
    private void initIntent() {
        devSn = getIntent().getStringExtra("devId");
        devName = getIntent().getStringExtra("devName");
        roomName = getIntent().getStringExtra("roomName");
        dayEle = getIntent().getStringExtra("dayEle");
        monthEle = getIntent().getStringExtra("monthEle");
        roomId = String.valueOf(getIntent().getIntExtra("roomId", 0));
    }

    /**
     * Pulling down reruns the full server load, which also repaints the device and reloads the
     * chart for nowDate.
     */
    private void initPullView() {
        srlPull.setColorSchemeColors(ContextCompat.getColor(this, R.color.headerView));
        srlPull.setOnRefreshListener(this::getAirConditionData);
    }

    /**
     * Paints a neutral placeholder state until real data arrives: power off with the mask shown,
     * auto mode, auto wind, sweep off, lock off, sleep off, room temperature 0 and "--" kWh. info
     * and smartInfo are throwaway objects built only to feed those defaults to childLockDesc and
     * smartSleep.
     */
    private void initViews() {
        if (!TextUtils.isEmpty(devName)) {
            tvTitle.setText(devName);
        }
        ClibAirPlugInfo info=new ClibAirPlugInfo();
        ClibSmartInfo smartInfo=new ClibSmartInfo();
        String roomTemp = String.format(getString(R.string.m276室温) + ":%1s℃", String.valueOf(0));
        tvRoomTemp.setText(roomTemp);
        amountView.setAmountText(String.valueOf(0));
        amountView.setUnit("℃");

        // The dial shows the set temperature as a 0–100 percentage computed in refreshDesc.
        // setmCantouch(false) leaves user changes to the AmountView buttons only.
        circleProgress.setGradientColors(new int[]{ContextCompat.getColor(this, R.color.gradient_start), ContextCompat.getColor(this, R.color.gradient_end)});
        circleProgress.setMaxValue(100f);
        circleProgress.setValue(0f);
        circleProgress.setOnProgressChangeListener(this);
        circleProgress.setmCantouch(false);

        powerDesc(false);
        modeDesc((byte) 0);
        windPowerDesc((byte) 0);
        windDirectDesc((byte) 0);
        info.child_lock_value=0;
        childLockDesc(info);
        smartInfo.smart_sleep_enable=false;
        smartSleep(smartInfo);

        // With temps holding "16.0" … "30.0", the labels read "16.0℃" and "30.0℃".
        String minTemps = temps.get(0) + tempUnit;
        minTemp.setText(minTemps);

        String maxTemps = temps.get(temps.size() - 1) + tempUnit;
        maxTemp.setText(maxTemps);

        // Both energy labels start as bold "--" followed by a smaller "kWh". refreshUI overwrites
        // them only when the server sends a non-empty value.
        SpannableStringBuilder today = SpanableStringUtils.getSpanableBuilder(String.valueOf("--")).setBold(true).append("kWh").setProportion(0.8f).create();
        tvDailyEle.setText(today);
        SpannableStringBuilder month = SpanableStringUtils.getSpanableBuilder(String.valueOf("--")).setBold(true).append("kWh").setProportion(0.8f).create();
        tvMonthEle.setText(month);
        initchart();
        // Sets the initial chart day to today. getOneAirConditionInfo later passes this value to
        // getData.
        nowDate = MyControl.getFormatDate("yyyy-MM-dd", null);
        tvTime.setText(nowDate);
    }

    //初始化图表
    private void initchart() {
        // Chart styling and the two axis formatters are handed to SmartHomeUtil.initLineChart. The
        // code below replaces the automatic legend with a custom one.
        SmartHomeUtil.initLineChart(this,chart,0,"",true,R.color.grid_bg_white,true,R.color.grid_bg_white,true,R.color.note_bg_white,R.color.grid_bg_white,R.color.grid_bg_white,R.color.highLightColor,true,R.string.m4,R.string.m1216温度_ios,xValueFormatt,yValueFormatt);
        chart.setScaleXEnabled(true);
        Legend mLegend = chart.getLegend();
        mLegend.setEnabled(true);
        List<LegendEntry> entries=new ArrayList<>();
        // One legend entry per colour index, so tempTitle must hold at least as many entries as
        // colors.
        for(int i=0;i<colors.length;i++){
            LegendEntry entry=new LegendEntry();
            entry.label=tempTitle[i];
            entry.formColor=ContextCompat.getColor(this,colors[i]);
            entries.add(entry);
        }
        mLegend.setCustom(entries);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
    }


    /**
     * The off state shows close_mask_view over the control area, and the on state hides it.
     */
    private void powerDesc(boolean onoff) {
        if (onoff) {
            airStatusImageview.setImageResource(R.drawable.device_on);
            maskView.setVisibility(View.GONE);
        } else {
            airStatusImageview.setImageResource(R.drawable.device_off);
            maskView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index into coldArray of the mode last painted. setCold uses it to highlight the current row
     * in the mode popup.
     */
    private int modePos;

    /**
     * Device mode codes 0–4 map straight to the same index in coldArray and coldRes. Any other
     * code falls back to auto (index 0), so modePos always stays within the array.
     */
    private void modeDesc(byte mode) {
        String modeStr = "";
        int res;
        switch (mode) {
            case 0:
                modeStr = coldArray[0];
                res = coldRes[0];
                modePos = 0;
                break;
            case 1:
                modeStr = coldArray[1];
                res = coldRes[1];
                modePos = 1;
                break;
            case 2:
                modeStr = coldArray[2];
                res = coldRes[2];
                modePos = 2;
                break;
            case 3:
                modeStr = coldArray[3];
                res = coldRes[3];
                modePos = 3;
                break;
            case 4:
                modeStr = coldArray[4];
                res = coldRes[4];
                modePos = 4;
                break;
            default:
                modeStr = coldArray[0];
                res = coldRes[0];
                modePos = 0;
                break;
        }
        coldText.setText(modeStr);
        airColdImageview.setImageResource(res);
    }

    /**
     * Index into windArray of the gear last painted. setWind uses it to mark the current row.
     */
    private int windPos;

    /**
     * Translates a device wind code to a popup index: 0 is auto (index 3), 1 is strong (0), 2 is
     * medium (1) and 3 is low (2). For example, code 2 paints windArray[1]. Unknown codes fall
     * back to auto, the same as code 0.
     */
    private void windPowerDesc(byte windPower) {
        String desc = "";
        int res;
        switch (windPower) {
            case 0:
                desc = windArray[3];
                res = windRes[3];
                windPos = 3;
                break;
            case 1:
                desc = windArray[0];
                res = windRes[0];
                windPos = 0;
                break;
            case 2:
                desc = windArray[1];
                res = windRes[1];
                windPos = 1;
                break;
            case 3:
                desc = windArray[2];
                res = windRes[2];
                windPos = 2;
                break;
            default:
                desc = windArray[3];
                res = windRes[3];
                windPos = 3;
                break;
        }
        airWindImageview.setImageResource(res);
        windText.setText(desc);
    }

    /**
     * True when the last reported wind direction counts as sweeping. The sweep button reads it to
     * decide whether to send open or close.
     */
    private boolean windDirOnOff;

    /**
     * Codes 1 and 3 count as sweep on, while 0, 2 and any other value count as off. Only the icon
     * differs between the two states, because both branches set the same text colour.
     */
    private void windDirectDesc(byte windDirect) {
        switch (windDirect) {
            case 0:
                windDirOnOff = false;
                break;
            case 1:
                windDirOnOff = true;
                break;
            case 2:
                windDirOnOff = false;
                break;
            case 3:
                windDirOnOff = true;
                break;
            default:
                windDirOnOff = false;
                break;
        }
        if (windDirOnOff) {
            sweepWindImageview.setImageResource(R.drawable.function_wind_up_down_on);
            sweepWindText.setTextColor(ContextCompat.getColor(this, R.color.title_2));
        } else {
            sweepWindImageview.setImageResource(R.drawable.function_wind_up_down);
            sweepWindText.setTextColor(ContextCompat.getColor(this, R.color.title_2));
        }
    }

    /**
     * Set by childLockDesc to 0 for child_lock_value 0, 1 for 1 and 2 for anything else. It is
     * only updated when the unit supports the lock, and the click handler sends lock when it is 0
     * and unlock otherwise.
     */
    private byte lockType;

    /**
     * A unit without child-lock support always shows the unlocked icon, whatever child_lock_value
     * holds.
     */
    private void childLockDesc(ClibAirPlugInfo info) {
        if (info.is_support_child_lock) {
            isSupportChildLock = true;
            if (info.child_lock_value == 0) {
                lockType = 0;
                lockImageview.setImageResource(R.drawable.function_lock);
                lockText.setTextColor(ContextCompat.getColor(this, R.color.title_2));
            } else if (info.child_lock_value == 1) {
                lockType = 1;
                lockImageview.setImageResource(R.drawable.function_lock_on);
                lockText.setTextColor(ContextCompat.getColor(this, R.color.title_2));
            } else {
                lockType = 2;
                lockImageview.setImageResource(R.drawable.function_lock_on);
                lockText.setTextColor(ContextCompat.getColor(this, R.color.title_2));
            }
        } else {
            isSupportChildLock = false;
            lockImageview.setImageResource(R.drawable.function_lock);
            lockText.setTextColor(ContextCompat.getColor(this, R.color.title_2));
        }
    }

    /**
     * Only the icon reflects smart_sleep_enable, because the text colour is the same in both
     * branches.
     */
    private void smartSleep(ClibSmartInfo smartInfo) {
        if (smartInfo.smart_sleep_enable) {
            sleepImageview.setImageResource(R.drawable.function_sleep_on);
            sleepText.setTextColor(ContextCompat.getColor(this, R.color.title_2));
        } else {
            sleepImageview.setImageResource(R.drawable.function_sleep);
            sleepText.setTextColor(ContextCompat.getColor(this, R.color.title_2));
        }
    }

    private void initListeners() {
        amountView.setOnAmountChangeListener(this);
    }

    //空调数据请求
    private void getAirConditionData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", SmartHomeUtil.getUserName());
            jsonObject.put("devType", "wukong");
            jsonObject.put("lan", getLanguage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String json = jsonObject.toString();
        PostUtil.postJson(SmartHomeUrlUtil.postDeviceOneType(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                srlPull.setRefreshing(false);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");

                    if (code == 0) {
                        AirConditionBean airConditionsBean = new Gson().fromJson(json, AirConditionBean.class);
                        if (airConditionsBean != null) {
                            List<AirConditionBean.DataBean> data = airConditionsBean.getData();
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            // pos starts at 0, so when no entry matches devSn the first device in
                            // the list is shown, and refreshUI then switches devSn to that
                            // device's id.
                            int pos = 0;
                            for (int i = 0; i < data.size(); i++) {
                                String devId = data.get(i).getDevId();
                                if (devSn.equals(devId)) {
                                    pos = i;
                                    break;
                                }
                            }
                            // An empty or missing data list leaves the screen unchanged, apart
                            // from stopping the spinner.
                            if (data.size() > 0) {
                                refreshUser();
                                refreshUI(data.get(pos));
                            }
                        }
                    } else {
                        String errMsg = jsonObject.optString("data");
                        T.make(errMsg, AirConditionNewActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String error) {
                srlPull.setRefreshing(false);
            }
        });

    }

    /**
     * Replaces handles with the kit's current list, so later lookups see devices the kit added
     * since the last call.
     */
    private void refreshUser() {
        handles = ShineApplication.getKit().getAllDevHandles();
    }

    /**
     * The kit handle for devSn, found by serial match in refreshUI or updata, or taken from an
     * event-1 callback. It stays 0 until a match is found, and every command and intent uses its
     * current value.
     */
    private int handle;

    /**
     * Overwrites devSn, devName and roomName from the server entry, so the page follows the chosen
     * entry even when it differs from the intent. If a day or month energy value is not numeric,
     * Double.parseDouble throws and the caller's catch swallows it, so the handle lookup and
     * device load below are skipped for that refresh.
     */
    private void refreshUI(AirConditionBean.DataBean dev) {
        devSn = dev.getDevId();
        devName = dev.getName();
        roomName = dev.getRoomName();
        String dayEle = dev.getDayEle();
        String monthEle = dev.getMonthEle();
        if (!TextUtils.isEmpty(dayEle)) {
            dayEle = MyUtils.roundDouble2String(Double.parseDouble(dayEle), 2);
            SpannableStringBuilder today = SpanableStringUtils.getSpanableBuilder(dayEle).append(" ").setBold(true).append("kWh").setProportion(0.8f).create();
            tvDailyEle.setText(today);
        }
        if (!TextUtils.isEmpty(monthEle)) {
            monthEle = MyUtils.roundDouble2String(Double.parseDouble(monthEle), 2);
            SpannableStringBuilder month = SpanableStringUtils.getSpanableBuilder(monthEle).append(" ").setBold(true).append("kWh").setProportion(0.8f).create();
            tvMonthEle.setText(month);
        }
        refreshUser();
        // Matches by comparing the kit's long serial, turned into text, with devSn. For example,
        // serial 1234 matches devSn "1234". On a match it marks the entry logged in and records
        // its handle, and with no match the entry keeps whatever login flag the server sent.
        if (handles != null && !handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {
                long sn = ShineApplication.getKit().getSn(handles.get(i));
                if (String.valueOf(sn).equals(devSn)) {
                    dev.setLogin(true);
                    handle = handles.get(i);
                    break;
                }
            }
        }
        getOneAirConditionInfo(dev);
    }

    /**
     * A logged-in device is painted from kit state straight away. Otherwise the kit is asked to
     * add devSn with a fixed string, and the event-1 callback later runs updata. The chart for
     * nowDate is requested in both cases.
     */
    private void getOneAirConditionInfo(AirConditionBean.DataBean dev) {
        if (dev.isLogin()) {
            registerControl();
            refreshDesc();
        } else {
            ShineApplication.getKit().addDev(String.valueOf(devSn), "123456");
        }
        getData(nowDate);
    }

    /**
     * Requests the "tempday" series for one device and date. A nonzero code, a missing "data"
     * object (getJSONObject throws) or a parse error inside setLineChartData is printed and
     * otherwise ignored, so the chart keeps its previous content. Network errors are ignored.
     */
    private void getData(String date) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("devId", devSn);
            jsonObject.put("date", date);
            jsonObject.put("cmd", "tempday");
            jsonObject.put("lan", getLanguage());
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String json = jsonObject.toString();
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postAirConditionDetail(), json, new PostJsonListener() {

            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    if (code == 0) {
                        JSONObject dataJson = obj.getJSONObject("data");
                        if (dataJson!=null) {
                            setLineChartData(dataJson);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
            }
        });
    }

    /**
     * Each key of dataJson is a "yyyy-MM-dd HH:mm:ss" timestamp whose value object holds "tmp"
     * (room) and "tmp1" (set). The time of day becomes the x value in minutes; for example
     * 13:45:00 gives 13*60+45 = 825. A malformed key or non-numeric temperature throws to
     * getData's catch.
     */
    private void setLineChartData(JSONObject dataJson) throws Exception{
        List<ArrayList<Entry>> lineChartData=new ArrayList<>();
        ArrayList<Entry> roomTempList=new ArrayList<>();
        ArrayList<Entry> setTempList=new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        if(dataJson.length()>0){
            Iterator keys = dataJson.keys();
            while (keys.hasNext()) {
                Entry entry1=new Entry();
                Entry entry2=new Entry();
                String strKey = keys.next().toString();
                Date time = sdf.parse(strKey);
                Calendar c = Calendar.getInstance();
                c.setTime(time);
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int min = c.get(Calendar.MINUTE);
                float key = hour * 60 + min;
                JSONObject jsonObject = dataJson.optJSONObject(strKey);
                String roomTemp = jsonObject.optString("tmp");
                String setTemp = jsonObject.optString("tmp1");
                entry1.setX(key);
                entry1.setY(Float.parseFloat(roomTemp));
                entry2.setX(key);
                entry2.setY(Float.parseFloat(setTemp));
                roomTempList.add(entry1);
                setTempList.add(entry2);
            }
            // JSONObject key iteration has no guaranteed order, so both series are sorted by x
            // (minutes) before they are handed to the chart.
            Collections.sort(roomTempList,(entry1,entry2)->Float.valueOf(entry1.getX()).compareTo(Float.valueOf(entry2.getX())));
            Collections.sort(setTempList,(entry1,entry2)->Float.valueOf(entry1.getX()).compareTo(Float.valueOf(entry2.getX())));
        }else{//无数据时各点温度均为0
            // With an empty object, seven points at x 0 to 6 with y 0 are added. The same Entry
            // instance goes into both lists, so the two flat lines coincide.
            for(int i=0;i<7;i++){
                Entry entry=new Entry(i,0f);
                roomTempList.add(entry);
                setTempList.add(entry);
            }
        }
        // List order is room temperature first and set temperature second, the order in which
        // SmartHomeUtil.setLineChartData receives them with colors and colors_a.
        lineChartData.add(roomTempList);
        lineChartData.add(setTempList);
        SmartHomeUtil.setLineChartData(this,chart,lineChartData,colors,colors_a,2,R.color.highLightColor,false,1);
    }

    /**
     * Refreshed from the kit in refreshDesc and false until then. The mode, wind, scale, power,
     * sweep, lock and sleep clicks are refused with the offline toast while it is false.
     */
    private boolean online = false;
    /**
     * Gates every device command. It is set from is_match_code on each refreshDesc and forced to
     * true by the AirConditionMatchBean event.
     */
    private boolean isMatch;

    /**
     * Reads the unit's state and smart info through acKit for the current handle, so
     * registerControl must have run. Both callers do that first. If acGetInfo returns null,
     * nothing on screen changes, including online and isMatch.
     */
    private void refreshDesc() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        ClibSmartInfo smartInfo=acKit.smartGetInfo(handle);
        if (info != null) {
            isMatch = info.is_match_code;
            String roomTemp = String.format(getString(R.string.m276室温) + ":%1s℃", String.valueOf(info.room_temp));
            tvRoomTemp.setText(roomTemp);
            amountView.setAmountText(String.valueOf(info.air_work_stat.temp));
            int set_temp = info.air_work_stat.temp;
            float min_temp = Float.parseFloat(temps.get(0));
            float max_temp = Float.parseFloat(temps.get(temps.size() - 1));
            // Dial percentage is (set - 16) * 100 / (30 - 16). For example, 23℃ gives 7 * 100 / 14
            // = 50. A set temperature of 0 leaves the dial where it was.
            if (set_temp != 0) {
                circleProgress.setValue((set_temp - min_temp) * 100f / (max_temp - min_temp));
            }
            online = ShineApplication.getKit().isOnline(handle);
            //开关机
            powerDesc(info.air_work_stat.onoff);
            //模式
            modeDesc(info.air_work_stat.mode);
            //风力
            windPowerDesc(info.air_work_stat.wind);
            //风向
            windDirectDesc(info.air_work_stat.wind_direct);
            // 儿童锁
            childLockDesc(info);
            //智能睡眠
            if (smartInfo != null) {
                smartSleep(smartInfo);
            }
            // Power state is converted to 1 or 0 for both the EventBus message and the server
            // report below.
            int onOff;
            if (info.air_work_stat.onoff) {
                onOff = 1;
            } else {
                onOff = 0;
            }

            //更新设备页面开关机状态
            MsgEditdeviceStatusBean bean = new MsgEditdeviceStatusBean();
            bean.setDevType("wukong");
            bean.setDevId(devSn);
            bean.setOnOff(onOff);
            EventBus.getDefault().post(bean);

            // Reports the power state to the server on every repaint. The response and any error
            // are ignored.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("devId", devSn);
                jsonObject.put("onoff", onOff);
                jsonObject.put("uniqueId", SmartHomeUtil.getUserName());
                jsonObject.put("lan", getLanguage());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final String json = jsonObject.toString();
            PostUtil.postJson(SmartHomeUrlUtil.postWukongSettingSuccess(), json, new PostUtil.postListener() {

                @Override
                public void Params(Map<String, String> params) {

                }

                @Override
                public void success(String json) {

                }

                @Override
                public void LoginError(String error) {

                }
            });
        }
    }

    /**
     * Assigns acKit and then registers for event ranges 0–99, 400–499 and 300–399 on the current
     * handle. updata calls this on every kit event 1 or 4, so registration repeats with whatever
     * handle is current.
     */
    private void registerControl() {
        initWukongControl();
        ShineApplication.getKit().registerEvent(0, 99, handle, this);
        ShineApplication.getKit().registerEvent(400, 499, handle, this);
        ShineApplication.getKit().registerEvent(300, 399, handle, this);
    }

    private void initWukongControl() {
        acKit = ShineApplication.getKit();
    }


    /**
     * Events 1 and 4 reload the handle list and repaint through updata. Events 401 and 402 show
     * the control-succeeded and control-failed toasts, and every other event is ignored.
     */
    @Override
    public void callback(int skdEvent, int obj_handle, int err_no) {
        switch (skdEvent) {
            case 1:
                // The reported handle is kept only if its serial matches devSn; logins of other
                // devices are not reported here. In both cases the handle list is reloaded and
                // updata runs.
                long sn = ShineApplication.getKit().getSn(obj_handle);
                if (String.valueOf(sn).equals(devSn)) {
                    handle = obj_handle;
                }
                refreshUser();
                updata();
                break;
            // Event 4 also refreshes, but without first checking the reported handle against
            // devSn. The handle is found again inside updata.
            case 4:
                refreshUser();
                updata();
                break;
            // 401 and 402 only show toasts and do not repaint, so the UI changes only when a later
            // event runs updata.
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

    /**
     * The plus button sends a change only once the remote is matched. The number shown is not
     * changed here; it follows the kit state the next time refreshDesc runs.
     */
    @Override
    public void onAmountAdd() {
        if (!isMatch) {
            T.make(R.string.m453请先进入功能设置重置遥控器, this);
        } else {
            onClickTempUp();
        }
    }

    /**
     * Looks up this device's handle in the freshly loaded list. If no serial matches, handle keeps
     * its previous value before re-registering and repainting.
     */
    private void updata() {
        if (handles != null && !handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {
                long sn = ShineApplication.getKit().getSn(handles.get(i));
                if (String.valueOf(sn).equals(devSn)) {
                    handle = handles.get(i);
                    break;
                }
            }
        }
        registerControl();
        refreshDesc();
    }

    /**
     * Mirror of onAmountAdd, lowering the temperature through onClickTempDown, which stops at 16.
     */
    @Override
    public void onAmountLess() {
        if (!isMatch) {
            T.make(R.string.m453请先进入功能设置重置遥控器, this);
        } else {
            onClickTempDown();
        }
    }

    @Override
    public void onAmountClick() {

    }

    /**
     * The handlers check their conditions in different orders. Power checks isMatch before online,
     * while sweep, lock and sleep check online first. The mode and wind rows check only online
     * here and leave isMatch to the popup item click.
     */
    @OnClick({R.id.ll_temperature_scale, R.id.sleep_imageview, R.id.lock_imageview, R.id.date_last, R.id.date_next, R.id.tvTime,
            R.id.sweep_wind_imageview, R.id.ll_wind, R.id.ll_cold, R.id.ll_timing, R.id.ivLeft, R.id.month_ele_background, R.id.day_ele_background, R.id.ivRight, R.id.air_status_imageview, R.id.ll_temp_preset, 2131231107})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //跳转到预设温度界面
            case R.id.ll_temp_preset:
                jumpPreset();
                break;
            //跳转到定时界面
            case R.id.ll_timing:
                jumpTiming();
                break;
            case R.id.ll_cold:
                if (!online) {
                    T.make(R.string.不在线, this);
                    return;
                }
                setCold(llCold);
                break;
            case R.id.ll_wind:
                if (!online) {
                    T.make(R.string.不在线, this);
                    return;
                }
                setWind(llWind);
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                toSetFun();
                break;
            case R.id.month_ele_background:
            case R.id.day_ele_background:
                 toEnegyDetail();
                break;
            // Opens the remote-reset screen with the current handle and serial. This row requires
            // only that the unit is online, not that it is matched.
            case R.id.ll_temperature_scale:
                if (!online) {
                    T.make(R.string.不在线, this);
                    return;
                }
                Intent intent = new Intent(this, ResetRemoteActivity.class);
                intent.putExtra("handle", handle);
                intent.putExtra("devSn", devSn);
                intent.putExtra("isTofunction", false);
                startActivity(intent);
                break;
            case R.id.air_status_imageview:

                if (!isMatch) {
                    T.make(R.string.m453请先进入功能设置重置遥控器, this);
                } else {
                    if (!online) {
                        T.make(R.string.不在线, this);
                        return;
                    }
                    onClickPower();
                }
                break;
            case R.id.sweep_wind_imageview:
                if (!online) {
                    T.make(R.string.不在线, this);
                    return;
                }
                if (!isMatch) {
                    T.make(R.string.m453请先进入功能设置重置遥控器, this);
                } else {
                    // Sends the opposite of the last painted sweep state, so a device code 3
                    // (painted as on) is answered with close.
                    if (windDirOnOff) {
                        onClickWindDirClose();
                    } else {
                        onClickWindDirOpen();
                    }
                }
                break;
            case R.id.lock_imageview:
                if (!online) {
                    T.make(R.string.不在线, this);
                    return;
                }
                if (!isMatch) {
                    T.make(R.string.m453请先进入功能设置重置遥控器, this);
                } else {
                    // lockType 0 sends lock value 1, and 1 or 2 sends 0. Units without support get
                    // a toast instead of a command.
                    if (isSupportChildLock) {
                        if (lockType == 0) {
                            onClickChidLock();
                        } else {
                            onClickChidLockClose();
                        }
                    } else {
                        T.make(R.string.m450该空调不支持童锁, this);
                    }
                }
                break;
            case R.id.sleep_imageview:
                if (!online) {
                    T.make(R.string.不在线, this);
                    return;
                }
                if (!isMatch) {
                    T.make(R.string.m453请先进入功能设置重置遥控器, this);
                } else {
                    onClickSleepEnable();
                }
                break;
            case R.id.date_last:
                minusDate();
                break;
            case R.id.date_next:
                plusDate();
                break;
            case R.id.tvTime:
                showTimePickView();
                break;
            default:

                break;
        }
    }

    /**
     * Moves nowDate back one day and reloads the chart only if MyUtils.isFutureTime reports that
     * the new day is not in the future. If nowDate cannot be parsed, dateNow stays null and is
     * passed straight to calendar.setTime.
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
        calendar.add(Calendar.DATE, -1);
        Date currenDate;
        try {
            currenDate = calendar.getTime();
            if (!MyUtils.isFutureTime(this, currenDate)){
                nowDate = dateFormat.format(calendar.getTime());
                tvTime.setText(nowDate);
                getData(nowDate);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Moves nowDate forward one day. Moving forward from today lands on a future day, so the
     * future-time check leaves nowDate and the chart unchanged. A parse failure leaves dateNow at
     * the current time, so the step starts from now.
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
        calendar.add(Calendar.DATE, 1);
        Date currenDate;
        try {
            currenDate = calendar.getTime();
            if (!MyUtils.isFutureTime(this, currenDate)){
                nowDate = dateFormat.format(calendar.getTime());
                tvTime.setText(nowDate);
                getData(nowDate);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The picker callback stores whatever date string SmartHomeUtil returns straight into nowDate.
     * minusDate and plusDate later parse it as yyyy-MM-dd.
     */
    public void showTimePickView() {
        try {
            SmartHomeUtil.showTimepickViews(this, nowDate, date -> {
                nowDate = date;
                tvTime.setText(nowDate);
                getData(nowDate);
            });
        } catch (Exception e) {e.printStackTrace();}
    }

    //预设温度
    private void jumpPreset() {
        Intent intent = new Intent(this, AirConditionPreTempActivity.class);
        intent.putExtra("devName", devName);
        intent.putExtra("devId", devSn);
        intent.putExtra("deviceType", "wukong");
        jumpTo(intent, false);
    }

    //定时配置
    private void jumpTiming() {
        Intent intent = new Intent(this, SmartDeviceTimeListActivity.class);
        intent.putExtra("devName", devName);
        intent.putExtra("devId", devSn);
        intent.putExtra("deviceType", "wukong");
        jumpTo(intent, false);
    }

    /**
     * Created on the first tap and reused afterwards, so the mode list is built once. adapter is
     * assigned only inside initView, so the setSelected call at the end of setCold expects
     * initView to have run by then.
     */
    private CommonPopupWindow coldwindow;

    private void setCold(View dropView) {
        if (coldwindow == null) {
            coldwindow = new CommonPopupWindow(this, R.layout.popuwindow_comment_list_layout, -2, -2) {
                @Override
                protected void initView() {
                    // All rows start unselected. The current mode is marked through
                    // adapter.setSelected(modePos) each time the popup opens.
                    List<AirconditionCwbean> list = new ArrayList<>();
                    for (int i = 0; i < coldArray.length; i++) {
                        AirconditionCwbean airconditionCwbean = new AirconditionCwbean();
                        airconditionCwbean.setName(coldArray[i]);
                        airconditionCwbean.setSelectBean(false);
                        airconditionCwbean.setParamId(i);
                        airconditionCwbean.setRes(coldRes[i]);
                        list.add(airconditionCwbean);
                    }
                    RecyclerView recyclerView = getContentView().findViewById(R.id.recyclerview);
                    recyclerView.setLayoutManager(new LinearLayoutManager(AirConditionNewActivity.this, LinearLayoutManager.VERTICAL, false));
                    adapter = new AirconditionSetAdapter(R.layout.item_aircondition_setting, list);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener((adapter1, view1, position) -> {
                        if (!isMatch) {
                            T.make(R.string.m453请先进入功能设置重置遥控器, AirConditionNewActivity.this);
                        } else {
                            // Row position equals the device mode code: 0 auto, 1 cool, 2 dry, 3
                            // fan, 4 heat. The popup closes only when a command was attempted, so
                            // it stays open after the not-matched toast.
                            switch (position) {
                                case 0:
                                    madeAutoMode();
                                    break;
                                case 1:
                                    madeCoodMode();
                                    break;
                                case 2:
                                    madeArefactionMode();
                                    break;
                                case 3:
                                    madeWindMode();
                                    break;
                                case 4:
                                    madeHotMode();
                                    break;
                                default:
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
        // Re-marks the current mode on every open, so the highlight follows the latest modeDesc
        // and not the state when the popup was built.
        adapter.setSelected(modePos);
        int[] location = new int[2];
        dropView.getLocationOnScreen(location);
        coldwindow.showAsDropDown(dropView, 0, 0);
    }

    /**
     * Created on the first tap like coldwindow. windAdapter is assigned inside its initView.
     */
    private CommonPopupWindow windwindow;
    private AirconditionSetAdapter windAdapter;
    private AirconditionSetAdapter adapter;

    private void setWind(View dropView) {
        if (windwindow == null) {
            windwindow = new CommonPopupWindow(this, R.layout.popuwindow_comment_list_layout, -2, -2) {
                @Override
                protected void initView() {
                    List<AirconditionCwbean> list = new ArrayList<>();
                    for (int i = 0; i < windArray.length; i++) {
                        AirconditionCwbean airconditionCwbean = new AirconditionCwbean();
                        airconditionCwbean.setName(windArray[i]);
                        // Unlike the mode list, the row for windPos is already marked while the
                        // list is built, and setSelected marks it again on every open.
                        if (i == windPos) {
                            airconditionCwbean.setSelectBean(true);
                        } else {
                            airconditionCwbean.setSelectBean(false);
                        }
                        airconditionCwbean.setParamId(i);
                        airconditionCwbean.setRes(windRes[i]);
                        list.add(airconditionCwbean);
                    }
                    RecyclerView recyclerView = getContentView().findViewById(R.id.recyclerview);
                    recyclerView.setLayoutManager(new LinearLayoutManager(AirConditionNewActivity.this, LinearLayoutManager.VERTICAL, false));
                    windAdapter = new AirconditionSetAdapter(R.layout.item_aircondition_setting, list);
                    recyclerView.setAdapter(windAdapter);
                    windAdapter.setOnItemClickListener((adapter1, view1, position) -> {
                        if (!isMatch) {
                            T.make(R.string.m453请先进入功能设置重置遥控器, AirConditionNewActivity.this);
                        } else {
                            // Maps row to gear code: row 0 (strong) sends 1, row 1 (medium) sends
                            // 2, row 2 (low) sends 3 and row 3 (auto) sends 0. This is the inverse
                            // of windPowerDesc.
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
                                default:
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
        dropView.getLocationOnScreen(location);
        windwindow.showAsDropDown(dropView, 0, 0);
    }

    /**
     * Opens the settings screen with the serial, handle, names and roomId. The handle is 0 if none
     * was matched yet.
     */
    private void toSetFun() {
        Intent intent = new Intent(this, AirConditionSetActivity.class);
        intent.putExtra("devSn", devSn);
        intent.putExtra("handle", handle);
        intent.putExtra("devName", devName);
        intent.putExtra("roomName", roomName);
        intent.putExtra("roomId", roomId);
        startActivity(intent);
    }

    /**
     * Opens the energy detail screen for the same device and handle.
     */
    private void toEnegyDetail(){
        Intent intent = new Intent(this, AirConditiondpsActivity.class);
        intent.putExtra("devSn", devSn);
        intent.putExtra("handle", handle);
        intent.putExtra("devName", devName);
        startActivity(intent);
    }

    /**
     * The dial has touch disabled in initViews, so these progress callbacks have nothing to act
     * on.
     */
    @Override
    public void onProgressChanged(float progress) {

    }

    @Override
    public void onStartTrackingTouch() {

    }

    @Override
    public void onStopTrackingTouch(float progress) {

    }

    /**
     * Starts from the kit's current set temperature rather than the number on screen and sends one
     * degree more only while it is below 30. For example, 29 is sent as 30, and at 30 nothing is
     * sent.
     */
    public void onClickTempUp() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            byte temp = info.air_work_stat.temp;
            if (temp < 30) {
                acKit.acSetTemp(handle, ++temp);
            }
        }
    }

    /**
     * Sends one degree less only while the current value is above 16, so 16 is the floor.
     */
    public void onClickTempDown() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            byte temp = info.air_work_stat.temp;
            if (temp > 16) {
                acKit.acSetTemp(handle, --temp);
            }
        }
    }

    /**
     * Each mode setter reads the unit info only to make sure the kit has state for handle, then
     * sends the fixed mode code (cool is 1).
     */
    public void madeCoodMode() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetMode(handle, (byte) 1);
        }
    }

    /**
     * Auto is mode code 0, the same index as the first popup row.
     */
    public void madeAutoMode() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetMode(handle, (byte) 0);
        }
    }

    /**
     * Fan-only is mode code 3.
     */
    public void madeWindMode() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetMode(handle, (byte) 3);
        }
    }

    /**
     * Dry is mode code 2.
     */
    public void madeArefactionMode() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetMode(handle, (byte) 2);
        }
    }

    /**
     * Heat is mode code 4.
     */
    public void madeHotMode() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetMode(handle, (byte) 4);
        }
    }

    /**
     * Strong is gear code 1. windPowerDesc maps that code back to windArray[0].
     */
    public void windPowerH() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetWindGear(handle, (byte) 1);
        }
    }

    /**
     * Medium is gear code 2.
     */
    public void windPowerM() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetWindGear(handle, (byte) 2);
        }
    }

    /**
     * Low is gear code 3.
     */
    public void windPowerL() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetWindGear(handle, (byte) 3);
        }
    }

    /**
     * Auto is gear code 0.
     */
    public void windPowerA() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetWindGear(handle, (byte) 0);
        }
    }

    /**
     * Toggles from the kit's reported power state, not from the icon on screen.
     */
    public void onClickPower() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetPower(handle, !info.air_work_stat.onoff);
        }
    }

    /**
     * Sends wind direction 0 (sweep off). Sweep on is sent as 1, while windDirectDesc also treats
     * a reported 3 as on.
     */
    public void onClickWindDirClose() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetWindDirection(handle, (byte) 0);
        }
    }

    public void onClickWindDirOpen() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetWindDirection(handle, (byte) 1);
        }
    }

    /**
     * Lock is sent as 1 and unlock as 0. These match the child_lock_value cases in childLockDesc.
     */
    public void onClickChidLock() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetChildLock(handle, (byte) 1);
        }
    }

    public void onClickChidLockClose() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetChildLock(handle, (byte) 0);
        }
    }

    /**
     * Enables smart sleep, then sets on=true on the sleep parameters object from smartGetInfo and
     * sends that object back through smartSetSleepParam.
     */
    public void onClickSleep() {
        ClibSmartInfo smartInfo = acKit.smartGetInfo(handle);
        if (smartInfo != null) {
            acKit.smartSetSleepEnable(handle, true);
            ClibAirconSmartSleepParam smart_sleep_info=smartInfo.smart_sleep_info;
            smart_sleep_info.on=true;
            acKit.smartSetSleepParam(handle,smart_sleep_info);
        }
    }

    /**
     * Toggles smart sleep from the kit's reported flag. The icon changes once smartSleep runs in
     * the next refreshDesc.
     */
    public void onClickSleepEnable() {
        ClibSmartInfo smartInfo = acKit.smartGetInfo(handle);
        if (smartInfo != null) {
            acKit.smartSetSleepEnable(handle, !smartInfo.smart_sleep_enable);
        }
    }
    /**
     * Keeps devName in step with a rename, so the title and the extras passed to later screens use
     * the new name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditSuccess(DevEditNameBean msg) {
        devName = msg.getName();
        tvTitle.setText(devName);
    }
    /**
     * Closes the screen for any type-1 message with devType "wukong", without comparing the
     * message's device id to devSn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        if (msg.getType() == 1 && "wukong".equals(msg.getDevType())) {
            finish();
        }
    }

    /**
     * Enables device commands at once. The next refreshDesc can set isMatch back to is_match_code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMatch(AirConditionMatchBean msg) {
        isMatch=true;
    }

    /**
     * Unregisters from EventBus to match the registration in onCreate. Kit events were already
     * dropped in onStop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
