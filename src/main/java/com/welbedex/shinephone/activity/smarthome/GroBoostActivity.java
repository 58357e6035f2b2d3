/*
 * Shows one device's live readings (power, temperature, current, voltage, power factor, connection
 * state), its working mode, and a history chart that can be switched between day, month, year and
 * total. onCreate binds the views and registers for EventBus, then starts three independent
 * requests: live details, the mode, and the chart parameter lists. When the chart parameters
 * arrive, the screen switches to the day view and runs getRealTimeData, which calls refreshChart.
 * The chart requests read shared fields: index chooses the period and chart kind, type chooses the
 * curve, typeUtil is the axis unit, and nowDate is the chosen day. EventBus messages reload the
 * data, rename the title or close the screen, and onDestroy unregisters.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.BoostInfoAdapter;
import com.welbedex.shinephone.bean.CurveParameterBean;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.ShineBoostEditMsg;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.bean.smarthome.BoostInfoBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SpanableStringUtils;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomPickView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * Describe:光能充
 */
public class GroBoostActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;
    @BindView(R.id.tv_device_mode)
    TextView tvDeviceMode;
    @BindView(R.id.tv_current_power)
    TextView tvCurrentPower;
    @BindView(R.id.tv_power_title)
    TextView tvPowerTitle;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.iv_road_anim)
    ImageView ivRoadAnim;
    @BindView(R.id.iv_circle_background)
    ImageView ivCircleBackground;
    @BindView(R.id.rv_boost_info)
    RecyclerView rvBoostInfo;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.radio_day)
    RadioButton radioDay;
    @BindView(R.id.chartsview)
    LinearLayout chartsview;
    @BindView(R.id.tv_axis_left)
    TextView tvAxisLeft;
    @BindView(R.id.tv_enegy_title)
    TextView tvEnegyTitle;
    @BindView(R.id.date_next)
    ImageView dateNext;
    @BindView(R.id.tv_condition_title)
    TextView tvConditionTitle;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.cl_condition)
    ConstraintLayout clCondition;
    @BindView(R.id.ll_time_group)
    ConstraintLayout llTimeGroup;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.srl_pull)
    SwipeRefreshLayout srlPull;
    /**
     * Serial and address taken from the two parts of devId; getInfo sends them as request
     * parameters.
     */
    private String datalog_sn;
    private String address;

    /**
     * Adapter for the four reading cells (temperature, current, voltage, power factor);
     * refreshInfoView replaces its whole list.
     */
    private BoostInfoAdapter infoAdapter;
    /**
     * Ring animation. Null means it is not running: refreshInfoView starts it only when null, and
     * the lost branch sets it back to null so the next normal response starts it again.
     */
    private Animation animation;

    private LineChart lineChart;
    private BarChart barChart;
    /**
     * Unit shown on the left axis. Period changes set it to "W" or "kWh", and the unit of the
     * chosen curve entry overrides that.
     */
    private String typeUtil;
    private CurveParameterBean mCurveBean;
    private String devName;
    /**
     * Curve type sent as the "type" parameter of chart requests; replaced by the first entry of
     * the period's list or by the picker choice.
     */
    private String type = "1";
    /**
     * Curve entries for the current period; the condition picker reads from it, and its first
     * entry sets the default type.
     */
    private List<CurveParameterBean.ObjBean.TotalBean> mTypeList;
    private List<ArrayList<Entry>> dataListLine;
    private List<List<BarEntry>> dataListBar;
    /**
     * Raw response of the mode request, passed unchanged to the mode screen.
     */
    private String listJson;
    /**
     * mItemTitle and mInfoUnits are parallel arrays indexed like the values list in
     * refreshInfoView; the power factor unit is empty.
     */
    private String[] mItemTitle;
    private String[] mInfoUnits;
    /**
     * Period selector: 1 day, 2 month, 3 year, 4 total. It decides line or bar chart, how nowDate
     * is shortened, and dataType (index - 1).
     */
    private int index = 1;
    /**
     * Chosen date in yyyy-MM-dd form; getRealTimeData shortens it for month, year and total.
     */
    private String nowDate;
    private List<AmmeterBean> ammeterList;
    /**
     * Formats today's date into nowDate whenever the period is reset.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
            Locale.getDefault());
    /**
     * Device id in "serial-address" form, read from the intent and split wherever serial and
     * address are needed.
     */
    private String devId;
    private String temperature;
    private String current;
    private String voltage;
    private String powerFactor;
    private String lost;
    private String power;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gro_boost);
        ButterKnife.bind(this);
        // Registered before any request starts so edit events are received; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        // The three requests run independently, and their callbacks can arrive in any order.
        initViews();
        getInfo();
        getModeList();
        refreshCurveParam();
    }

    private void initViews() {
        tvTitle.setText(R.string.mShineBoost);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ivLeft.setImageResource(R.drawable.ov_back);
        ivRight.setImageResource(R.drawable.tittle_more);
        //动画
        GlideUtils.getInstance().showImageAct(this, R.drawable.boost_ring_anim, ivRoadAnim);
        GlideUtils.getInstance().showImageAct(this, R.drawable.boost_ring_background, ivCircleBackground);
        // Placeholder power until getInfo returns.
        tvCurrentPower.setText("0W");
        //info
        mItemTitle = new String[]{getResources().getString(R.string.m当前温度),
                getResources().getString(R.string.m243电流),
                getResources().getString(R.string.m244电压),
                getResources().getString(R.string.m492功率因数)};
        mInfoUnits = new String[]{"℃", "A", "V", ""};
        List<BoostInfoBean> dataList = new ArrayList<>();
        for (int i = 0; i < mItemTitle.length; i++) {
            String content;
            BoostInfoBean bean = new BoostInfoBean();
            bean.setTitle(mItemTitle[i]);
            // Each cell starts as a dash plus its unit, for example "-℃", until real values
            // arrive.
            content = "-" + mInfoUnits[i];
            bean.setContent(content);
            dataList.add(bean);
        }
        // Two columns, so the four cells form a 2×2 grid.
        rvBoostInfo.setLayoutManager(new GridLayoutManager(this, 2));
        infoAdapter = new BoostInfoAdapter(R.layout.item_boost_info, dataList);
        int div = getResources().getDimensionPixelSize(R.dimen.xa30);
        DefaultItemDecoration defaultItemDecoration =
                new DefaultItemDecoration(ContextCompat.getColor(this, R.color.white), div, div);
        rvBoostInfo.addItemDecoration(defaultItemDecoration);
        rvBoostInfo.setAdapter(infoAdapter);
        // A line chart is in place from the start, because the default period is day.
        addLineChart();

        //数据
        devId = getIntent().getStringExtra("devId");
        if (!TextUtils.isEmpty(devId)) {
            // For example "ABC-3" gives serial "ABC" and address "3". With fewer than two parts
            // the method returns here. Extra parts are ignored.
            String[] split = devId.split("-");
            if (split.length < 2) return;
            datalog_sn = split[0];
            address = split[1];
        }
        devName = getIntent().getStringExtra("devName");
        if (!TextUtils.isEmpty(devName)) {
            tvTitle.setText(devName);
        }

        radioGroup.setOnCheckedChangeListener(this);
        srlPull.setColorSchemeResources(R.color.headerView);
        // Pull to refresh reloads only the details and the mode, not the chart.
        srlPull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getInfo();
                getModeList();
            }
        });
        // Ammeter list kept only to pass on to the mode screen.
        ammeterList = getIntent().getParcelableArrayListExtra("ammeterlist");

    }

    private void addLineChart() {
        // Removes the current chart so the container holds exactly one chart, then builds a new
        // line chart in lineChart.
        chartsview.removeAllViews();
        lineChart = new LineChart(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        lineChart.setLayoutParams(layoutParams);
        chartsview.addView(lineChart);
        MyUtils.initLineChart(this, lineChart, 0, "", true,
                R.color.grid_bg_white, true, R.color.grid_bg_white, true,
                R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white, R.color.highLightColor,
                true, R.string.m4, R.string.m5);
        lineChart.setScaleXEnabled(true);
    }

    public void addBarChart() {
        // Same as addLineChart, but builds a bar chart for the month, year and total periods.
        chartsview.removeAllViews();
        barChart = new BarChart(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        barChart.setLayoutParams(layoutParams);
        chartsview.addView(barChart);
        MyUtils.initBarChart(this, barChart, "", true, R.color.note_bg_white,
                R.color.grid_bg_white, R.color.grid_bg_white,
                true, R.color.grid_bg_white,
                true, R.color.grid_bg_white, R.color.highLightColor);
    }

    //获取详情
    private void getInfo() {
        PostUtil.post(SmartHomeUrlUtil.getBoostLastupdate(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // Uses the serial and address split from devId in initViews.
                params.put("datalog_sn", datalog_sn);
                params.put("address", address);
                params.put("lan", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String json) {
                // Stops the refresh spinner on both success and login error so a pull refresh
                // never keeps spinning.
                if (srlPull != null) {
                    srlPull.setRefreshing(false);
                }
                JSONObject jsonObject = null;
                // If parsing fails, jsonObject stays null and the screen is left unchanged.
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    String code = jsonObject.optString("result");
                    // This endpoint reports success as result "1". The mode endpoint uses code
                    // "0".
                    if ("1".equals(code)) {
                        JSONObject jsonObject1 = jsonObject.optJSONObject("obj");
                        if (jsonObject1 != null) {
                            // optString returns an empty string for a missing key, so a missing
                            // reading is shown as just its unit.
                            temperature = jsonObject1.optString("temperature");
                            current = jsonObject1.optString("current");
                            voltage = jsonObject1.optString("voltage");
                            powerFactor = jsonObject1.optString("powerFactor");
                            lost = jsonObject1.optString("lost");
                            power = jsonObject1.optString("power");
                            //刷新详情
                            refreshInfoView();
                        }
                    }
                }
            }

            @Override
            public void LoginError(String msg) {
                if (srlPull != null) {
                    srlPull.setRefreshing(false);
                }
            }
        });
    }

    private void getModeList() {
        // Shows the loading dialog while the mode request runs.
        Mydialog.Show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // JSON body for the getBoostMode command, identified by user name and the full devId.
            jsonObject.put("cmd", "getBoostMode");
            jsonObject.put("uid", SmartHomeUtil.getUserName());
            jsonObject.put("devId", devId);
            jsonObject.put("lan", getLanguage());
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.synchronizeBoostList(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    // Stored before the code check, so the mode screen gets the response whatever
                    // its code.
                    listJson = json;
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        String code = jsonObject.optString("code");
                        if ("0".equals(code)) {
                            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                            // No data leaves the previously shown mode text untouched; no mode set shows so.
                            if (jsonObject1 == null) return;
                            String mode = jsonObject1.optString("mode");
                            // Modes "1", "2" and "3" each set their own label; any other value,
                            // including a missing one, shows the not-set text.
                            if ("1".equals(mode)) {
                                tvDeviceMode.setText(R.string.光伏联动模式);
                            } else if ("2".equals(mode)) {
                                tvDeviceMode.setText(R.string.固定模式);
                            } else if ("3".equals(mode)) {
                                tvDeviceMode.setText(R.string.手动模式);
                            } else {
                                tvDeviceMode.setText(R.string.m185未设置);
                            }
                        }
                    }
                }

                @Override
                public void error(String err) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新界面
    private void refreshInfoView() {
        String onLineStatus;
        // lost equal to "1" means disconnected: the ring stops, gray images are shown and the
        // power text is dimmed. Any other value is treated as normal.
        if ("1".equals(lost)) {
            onLineStatus = getString(R.string.all_Lost);
            // Reset to null so a later normal response loads and starts the animation again.
            animation = null;
            ivRoadAnim.clearAnimation();
            GlideUtils.getInstance().showImageAct(this, R.drawable.boost_ring_lost, ivRoadAnim);
            GlideUtils.getInstance().showImageAct(this, R.drawable.boost_gray_background, ivCircleBackground);
            tvCurrentPower.setTextColor(ContextCompat.getColor(this, R.color.title_bg_white));
            tvPowerTitle.setTextColor(ContextCompat.getColor(this, R.color.title_bg_white));
        } else {
            // Only the first normal response after start or after a lost state reloads the images
            // and starts the animation, so repeated refreshes don't restart it.
            if (animation == null) {
                animation = AnimationUtils.loadAnimation(this, R.anim.pile_charging);
                GlideUtils.getInstance().showImageAct(this, R.drawable.boost_ring_anim, ivRoadAnim);
                GlideUtils.getInstance().showImageAct(this, R.drawable.boost_ring_background, ivCircleBackground);
                ivRoadAnim.startAnimation(animation);
            }
            onLineStatus = getString(R.string.all_Normal);
            tvCurrentPower.setTextColor(ContextCompat.getColor(this, R.color.white1));
            tvPowerTitle.setTextColor(ContextCompat.getColor(this, R.color.white1));
        }
        // Builds "status label:state", with each part styled by its own color.
        SpannableStringBuilder status = SpanableStringUtils.getSpanableBuilder(getString(R.string.m509连接状态))
                .setmTextColor(ContextCompat.getColor(this, R.color.title_bg_white))
                .append(":")
                .append(onLineStatus)
                .setmTextColor(ContextCompat.getColor(this, R.color.headerView))
                .create();
        tvDeviceStatus.setText(status);
        //power
        if (!TextUtils.isEmpty(power)) {
            // Parsing as a double reformats the number, for example "1200" becomes "1200.0W". An
            // empty power keeps the previous text.
            String powerValue = Double.parseDouble(power) + "W";
            tvCurrentPower.setText(powerValue);
        }
        //info
        String content;
        List<BoostInfoBean> newList = new ArrayList<>();
        List<String> values = new ArrayList<>();
        // The order must match mItemTitle and mInfoUnits, because they share the index i below.
        values.add(temperature);
        values.add(current);
        values.add(voltage);
        values.add(powerFactor);
        for (int i = 0; i < mItemTitle.length; i++) {
            BoostInfoBean bean = new BoostInfoBean();
            bean.setTitle(mItemTitle[i]);
            // For example temperature "25" gives "25℃". A missing value gives just "℃".
            content = values.get(i) + mInfoUnits[i];
            bean.setContent(content);
            newList.add(bean);
        }
        infoAdapter.replaceData(newList);
    }


    /**
     * 加载曲线参数
     */
    public void refreshCurveParam() {
        PostUtil.post(Urlsutil.getCurveParameter(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // Asks the server for the curve options of this device type in the current
                // language.
                params.put("deviceType", "other");
                params.put("invType", "5");
                params.put("language", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String json) {
                try {
                    // Any exception from parsing or from a null bean is caught and printed, which
                    // leaves the chart area unchanged.
                    mCurveBean = new Gson().fromJson(json, CurveParameterBean.class);
                    if (mCurveBean.getResult() == 1) {
                        // Puts the screen into the same day-view state as choosing the day radio
                        // button, then loads today's curve.
                        if (llTimeGroup.getVisibility() == View.INVISIBLE) {
                            llTimeGroup.setVisibility(View.VISIBLE);
                        }
                        index = 1;
                        typeUtil = "W";
                        MyUtils.showAllView(tvConditionTitle, ivPull);
                        MyUtils.hideAllView(View.GONE, tvEnegyTitle);
                        addLineChart();
                        setTextTypes(index);
                        Date date = new Date();
                        // This is the first time nowDate gets a value, and both the date picker
                        // and the condition picker depend on it.
                        nowDate = sdf.format(date);
                        tvAxisLeft.setText(typeUtil);
                        getRealTimeData(nowDate);
                    } else {
                        // For a result other than 1, shows the server's message.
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

    /**
     * Picks the curve list for the period and applies its first entry as the current type, unit
     * and title. Without the curve parameters, all condition views are hidden.
     */
    public void setTextTypes(int typeCate) {
        if (mCurveBean != null) {
            CurveParameterBean.ObjBean obj = mCurveBean.getObj();
            // Cleared first, so a typeCate outside 1–4 falls into the empty-list branch.
            mTypeList = null;
            if (obj != null) {
                switch (typeCate) {
                    case 1:
                        mTypeList = obj.getDay();
                        // The picker arrow is shown only for the day period. The other periods
                        // hide it.
                        ivPull.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mTypeList = obj.getMonth();
                        ivPull.setVisibility(View.GONE);
                        break;
                    case 3:
                        mTypeList = obj.getYear();
                        ivPull.setVisibility(View.GONE);
                        break;
                    case 4:
                        mTypeList = obj.getTotal();
                        ivPull.setVisibility(View.GONE);
                        break;
                }
                // A non-empty list shows the condition title. An empty list hides it and shows the
                // energy title.
                if (mTypeList != null && mTypeList.size() > 0) {
                    MyUtils.showAllView(tvConditionTitle);
                    MyUtils.hideAllView(View.GONE, tvEnegyTitle);

                    CurveParameterBean.ObjBean.TotalBean totalBean = mTypeList.get(0);
                    typeUtil = totalBean.getUnit();
                    type = totalBean.getType();
                    tvConditionTitle.setText(totalBean.getName());
                } else {
                    MyUtils.hideAllView(View.GONE, tvConditionTitle, ivPull);
                    MyUtils.showAllView(tvEnegyTitle);
                }
            }
        } else {
            // The curve parameters have not loaded yet, so every title is hidden.
            MyUtils.hideAllView(View.GONE, tvConditionTitle, ivPull);
            MyUtils.hideAllView(View.GONE, tvEnegyTitle);
        }
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.iv_device_mode, R.id.cl_condition, R.id.ll_time_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                toSetting();
                break;
            case R.id.iv_device_mode:
                toSetmode();
                break;
            case R.id.cl_condition:
                showPickView();
                break;
            case R.id.ll_time_group:
                try {
                    // The picker starts from the current nowDate. A chosen date replaces it and
                    // reloads the chart for the current period.
                    SmartHomeUtil.showTimepickViews(this, nowDate, date -> {
                        nowDate = date;
                        getRealTimeData(nowDate);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.radio_day:
                if (llTimeGroup.getVisibility() == View.INVISIBLE) {
                    llTimeGroup.setVisibility(View.VISIBLE);
                }
                index = 1;
                typeUtil = "W";

                MyUtils.showAllView(tvConditionTitle, ivPull);
                MyUtils.hideAllView(View.GONE, tvEnegyTitle);
                // Day always rebuilds the line chart, because the other three periods share the
                // bar chart.
                addLineChart();
                setTextTypes(index);
                break;

            case R.id.radio_month:
                if (llTimeGroup.getVisibility() == View.INVISIBLE) {
                    llTimeGroup.setVisibility(View.VISIBLE);
                }
                // Builds the bar chart only when coming from day. Moving between month, year and
                // total keeps the existing bar chart.
                if (index == 1) {
                    addBarChart();
                }
                index = 2;
                typeUtil = "kWh";
                // Called after typeUtil is set, so a unit from the curve list replaces the "kWh"
                // default.
                setTextTypes(index);
                break;
            case R.id.radio_year:
                if (llTimeGroup.getVisibility() == View.INVISIBLE) {
                    llTimeGroup.setVisibility(View.VISIBLE);
                }
                if (index == 1) {
                    addBarChart();
                }
                index = 3;
                typeUtil = "kWh";
                setTextTypes(index);
                break;
            case R.id.radio_all:
                // Total hides the date row with INVISIBLE, which keeps its layout space. The other
                // periods show it again.
                if (llTimeGroup.getVisibility() == View.VISIBLE) {
                    llTimeGroup.setVisibility(View.INVISIBLE);
                }
                if (index == 1) {
                    addBarChart();
                }
                index = 4;
                typeUtil = "kWh";
                setTextTypes(index);
                break;
        }
        // Every period change resets the date to today before the chart is reloaded.
        Date date = new Date();
        nowDate = sdf.format(date);
        tvAxisLeft.setText(typeUtil);
        getRealTimeData(nowDate);
    }

    //条件选择器选择监听
    public void showPickView() {
        // Does nothing until a non-empty curve list exists for the current period.
        if (mTypeList != null && mTypeList.size() > 0) {
            CustomPickView.showPickView(this, "", mTypeList, null, null, 0, 0, 0,
                    new CustomPickView.IOnPickViewSelectListener() {
                        @Override
                        public void onTimeSelectedListener(Date date) {
                        }

                        @Override
                        public void onSelectedListener(int pos1, int pos2, int pos3) {
                            // pos1 indexes mTypeList. The chosen entry replaces the type, unit and
                            // title, and the chart reloads for the same date.
                            CurveParameterBean.ObjBean.TotalBean totalBean = mTypeList.get(pos1);
                            typeUtil = totalBean.getUnit();
                            type = totalBean.getType();
                            tvConditionTitle.setText(totalBean.getName());
                            getRealTimeData(nowDate);
                        }
                    });
        }
    }

    //获取实时数据
    private void getRealTimeData(String nowDate) {
        // Shortens nowDate by period: day uses yyyy-MM-dd, month uses yyyy-MM, and year and total
        // use yyyy. The result is both the request date and the label.
        String[] timeArray = nowDate.split("-");
        String time;
        switch (index) {
            case 1:
                time = nowDate;
                refreshChart(time);
                break;
            case 2:
                time = timeArray[0] + "-" + timeArray[1];
                refreshChart(time);
                break;
            case 3:
                time = timeArray[0];
                refreshChart(time);
                break;
            case 4:
                time = timeArray[0];
                refreshChart(time);
                break;
            // An index outside 1–4 only updates the label and sends no request.
            default:
                time = nowDate;
                break;
        }
        tvTime.setText(time);
    }

    //刷新曲线图
    public void refreshChart(final String date) {
        tvAxisLeft.setText(typeUtil);
        // Splits devId again into local values instead of using the datalog_sn and address fields.
        // With fewer than two parts, no request is sent.
        String[] split = devId.split("-");
        if (split.length < 2) return;
        final String datalogSn = split[0];
        final String address = split[1];
        // Day data fills the line chart. All other periods fill the bar chart built in
        // onCheckedChanged.
        if (index == 1) {
            PostUtil.post(SmartHomeUrlUtil.getBoostDataByType(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("datalog_sn", datalogSn);
                    params.put("address", address);
                    params.put("type", type);
                    params.put("date", date);
                    // dataType is index - 1: 0 day, 1 month, 2 year, 3 total.
                    params.put("dataType", String.valueOf(index - 1));
                }

                @Override
                public void success(String json) {
                    try {
                        //lineChart
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.optInt("result");
                        if (resultCode == 1) {
                            JSONObject obj = jsonObject.getJSONObject("obj");
                            JSONObject jsonCharts = obj.getJSONObject("charts");
                            dataListLine = new ArrayList<>();
                            // Seeded with one empty series. The parser's return value replaces the
                            // list and is then drawn in a single green color pair.
                            dataListLine.add(new ArrayList<Entry>());
                            dataListLine = MyUtils.parseLineChart1Data(dataListLine, jsonCharts, 1);
                            MyUtils.setLineChartData(GroBoostActivity.this, lineChart, dataListLine,
                                    new int[]{R.color.chart_green_click_line}, new int[]{R.color.chart_green_normal_line}
                                    , 1, R.color.note_bg_white);
                        }
                    } catch (Exception e) {
                        // A failure on a non-success result leaves the previous curve in the
                        // chart.
                        e.printStackTrace();
                    }

                }

                @Override
                public void LoginError(String msg) {

                }
            });
        } else {
            PostUtil.post(SmartHomeUrlUtil.getBoostDataByType(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("datalog_sn", datalogSn);
                    params.put("address", address);
                    params.put("type", type);
                    params.put("date", date);
                    params.put("dataType", String.valueOf(index - 1));
                }

                @Override
                public void success(String json) {
                    try {
                        //BarChart
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.optInt("result");
                        if (resultCode == 1) {
                            dataListBar = new ArrayList<>();
                            // Bar data follows the same steps as the line case: one empty series
                            // is seeded, parsed from obj.charts, then drawn.
                            dataListBar.add(new ArrayList<BarEntry>());
                            JSONObject chartJson = jsonObject.getJSONObject("obj");
                            dataListBar = MyUtils.parseBarChart1Data(dataListBar, chartJson.getJSONObject("charts"), 1);
                            MyUtils.setBarChartData(GroBoostActivity.this, barChart, dataListBar,
                                    new int[]{R.color.chart_green_normal},
                                    new int[]{R.color.chart_green_click}, 1);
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

    private void toSetting() {
        Intent intent = new Intent(this, GroBoostSetActivity.class);
        // The settings screen gets only the device id.
        intent.putExtra("devId", devId);
        jumpTo(intent, false);
    }

    private void toSetmode() {
        Intent intent = new Intent(this, GroBoostModeActivity.class);
        intent.putExtra("devId", devId);
        intent.putExtra("devName", devName);
        // listJson is null if the mode request has not answered yet.
        intent.putExtra("listJson", listJson);
        // Copied into an ArrayList, because putParcelableArrayListExtra takes that type.
        intent.putParcelableArrayListExtra("ammeterlist", new ArrayList<>(ammeterList));
        jumpTo(intent, false);
    }

    /**
     * Delivered on the main thread, so the title can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataDevice(DevEditNameBean bean) {
        devName = bean.getName();
        tvTitle.setText(devName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        // A type 1 device-list message closes this screen.
        if (msg.getType() == 1) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLinkageBean(ShineBoostEditMsg bean) {
        // After the mode or settings are edited, the details and the mode are reloaded. The chart
        // is not reloaded.
        if (bean != null) {
            getInfo();
            getModeList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the animation before unregistering stops the ring animating on a destroyed
        // view.
        animation = null;
        ivRoadAnim.clearAnimation();
        EventBus.getDefault().unregister(this);
    }
}
