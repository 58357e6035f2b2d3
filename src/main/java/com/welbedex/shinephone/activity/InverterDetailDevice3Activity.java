/*
 * Shows one inverter's detail screen: a header with serial, model, status, today's and total
 * energy, and current against nominal power on an animated ring, plus one chart whose period is
 * picked with a radio group. onCreate binds the views, reads the intent extras, then posts two
 * requests: getOtherDeviceParams fills the header and starts the ring animation, and
 * refreshCurveParam decides which period buttons show and which data types can be picked. Chart
 * state lives in index, type, mUnit and nowDate; a change of period, date or data type goes
 * through getRealTimeData into refreshChart, which draws into lineChart for days or barChart
 * otherwise. Timer threads raise progress and send messages to mHandler, which reach callBack to
 * move the ring. EventBus messages rename or close the screen, and sticky beans carry the device's
 * identity to the screens opened from here.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.welbedex.shinephone.bean.CurveParameterBean;
import com.welbedex.shinephone.bean.EventJumpBean;
import com.welbedex.shinephone.bean.OtherInvParamBean;
import com.welbedex.shinephone.bean.OtherInverterParamBean;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.handler.BaseHandlerCallBack;
import com.welbedex.shinephone.handler.NoLeakHandler;
import com.welbedex.shinephone.tool.RoundProgressBar;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SpanableStringUtils;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 其它机型详情
 */

public class InverterDetailDevice3Activity extends DemoBase implements RadioGroup.OnCheckedChangeListener, BaseHandlerCallBack {

    /**
     * Clicking this steps the selected date back through minusDate.
     */
    @BindView(R.id.btnadvance)
    FrameLayout btnadvance;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Clicking this steps the selected date forward through plusDate.
     */
    @BindView(R.id.btnback)
    FrameLayout btnback;

    /**
     * Handle returned by ButterKnife.bind in onCreate.
     */
    private Unbinder bind;
    @BindView(R.id.ll_power)
    LinearLayout llPower;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;
    @BindView(R.id.tv_sn_value)
    TextView tvSnValue;
    @BindView(R.id.tv_model_value)
    TextView tvModelValue;
    @BindView(R.id.tv_ele_today)
    TextView tvEleToday;
    @BindView(R.id.tv_ele_total)
    TextView tvEleTotal;
    /**
     * Ring showing current power as a percent of nominal power; callBack moves it one step per
     * timer tick.
     */
    @BindView(R.id.roundProgressBar1)
    RoundProgressBar roundProgressBar1;
    @BindView(R.id.tv_current_power)
    TextView tvCurrentPower;
    @BindView(R.id.power_units)
    TextView powerUnits;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.chartsview)
    LinearLayout chartsview;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rg_date)
    RadioGroup rgDate;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    /**
     * Shows the selected date trimmed to the current period; tapping it opens the date picker.
     */
    @BindView(R.id.txData)
    TextView txData;
    /**
     * Date navigation row; onCheckedChanged makes it INVISIBLE, keeping its space, only for the
     * total period.
     */
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.fl_full)
    FrameLayout flFull;
    @BindView(R.id.tv_rate_power)
    TextView tvRatePower;
    /**
     * Value the ring has reached, shared by the timer tasks and callBack; it is only ever
     * increased, so a target at or below it stops a new timer task on its first tick.
     */
    private int progress = 0;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Selected date, always kept in full yyyy-MM-dd form; getRealTimeData trims a local copy to
     * month or year, so date stepping can always parse this field.
     */
    private String nowDate;
    /**
     * Format for nowDate; initVeiws and onCheckedChanged use it to reset the selection to today.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Built by initUrlOrString and read by initModel.
     */
    private String modelUrl;
    /**
     * Built by initUrlOrString with the date current at that moment and read by initData; later
     * date changes do not rebuild it.
     */
    private String dataUrl;
    /**
     * Data type code sent as "type" with each chart request; setTextTypes and the type picker
     * replace it with the chosen curve entry's type.
     */
    private String type = "1";//图表分类 页面从1开始
    private String status;//设备状态
    private String model;//机型
    private String deviceId;
    private String datalogSn;
    private String inverterDeviceType;
    private String inverterType;
    private String deviceAilas;
    private String snominalPower;
    private List<ArrayList<Entry>> dataListLine;
    private List<List<BarEntry>> dataListBar;
    private LineChart lineChart;
    private BarChart barChart;
    /**
     * Chart period: 1 day, 2 month, 3 year, 4 total. It drives date stepping, date trimming, which
     * chart is drawn, and the dataType sent (index - 1).
     */
    int index = 1;
    @BindView(R.id.ll_all_params)
    LinearLayout llAllParams;
    private boolean lost;
    private NoLeakHandler mHandler;
    /**
     * Device type from the "deviceType" extra, sent with every request.
     */
    private String deviceBeanType;
    private int deviceStatus;
    private List<String> dataTypeKeys = new ArrayList<>();

    @BindView(R.id.radio_button22)
    RadioButton mRadioButton22;
    @BindView(R.id.radio_button33)
    RadioButton mRadioButton33;
    @BindView(R.id.radio_button44)
    RadioButton mRadioButton44;

    /**
     * Curve parameters from refreshCurveParam; while null, setTextTypes hides the data-type row
     * and the picker has no options.
     */
    private CurveParameterBean mCurveBean;
    /**
     * Device parameters from getOtherDeviceParams; showParams copies its version fields only when
     * this is non-null.
     */
    private OtherInverterParamBean mParamBean;
    /**
     * Unit shown beside the chart; onCheckedChanged sets W for day and kWh otherwise, and a curve
     * entry's unit then replaces it.
     */
    private String mUnit = "W";
    /**
     * Data types offered for the current period, in the order shown by showPickView; setTextTypes
     * picks entry 0 as the default.
     */
    private List<CurveParameterBean.ObjBean.TotalBean>  mTypeList;
    /**
     * Status label passed in by the caller and shown as is.
     */
    private String deviceStatusText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inverter_detail_device3);
        bind = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The layout's tabs are cleared and one real-time data tab is added in their place.
        String tableItem = getString(R.string.m实时) + " " + getString(R.string.inverter_data);
        tlTab.removeAllTabs();
        TabLayout.Tab real = tlTab.newTab();
        real.setText(tableItem);
        tlTab.addTab(real);

        // initVeiws must run first: it creates mHandler, lineChart and nowDate, which initIntent's
        // URL building and both requests' callbacks read. initIntent must in turn come before the
        // requests because they send deviceId and the type extras.
        initVeiws();
        initIntent();
        getOtherDeviceParams();
        refreshCurveParam();
    }



    /**
     * Posts device type, inverter type and language. On result 1 it stores the bean, shows or
     * hides the period buttons through setTextTypes(-1), then checks the day button.
     * RadioGroup.check fires onCheckedChanged when the checked id changes, and that call loads the
     * day data types and the first chart. Other results show the server message; parse errors are
     * printed and dropped.
     */
    public void refreshCurveParam() {
        PostUtil.post(Urlsutil.getCurveParameter(), new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> params) {
                params.put("deviceType", deviceBeanType);
                params.put("invType", inverterType);
                params.put("language", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String json) {
                try {
                    mCurveBean = new Gson().fromJson(json, CurveParameterBean.class);
                    if (mCurveBean.getResult() == 1) {
                        setTextTypes(-1);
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
     * 获取其它机型参数
     */
    public void getOtherDeviceParams() {
        // Posts device type, inverter type and id, then fills model, energy, power and nominal
        // power in the header and animates the ring up to the power percentage.
        PostUtil.post(Urlsutil.getOtherInvParams(), new PostUtil.postListener() {
            // Ring target in percent; it stays 0 unless both power and nominal power parse to
            // non-zero values.
            private int c;

            @Override
            public void Params(Map<String, String> params) {
                params.put("deviceType", deviceBeanType);
                params.put("invType", inverterType);
                params.put("id", deviceId);
            }

            @Override
            public void success(String json) {
                mParamBean = new Gson().fromJson(json, OtherInverterParamBean.class);
                if (mParamBean != null) {
                    model = mParamBean.getInverterType();
                    tvModelValue.setText(model);
                    //当天发电量
                    String seToday = mParamBean.getEToday();
                    //总发电量
                    String seTotal = mParamBean.getETotal();
                    snominalPower = mParamBean.getNominalPower();
                    //power 实时功率
                    String spower = mParamBean.getPower();
                    SpannableStringBuilder ambulanceAmbulanceT;
                    // Energy above 10000 kWh is shown in MWh with two decimals: 12345 becomes
                    // divide(12345, 1000, 2) = 12.35 MWh. Values up to 10000 are shown as
                    // received, in kWh.
                    double d = Double.parseDouble(seToday);
                    if (d > 10000) {
                        ambulanceAmbulanceT = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser)).append(" ").append(String.valueOf(divide(d, 1000, 2))).setBold(true).append("MWh").setProportion(0.8F).create();
                    } else {
                        ambulanceAmbulanceT = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser)).append(" ").append(seToday).setBold(true).append("kWh").setProportion(0.8F).create();
                    }
                    tvEleToday.setText(ambulanceAmbulanceT);
                    SpannableStringBuilder ambulanceAmbulanceT1;
                    d = Double.parseDouble(seTotal);
                    if (d > 10000) {
                        ambulanceAmbulanceT1 = SpanableStringUtils.getSpanableBuilder(getString(R.string.inverter_allquantity)).append(" ").append(String.valueOf(divide(d, 1000, 2))).setBold(true).append("MWh").setProportion(0.8F).create();
                    } else {
                        ambulanceAmbulanceT1 = SpanableStringUtils.getSpanableBuilder(getString(R.string.inverter_allquantity)).append(" ").append(seTotal).setBold(true).append("kWh").setProportion(0.8F).create();
                    }
                    tvEleTotal.setText(ambulanceAmbulanceT1);
                    SpannableStringBuilder power = SpanableStringUtils
                            .getSpanableBuilder(spower).setBold(true).append("w").setmTextColor(ContextCompat.getColor(InverterDetailDevice3Activity.this, R.color.title_3)).setProportion(0.5f).create();
                    tvCurrentPower.setText(power);
                    // Nominal power is shown as the raw string after the label, with no unit
                    // added.
                    String string = getString(R.string.inverterdevicedata_power) + ":" + snominalPower;
                    tvRatePower.setText(string);
                    // Percent is power * 100 / nominal, truncated: power 1500 with nominal 5000
                    // gives 150000 / 5000 = 30. The non-zero check keeps a zero nominal power out
                    // of the division.
                    double a = Double.parseDouble(spower) * 100;//当前功率
                    double b = Double.parseDouble(snominalPower);// 装机容量
                    if (a != 0 && b != 0) {
                        c = (int) (a / b);
                    }
                }
                // Runs every 10 ms from now: each tick raises progress by one and sends it as what
                // = 1 to mHandler until progress reaches c, then cancels itself. From 0 to 30 this
                // takes about 300 ms. It is scheduled even when the bean is null, in which case c
                // is 0 and the first tick ends it.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (progress < c) {
                            progress++;
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = progress;
                            mHandler.sendMessage(msg);
                        } else {
                            //结束本次定时
                            this.cancel();
                        }
                    }
                }, 0, 10);
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    /**
     * Shows the waiting dialog, GETs modelUrl and shows its "inverterType" as the model; parse
     * errors are printed.
     */
    private void initModel() {
        Mydialog.Show(this, "");
        GetUtil.get(modelUrl, new GetUtil.GetListener() {
            @Override
            public void error(String json) {

            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    model = jsonObject.optString("inverterType");
                    tvModelValue.setText(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 实时数据
     */
    private void initRealTimeData() {


    }


    /**
     * Starts the energy lines at 0 kWh so the header has values before the parameters arrive.
     */
    private void initVeiws() {
        tvTitle.setText(R.string.all_interver);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
        tvRight.setVisibility(View.INVISIBLE);

        SpannableStringBuilder ambulanceAmbulanceT = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser)).append(" ").append(String.valueOf(0)).setBold(true).append("kWh").setProportion(0.8F).create();
        tvEleToday.setText(ambulanceAmbulanceT);
        SpannableStringBuilder ambulanceAmbulanceT1 = SpanableStringUtils.getSpanableBuilder(getString(R.string.inverter_allquantity)).append(" ").append(String.valueOf(0)).setBold(true).append("kWh").setProportion(0.8F).create();
        tvEleTotal.setText(ambulanceAmbulanceT1);


        // The listener must be set before refreshCurveParam checks the day button, or the first
        // chart would never load.
        rgDate.setOnCheckedChangeListener(this);
        //实例化当前时间
        Date date = new Date();
        nowDate = sdf.format(date);
        txData.setText(nowDate);
        // Timer tasks started by the data callbacks send progress messages here.
        mHandler = new NoLeakHandler<>(this);

        // Day is the starting period, so a line chart is created first.
        addLineChart();


        // When Cons.isflag holds and Constant.isOss2Server does not, the all-params row, fl_full
        // and the bottom bar are hidden; onViewClicked checks the same condition to block those
        // actions with a toast.
        if(Cons.isflag && !Constant.isOss2Server){
            MyUtils.hideAllView(View.GONE,llAllParams,flFull,llBottom);
        }
    }

    /**
     * Swaps the chart container's content for a new LineChart and styles it. barChart still points
     * at the removed view afterwards, so onCheckedChanged adds a new bar chart whenever it leaves
     * the day period.
     */
    private void addLineChart() {
        chartsview.removeAllViews();
        lineChart = new LineChart(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lineChart.setLayoutParams(params);
        chartsview.addView(lineChart);
        initLineChart();
    }

    /**
     * Swaps the container's content for a new BarChart, which refreshChart draws into for every
     * period other than day.
     */
    public void addBarChart() {
        chartsview.removeAllViews();
        barChart = new BarChart(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        barChart.setLayoutParams(params);
        chartsview.addView(barChart);
        initBarChart();
    }

    private void initLineChart() {
        MyUtils.initLineChart(this, lineChart, 0, "",
                true, R.color.grid_bg_white, true,
                R.color.grid_bg_white, true, R.color.note_bg_white,
                R.color.grid_bg_white, R.color.grid_bg_white, R.color.highLightColor, true, R.string.m4, R.string.m5);
        // Allows horizontal pinch zoom on top of the shared line chart styling.
        lineChart.setScaleXEnabled(true);
    }

    private void initBarChart() {
        MyUtils.initBarChart(this, barChart, "", true,
                R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white,
                true, R.color.grid_bg_white,
                true, R.color.grid_bg_white, R.color.highLightColor);
    }

    /**
     * Reads the device identity from the extras; with no extras every field stays null. It then
     * builds URLs and fills the header, so it must run after nowDate is set.
     */
    private void initIntent() {
        Intent mIntent = getIntent();
        Bundle bundle = mIntent.getExtras();
        if (bundle != null) {
            deviceId = bundle.getString("id");
            datalogSn = bundle.getString("datalogSn");
            deviceAilas = bundle.getString("deviceAilas");
            inverterType = bundle.getString("invType");
            // "status" defaults to an empty string and "lost" to false; "deviceStatus" takes
            // getInt's default 0 when missing.
            status = bundle.getString("status", "");
            lost = bundle.getBoolean("lost", false);
            deviceStatus = bundle.getInt("deviceStatus");
            deviceStatusText = bundle.getString("deviceStatusText");
            deviceBeanType = bundle.getString("deviceType");
        }
        initUrlOrString();
        initString();
        refreshUI();
    }

    private void refreshUI(){
        // The serial field shows deviceId, not datalogSn.
        tvSnValue.setText(deviceId);//序列号显示
        powerUnits.setText(mUnit);//单位
        tvDeviceStatus.setText(deviceStatusText);
        tvTitle.setText(deviceAilas);
    }

    /**
     * dataUrl becomes getInverterData + "&id=" + deviceId + "&type=1&date=" + nowDate, and
     * modelUrl becomes getInverterParams + "&inverterId=" + deviceId.
     */
    private void initUrlOrString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(new Urlsutil().getInverterData).append("&id=");
        // Fixed device type that controlIntent passes to the settings screen.
        inverterDeviceType = "inverter";
        modelUrl = new Urlsutil().getInverterParams + "&inverterId=" + deviceId;
        stringBuilder.append(deviceId).append("&type=").append(1).append("&date=").append(nowDate);
        dataUrl = stringBuilder.toString();
    }

    private void initString() {
    }

    /**
     * 实时数据
     */
    private void initData() {
        // GETs dataUrl and fills the same header fields and ring animation as
        // getOtherDeviceParams, with the same MWh switch and percent math.
        GetUtil.get(dataUrl, new GetUtil.GetListener() {
            private int c;

            @Override
            public void success(String json) {
                // The waiting dialog opened by initModel is closed here.
                Mydialog.Dismiss();
                try {
                    // A body shorter than 30 characters is read as an error envelope: msg "501"
                    // shows the inverter-missing toast and any other short body is dropped. The
                    // timer below still starts with c at 0 and stops on its first tick.
                    if (json.length() < 30) {
                        JSONObject jsonObject = new JSONObject(json);
                        String result = jsonObject.getString("msg");
                        if (result.equals("501")) {
                            toast(R.string.inverter_inexistence);
                        }
                    } else {
                        JSONObject jsonObject = new JSONObject(json);
                        //当天发电量
                        String seToday = jsonObject.optString("eToday");
                        //总发电量
                        String seTotal = jsonObject.optString("eTotal");
                        snominalPower = jsonObject.optString("nominalPower");
                        //power 实时功率
                        String spower = jsonObject.optString("power");
                        SpannableStringBuilder ambulanceAmbulanceT;
                        double d = Double.parseDouble(seToday);
                        if (d > 10000) {
                            ambulanceAmbulanceT = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser)).append(" ").append(String.valueOf(divide(d, 1000, 2))).setBold(true).append("MWh").setProportion(0.8F).create();
                        } else {
                            ambulanceAmbulanceT = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser)).append(" ").append(seToday).setBold(true).append("kWh").setProportion(0.8F).create();
                        }
                        tvEleToday.setText(ambulanceAmbulanceT);
                        SpannableStringBuilder ambulanceAmbulanceT1;
                        d = Double.parseDouble(seTotal);
                        if (d > 10000) {
                            ambulanceAmbulanceT1 = SpanableStringUtils.getSpanableBuilder(getString(R.string.inverter_allquantity)).append(" ").append(String.valueOf(divide(d, 1000, 2))).setBold(true).append("MWh").setProportion(0.8F).create();
                        } else {
                            ambulanceAmbulanceT1 = SpanableStringUtils.getSpanableBuilder(getString(R.string.inverter_allquantity)).append(" ").append(seTotal).setBold(true).append("kWh").setProportion(0.8F).create();
                        }
                        tvEleTotal.setText(ambulanceAmbulanceT1);
                        SpannableStringBuilder power = SpanableStringUtils
                                .getSpanableBuilder(spower).setBold(true).append("w").setmTextColor(ContextCompat.getColor(InverterDetailDevice3Activity.this, R.color.title_3)).setProportion(0.5f).create();
                        tvCurrentPower.setText(power);
                        String string = getString(R.string.inverterdevicedata_power) + ":" + snominalPower;
                        tvRatePower.setText(string);
                        double a = Double.parseDouble(spower) * 100;//当前功率
                        double b = Double.parseDouble(snominalPower);// 装机容量
                        if (a != 0 && b != 0) {
                            c = (int) (a / b);
                        }
                    }
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (progress < c) {
                                progress++;
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = progress;
                                mHandler.sendMessage(msg);
                            } else {
                                //结束本次定时
                                this.cancel();
                            }
                        }
                    }, 0, 10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {
            }
        });


    }

    /**
     * Converts v1 through Double.toString so BigDecimal starts from the decimal text, not the
     * binary double, then rounds HALF_UP to scale places: 12.345 at scale 2 gives 12.35. v2 = 0
     * would throw ArithmeticException; every call here passes 1000.
     */
    public double divide(double v1, int v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(v2 + "");
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * Unregistering stops the rename and delete events. Clearing the handler drops queued progress
     * messages so callBack does not run on a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Clicks from the views listed in the annotation arrive here, and the switch dispatches on the
     * view's id.
     */
    @OnClick({2131231783, 2131232439, 2131234794, 2131232551, 2131230936, 2131230935, 2131232522, 2131232471,
            2131232482, 2131231371, 2131234031})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_power:
                showPickView();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.fl_full:
                // fl_full, ll_control, ll_edit, ll_log and ll_all_params are blocked by the same
                // flag check that initVeiws uses to hide views.
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                OtherInvParamBean bean = new OtherInvParamBean();
                bean.setDeviceSn(deviceId);
                bean.setDeviceType(deviceBeanType);
                bean.setInvType(inverterType);
                // Posted as sticky so the screen started next can still receive it after it
                // registers.
                EventBus.getDefault().postSticky(bean);
                jumpTo(InverterdpsOtherActivity.class, false);
                break;
            case R.id.btnback:
                plusDate();
                break;
            case R.id.txData:
                showTimePickView();
                break;
            case R.id.btnadvance:
                minusDate();
                break;

            case R.id.ll_control:
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                startActivity(controlIntent());
                break;
            case R.id.ll_edit:
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                // A successful rename comes back through the DeviceEditNameSucessMsg subscriber
                // below.
                Intent intent1 = new Intent(this, EditDeviceActivity.class);
                intent1.putExtra("deviceId", deviceId);
                intent1.putExtra("deviceType", deviceBeanType);
                intent1.putExtra("invType", String.valueOf(inverterType));
                intent1.putExtra("deviceAilas", deviceAilas);
                startActivity(intent1);
                break;
            case R.id.ll_log:
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                // Sticky bean carrying the device identity to the event list screen opened next.
                EventJumpBean eventJumpBean = new EventJumpBean();
                eventJumpBean.setDeviceSn(deviceId);
                eventJumpBean.setDeviceType(deviceBeanType);
                eventJumpBean.setInvType(inverterType);
                EventBus.getDefault().postSticky(eventJumpBean);
                jumpTo(OverViewEventOtherActivity.class, false);
                break;
            case R.id.ll_all_params:
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                showParams();
                break;
            default:
                break;
        }
    }


    /** The settings screen of this inverter (a subclass for another family names its own). */
    protected Intent controlIntent() {
        Intent intent = new Intent(this, InverterSet2Activity.class);
        Bundle bundle = new Bundle();
        // The settings screen receives deviceId as "inverterId" and the fixed "inverter" as
        // "deviceType".
        bundle.putString("inverterId", deviceId);
        bundle.putString("deviceType", inverterDeviceType);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Parses nowDate and moves it back by one unit of the current period: a day, a month or a
     * year; total (index 4) does nothing. The step is applied and the chart reloaded only when
     * MyUtils.isFutureTime reports the new date as not in the future.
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
        Date currenDate;
        switch (index) {
            case 1:
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                try {
                    currenDate = calendar.getTime();
                    boolean isFuture =  MyUtils.isFutureTime(this,currenDate);
                    if(!isFuture){
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);//获取实时数据和图表
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Calendar.add clamps the day: from the 31st of a month, one month back lands on
                // the last day of the previous month.
                calendar.add(Calendar.MONTH, -1);
                try {
                    currenDate = calendar.getTime();
                    boolean isFuture =  MyUtils.isFutureTime(this,currenDate);
                    if(!isFuture){
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);//获取实时数据和图表
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                calendar.add(Calendar.YEAR, -1);
                try {
                    currenDate = calendar.getTime();
                    boolean isFuture =  MyUtils.isFutureTime(this,currenDate);
                    if(!isFuture){
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);//获取实时数据和图表
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Moves nowDate forward by one unit of the current period and reloads only when isFutureTime
     * does not report the new date as future. On the current day in day mode, a step forward is
     * refused and nothing changes.
     */
    private void plusDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Starts at now, so if parsing fails the step is taken from today.
        Date dateNow = new Date();
        try {
            dateNow = dateFormat.parse(nowDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateNow);
        Date currenDate;
        switch (index) {
            case 1:
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                try {
                    currenDate = calendar.getTime();
                    boolean isFuture =  MyUtils.isFutureTime(this,currenDate);
                    if(!isFuture){
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);//获取实时数据和图表
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Moving to day 1 before adding a month lands on the first of the next month. This
                // avoids end-of-month clamping and lets the future check look at the month's first
                // day.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MONTH, 1);
                try {
                    currenDate = calendar.getTime();
                    boolean isFuture =  MyUtils.isFutureTime(this,currenDate);
                    if(!isFuture){
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);//获取实时数据和图表
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // Moving to the first day of the year before adding one lets a step reach the next
                // year as soon as its first day is not in the future.
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                calendar.add(Calendar.YEAR, 1);
                try {
                    currenDate = calendar.getTime();
                    boolean isFuture =  MyUtils.isFutureTime(this,currenDate);
                    if(!isFuture){
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);//获取实时数据和图表
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Bundles the identity, nominal power and model into a sticky bean for the device data screen.
     * The version fields are added only after getOtherDeviceParams has stored its bean; otherwise
     * they stay unset.
     */
    private void showParams() {
        OtherInvParamBean bean = new OtherInvParamBean();
        bean.setDeviceSn(deviceId);
        bean.setDeviceType(deviceBeanType);
        bean.setInvType(inverterType);
        bean.setDatalogSn(datalogSn);
        bean.setNominalPower(snominalPower);
        bean.setInverterType(model);
        if (mParamBean != null) {
            bean.setFwVersion(mParamBean.getNewBean().getFwVersion());
            bean.setInnerVersion(mParamBean.getNewBean().getInnerVersion());
            bean.setModelText(mParamBean.getNewBean().getModelText());
            bean.setCommunicationVersion(mParamBean.getNewBean().getCommunicationVersion());
        }
        EventBus.getDefault().postSticky(bean);
        jumpTo(NewInverterdevicedataOtherActivity.class, false);

    }



    //时间选择器
    public void showTimePickView() {


        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        // The picker opens at the system's current date, not at nowDate. A picked future date is
        // ignored; otherwise the full date is stored and getRealTimeData trims it for the period.
        TimePickerView pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            boolean isFuture =  MyUtils.isFutureTime(this,date);
            if(!isFuture){
                // Formats with the configuration's locale, while sdf uses the default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", getResources().getConfiguration().locale);
                nowDate = sdf.format(date);
                getRealTimeData(nowDate);
            }

        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText(getString(R.string.all_no))//取消按钮文字
                .setSubmitText(getString(R.string.all_ok))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText(getString(R.string.m596选择时间))//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(0xFF333333)//标题文字颜色
                .setSubmitColor(0xFF009CFF)//确定按钮文字颜色
                .setCancelColor(0xFF666666)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setDividerColor(0xFF666666)//分割线颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setTextColorCenter(0xFF666666)//滚轮文字颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间

                .setLabel(getString(R.string.all_time_year)
                        , getString(R.string.all_time_month)
                        , getString(R.string.all_time_day)
                        , "", "", "")//年月日标签
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvCustomTime.show();
    }

    /**
     * Does nothing when the current period has no data types. Picking one updates unit, type and
     * label, then reloads the chart for the selected date.
     */
    public void showPickView() {
        if(mTypeList == null || mTypeList.size() <=0) return;
        OptionsPickerView<CurveParameterBean.ObjBean.TotalBean> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                CurveParameterBean.ObjBean.TotalBean bean = mTypeList.get(options1);
                mUnit = bean.getUnit();
                type = bean.getType();
                tvPower.setText(bean.getName());
                getRealTimeData(nowDate);
            }
        })
                .setTitleText("")
                .setCancelText(getString(R.string.all_no))//取消按钮文字
                .setSubmitText(getString(R.string.all_ok))//确认按钮文字
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setTitleColor(0xFF333333)//标题文字颜色
                .setSubmitColor(0xFF009CFF)//确定按钮文字颜色
                .setCancelColor(0xFF666666)//取消按钮文字颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setTitleSize(22)
                .setDividerColor(0xFF666666)//分割线颜色
                .setTextColorCenter(0xFF666666)//滚轮文字颜色
                .build();
        pvOptions.setPicker(mTypeList);//一级选择器
        pvOptions.show();
    }


    /**
     * 刷新时间日期
     * nowDate = 2015-08-21
     **/
    private void getRealTimeData(String date) {
        // Trims a local copy of the date by period: "y-m-d" stays as is for day, becomes "y-m" for
        // month, and becomes "y" for year and total. nowDate itself stays in full form.
        String[] ymd = date.split("-");
        switch (index) {
            case 1:
                refreshChart(date);//刷新图表
                break;
            case 2:
                date = ymd[0] + "-" + ymd[1];
                refreshChart(date);//刷新图表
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
        //设置刷新日期
        txData.setText(date);


    }
    /**
     * Posts device type, inverter type, id, the trimmed date, dataType = index - 1 (0 day, 1
     * month, 2 year, 3 total) and the selected type. Only result 1 updates the chart, using the
     * lineChart or barChart that is current when the reply arrives.
     */
    public void refreshChart(String date) {
        powerUnits.setText(mUnit);
        if(index == 1){
            PostUtil.post(Urlsutil.getOtherInvEnergy(), new PostUtil.postListener() {

                @Override
                public void Params(Map<String, String> params) {
                    params.put("deviceType", deviceBeanType);
                    params.put("invType", inverterType);
                    params.put("id", deviceId);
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
                            JSONObject object = jsonObject.getJSONObject("obj");
                            JSONObject jsonObject2 = object.getJSONObject("charts");
                            dataListLine = new ArrayList<>();
                            // The parse helper receives a list seeded with one empty series and
                            // returns the list to draw, here a single line series from obj.charts.
                            dataListLine.add(new ArrayList<>());
                            dataListLine = MyUtils.parseLineChart1Data(dataListLine, jsonObject2, 1);

                            MyUtils.setLineChartData(InverterDetailDevice3Activity.this, lineChart, dataListLine,
                                    new int[]{R.color.chart_green_click_line}, new int[]{R.color.chart_green_normal_line},
                                    1, R.color.note_bg_white);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void LoginError(String str) {

                }
            });
        }else{
            PostUtil.post(Urlsutil.getOtherInvEnergy(), new PostUtil.postListener() {

                @Override
                public void Params(Map<String, String> params) {
                    params.put("deviceType", deviceBeanType);
                    params.put("invType", inverterType);
                    params.put("id", deviceId);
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
                            // Same seeding as the day branch, giving a single bar series read from
                            // obj.charts.
                            dataListBar = new ArrayList<>();
                            dataListBar.add(new ArrayList<>());
                            dataListBar = MyUtils.parseBarChart1Data(dataListBar, jsonObject.getJSONObject("obj").getJSONObject("charts"), 1);

                            MyUtils.setBarChartData(InverterDetailDevice3Activity.this, barChart, dataListBar,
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

    }

    /**
     * GETs url and draws its "invPacData" object as one line series into lineChart.
     */
    public void setLineChart(String url) {
        GetUtil.get(url, new GetUtil.GetListener() {

            @Override
            public void error(String json) {
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject jsonObject2 = jsonObject.getJSONObject("invPacData");
                    dataListLine = new ArrayList<>();
                    dataListLine.add(new ArrayList<>());
                    dataListLine = MyUtils.parseLineChart1Data(dataListLine, jsonObject2, 1);

                    MyUtils.setLineChartData(InverterDetailDevice3Activity.this, lineChart, dataListLine,
                            new int[]{R.color.chart_green_click_line}, new int[]{R.color.chart_green_normal_line},
                            1, R.color.note_bg_white);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * GETs url and draws the whole response object as one bar series into barChart.
     */
    public void setBarChart(String url) {
        GetUtil.get(url, new GetUtil.GetListener() {
            @Override
            public void error(String json) {

            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    dataListBar = new ArrayList<>();
                    dataListBar.add(new ArrayList<>());
                    dataListBar = MyUtils.parseBarChart1Data(dataListBar, jsonObject, 1);

                    MyUtils.setBarChartData(InverterDetailDevice3Activity.this, barChart, dataListBar,
                            new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 日期单选事件
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button sets the period and the default unit and ensures the right chart exists,
        // then the date resets to today and the chart reloads. Month, year and total add a bar
        // chart only when leaving day, so switching among them keeps the same bar chart.
        switch (checkedId) {
            // 日
            case R.id.radio_button11:
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                index = 1;
                mUnit = "W";
                addLineChart();
                setTextTypes(index);
                // This runs after setTextTypes, so in day mode the data-type row is visible even
                // when setTextTypes hid it for an empty list.
                MyUtils.showAllView(llPower,view4);
                break;
            // 月
            case R.id.radio_button22:
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                if (index == 1) {
                    addBarChart();
                }
                // The default unit is set before setTextTypes so it remains when the period has no
                // data types.
                mUnit = "kWh";
                index = 2;
                setTextTypes(index);
                break;
            // 年
            case R.id.radio_button33:
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                if (index == 1) {
                    addBarChart();
                }
                mUnit = "kWh";
                index = 3;
                setTextTypes(index);
                break;
            // 总
            case R.id.radio_button44:
                if (llDate.getVisibility() == View.VISIBLE) {
                    llDate.setVisibility(View.INVISIBLE);
                }
                if (index == 1) {
                    addBarChart();
                }
                mUnit = "kWh";
                index = 4;
                setTextTypes(index);
                break;
            default:
        }


        // Changing the period always moves the selection back to today.
        Date date = new Date();
        nowDate = sdf.format(date);
        powerUnits.setText(mUnit);
        getRealTimeData(nowDate);
    }

    /**
     * With -1 it shows the month, year and total buttons only when their lists are non-null; a
     * non-null empty list still shows its button, and the day button is never touched. With a
     * period it loads that period's list, takes entry 0's unit, type and name as defaults and
     * shows the row, or hides the row when the list is empty.
     */
    public void setTextTypes(int index) {
        if(mCurveBean != null){
            CurveParameterBean.ObjBean obj = mCurveBean.getObj();
            if(index == -1){
                if(obj.getMonth() == null){
                    MyUtils.hideAllView(View.GONE,mRadioButton22);
                }else{
                    MyUtils.showAllView(mRadioButton22);
                }
                if(obj.getYear() == null){
                    MyUtils.hideAllView(View.GONE,mRadioButton33);
                }else{
                    MyUtils.showAllView(mRadioButton33);
                }
                if(obj.getTotal() == null){
                    MyUtils.hideAllView(View.GONE,mRadioButton44);
                }else{
                    MyUtils.showAllView(mRadioButton44);
                }
            }else {
                // Cleared first so a period without a list leaves the picker with nothing to
                // offer.
                mTypeList = null;
                if(obj != null){
                    switch (index){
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
                    }
                    if(mTypeList != null && mTypeList.size() > 0){
                        MyUtils.showAllView(llPower,view4);
                        CurveParameterBean.ObjBean.TotalBean totalBean = mTypeList.get(0);
                        mUnit = totalBean.getUnit();
                        type = totalBean.getType();
                        tvPower.setText(totalBean.getName());
                    }else{
                        MyUtils.hideAllView(View.GONE,llPower,view4);
                    }
                }

            }
        }else{
            MyUtils.hideAllView(View.GONE,llPower,view4);
        }
    }

    /**
     * Runs on the main thread after a rename elsewhere, so the title keeps up with the new alias.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeviceEditNameSucessMsg msg) {
        deviceAilas = msg.getName();
        tvTitle.setText(deviceAilas);
    }

    /**
     * A delete message closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeleteDiviceMsg msg) {
        finish();
    }

    /**
     * what 1 carries the ring's new percent and what 2 resets the ring to 0; the null checks skip
     * updates when the view is not bound.
     */
    @Override
    public void callBack(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    int percent = (int) msg.obj;
                    if (roundProgressBar1 != null) {
                        roundProgressBar1.setProgress(percent);
                    }
                    break;
                case 2:
                    if (roundProgressBar1 != null) {
                        roundProgressBar1.setProgress(0);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
