/*
 * Shows an energy-consumption chart for one device, identified by the devSn intent extra, over a
 * day, a month, a year or the total period. The radio group sets type (0 day, 1 month, 2 year, 3
 * total). It also swaps the chart container between a line chart for days and a bar chart for the
 * other periods, and resets nowDate. The date arrows and the date picker change nowDate instead.
 * Every change ends in getRealTimeData, which refreshes the date label and calls getDayData to
 * post the request; the reply is turned into sorted chart entries and drawn only if type still
 * matches the request.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AirConditiondpsActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.radio_day)
    RadioButton radioDay;
    @BindView(R.id.radio_month)
    RadioButton radioMonth;
    @BindView(R.id.radio_year)
    RadioButton radioYear;
    @BindView(R.id.radio_total)
    RadioButton radioTotal;
    @BindView(R.id.date_radiogp)
    RadioGroup rgDate;
    @BindView(R.id.r2)
    RelativeLayout r2;
    @BindView(R.id.btnadvance)
    FrameLayout btnadvance;
    @BindView(R.id.txData)
    TextView txData;
    @BindView(R.id.btnback)
    FrameLayout btnback;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.layout_time_text)
    LinearLayout layoutTimeText;
    @BindView(R.id.power_units)
    TextView powerUnits;
    @BindView(R.id.tvXY)
    TextView tvXY;
    @BindView(R.id.xyContainer)
    LinearLayout xyContainer;
    @BindView(R.id.chartsview)
    LinearLayout chartsview;
    @BindView(R.id.chartday)
    TextView chartday;
    @BindView(R.id.layout_power_units)
    LinearLayout layoutPowerUnits;
    @BindView(R.id.power_text)
    RelativeLayout powerText;
    @BindView(R.id.body)
    RelativeLayout body;

    private int handle;
    private String devName;
    /**
     * Sent as devId in every request, so all data shown belongs to this device.
     */
    private String devSn;
    /**
     * Period code: 0 day, 1 month, 2 year, 3 total. It starts at 1 (month), which is why setViews
     * builds a bar chart first. Whenever type is 0 the line chart is the one in the container, and
     * otherwise the bar chart is.
     */
    private int type = 1;
    /**
     * Unit text put into powerUnits after each period change; every radio branch sets it to "kWh",
     * so the initial "W" is never displayed through this path.
     */
    private String mUnit = "W";
    private LineChart lineChart;
    private BarChart barChart;
    /**
     * Single-colour arrays handed to SmartHomeUtil.setLineChartData for the one line series.
     */
    private int[] colors;
    private int[] colors_a;
    private List<ArrayList<Entry>> dataListLine;
    private List<List<BarEntry>> dataListBar;
    /**
     * Selected date, always kept in yyyy-MM-dd form because minusDate and plusDate parse and
     * re-format it with that pattern; the period sent to the server comes from type, not from
     * trimming this string.
     */
    private String nowDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aircondition_dps);
        ButterKnife.bind(this);
        // Order matters: devSn must be read before getDayData, and setViews must set nowDate and
        // create barChart before the first reply (type 1) is drawn into it.
        initIntent();

        initTittle();
        setViews();
        getDayData();
    }

    private void initIntent() {
        // -1 when the extra is absent.
        handle = getIntent().getIntExtra("handle", -1);
        devName = getIntent().getStringExtra("devName");
        devSn = getIntent().getStringExtra("devSn");
    }

    private void initTittle() {
        tvTitle.setText(getResources().getString(R.string.能耗详情));
    }
    private void setViews() {
        powerUnits.setText("kWh");
        rgDate.setOnCheckedChangeListener(this);
        // Starting date, formatted as yyyy-MM-dd by MyControl.getFormatDate.
        nowDate=MyControl.getFormatDate("yyyy-MM-dd", null);
        txData.setText(nowDate);
        colors = new int[]{
                R.color.chart_green_normal_line,
        };
        colors_a = new int[]{
                R.color.chart_green_normal_line,
        };
        // Matches the initial type 1 (month), which is drawn as bars.
        addBarChart();
    }


    private void addLineChart() {
        // Clears the previous chart, so the container only ever holds the chart just created and
        // the lineChart or barChart field points at it.
        chartsview.removeAllViews();
        lineChart = new LineChart(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lineChart.setLayoutParams(params);
        chartsview.addView(lineChart);
        initLineChart();
    }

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
        MyUtils.initLineChart(this, lineChart, 2, "", true,
                R.color.grid_bg_white, true,
                R.color.grid_bg_white, true,
                R.color.note_bg_white,
                R.color.grid_bg_white,
                R.color.grid_bg_white,
                R.color.highLightColor,
                true, R.string.m4, R.string.m5);
        // 图例
        lineChart.setScaleXEnabled(true);
        // The legend is replaced by a custom one with a single entry, labelled for the only series
        // drawn.
        Legend mLegend = lineChart.getLegend();
        mLegend.setEnabled(true);
        List<LegendEntry> customLegendList = new ArrayList<>();
        LegendEntry legendItem0 = new LegendEntry();
        legendItem0.label = getString(R.string.photovoltaic_generatingcapacitya);
        legendItem0.formColor = ContextCompat.getColor(this,R.color.chart_green_click_line);
        customLegendList.add(legendItem0);
        mLegend.setCustom(customLegendList);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
    }

    private void initBarChart() {
        MyUtils.initBarChartY(this, barChart, "", true, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white,  true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
    }



    /**
     * Builds the request from the current devSn, nowDate, type and app language and posts it. A
     * JSONException while filling the object is only printed, and whatever was added is still
     * sent.
     */
    private void getDayData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd","ele");
            jsonObject.put("devId",devSn);
            jsonObject.put("date",nowDate);
            jsonObject.put("type",type);
            jsonObject.put("lan",getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        // Captures the period this request was made for, so the reply can be compared with type at
        // the moment it arrives.
        final int reqType = type;
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postAirConditionDetail(), json, new PostJsonListener(){
            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    // A non-zero code, or any parse or conversion exception caught below, leaves
                    // the chart unchanged.
                    if (code == 0) {
                        JSONObject dataJson = obj.getJSONObject("data");
                        if(dataJson!=null){
                            // A response for a period that is no longer selected is dropped, so it
                            // is never drawn on the chart for the new period.
                            if (reqType!=type){
                                return;
                            }
                            // Type 0 replies are hour-keyed and go to the line chart; the other
                            // periods go to the bar chart.
                            if (type==0){
                                setLineChartData(dataJson);
                            }else {
                                setBarChartData(dataJson);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void error(String err) {

            }

        });
    }

    @OnClick({R.id.ivLeft,  R.id.txData, R.id.btnadvance, R.id.btnback})
    public void onViewClicked(View view) {
        // btnadvance steps the date back (minusDate) and btnback steps it forward (plusDate).
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.txData:
                showTimePickView();
                break;
            case R.id.btnadvance:
                minusDate();
                break;
            case R.id.btnback:
                plusDate();
                break;
        }
    }

    private void showTimePickView() {
        try {
            // The picker hands back the chosen date string, which replaces nowDate and triggers a
            // new request.
            SmartHomeUtil.showTimepickViews(this, nowDate, (date) -> {
                nowDate = date;
                getRealTimeData();
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Moves nowDate back by one day, month or year according to type. It commits the change and
     * reloads only when MyUtils.isFutureTime reports the new date as not in the future. Type 3
     * (total) has no case, so the date stays put.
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

        switch (type) {
            case 0:
                calendar.add(Calendar.DATE, -1);
                try {
                    Date currenDate = calendar.getTime();
                    boolean isCurrenDate = MyUtils.isFutureTime(this, currenDate);
                    if (!isCurrenDate) {
                        // Re-formatting keeps the day of month: 2024-03-15 becomes 2024-03-14 for
                        // days, 2024-02-15 for months and 2023-03-15 for years.
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData();

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 1:
                calendar.add(Calendar.MONTH, -1);
                try {
                    Date currenDate = calendar.getTime();
                    boolean isCurrenDate = MyUtils.isFutureTime(this, currenDate);
                    if (!isCurrenDate) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData();

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case 2:
                calendar.add(Calendar.YEAR, -1);
                try {
                    Date currenDate = calendar.getTime();
                    boolean isCurrenDate = MyUtils.isFutureTime(this, currenDate);
                    if (!isCurrenDate) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Moves nowDate forward by one day, month or year, with the same future-time check as
     * minusDate and no change for type 3.
     */
    private void plusDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Stays as the current moment if nowDate cannot be parsed.
        Date dateNow = new Date();
        try {
            dateNow = dateFormat.parse(nowDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateNow);
        switch (type) {
            case 0:
                calendar.add(Calendar.DATE, +1);
                try {
                    Date currenDate = calendar.getTime();
                    boolean isCurrenDate = MyUtils.isFutureTime(this, currenDate);
                    if (!isCurrenDate) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 1:
                // Snapping to the first of the month before adding checks the start of the next
                // month: from 2024-02-20 the candidate is 2024-03-01, not 2024-03-20, so stepping
                // forward is allowed once that month has begun.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MONTH, +1);
                try {
                    Date currenDate = calendar.getTime();
                    boolean isCurrenDate = MyUtils.isFutureTime(this, currenDate);
                    if (!isCurrenDate) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case 2:
                // Same idea per year: from 2023-06-10 the candidate becomes 2024-01-01.
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                calendar.add(Calendar.YEAR, 1);
                try {
                    Date currenDate = calendar.getTime();
                    boolean isCurrenDate = MyUtils.isFutureTime(this, currenDate);
                    if (!isCurrenDate) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData();

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.radio_day:
                type = 0;
                mUnit = "kWh";
                addLineChart();
                break;
            case R.id.radio_month:
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                // type still holds the previous period here, so the bar chart is rebuilt only when
                // leaving day view, which used the line chart.
                if (type==0){
                    addBarChart();
                }
                type = 1;
                mUnit = "kWh";
                break;
            case R.id.radio_year:
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                if (type==0){
                    addBarChart();
                }
                type =2;
                mUnit = "kWh";
                break;
            case R.id.radio_total:
                if (type==0){
                    addBarChart();
                }
                type =3;
                mUnit = "kWh";
                break;


        }
        // The date row is hidden only for total, where stepping has no effect.
        llDate.setVisibility(type==3?View.INVISIBLE:View.VISIBLE);
        powerUnits.setText(mUnit);
        // Every period switch starts again from the date given by MyControl.getFormatDate,
        // discarding any date the user had stepped to.
        nowDate=MyControl.getFormatDate("yyyy-MM-dd", null);
        getRealTimeData();
    }

    /**
     * Trims nowDate to the label for the period: for 2024-03-15 the label is 2024-03-15 for day,
     * 2024-03 for month, and 2024 for year and total. The request itself still sends the full
     * nowDate together with type.
     */
    private void getRealTimeData() {
        String []ymd=nowDate.split("-");
        String time;
        switch (type) {
            case 0:
                time = nowDate;
                break;
            case 1:
                time = ymd[0]+"-"+ymd[1];
                break;
            case 2:
                time = ymd[0];
                break;
            case 3:
                time = ymd[0];
                break;
            default:
                time = nowDate;
        }
        getDayData();
        txData.setText(time);
    }

    /**
     * Turns a reply whose keys are hours into one line series. Each key becomes x = 60 × hour, so
     * key "13" with value "0.12345" gives x 780. The y value is the string from
     * MyUtils.roundDouble2String(v, 3) parsed back to a float. A non-integer key or value throws,
     * and the success handler catches it, leaving the chart untouched.
     */
    private void setLineChartData(JSONObject dataJson) throws Exception {
        List<ArrayList<Entry>> lineChartData = new ArrayList<>();
        //小时
        ArrayList<Entry> dailyEnegy;
        dailyEnegy=new ArrayList<>();
        if (dataJson.length()>0){
            Iterator iterator = dataJson.keys();
            while (iterator.hasNext()) {
                Entry dailyEnegyEntry = new Entry();
                String strKey = iterator.next().toString();
                String value = dataJson.optString(strKey);
                int hour=Integer.parseInt(strKey);
                float key=60*hour;
                dailyEnegyEntry.setX(key);
                float v=Float.parseFloat(value);
                String s=MyUtils.roundDouble2String(v,3);
                dailyEnegyEntry.setY(Float.parseFloat(s));
                dailyEnegy.add(dailyEnegyEntry);
            }
            // JSONObject keys come back in no guaranteed order, so points are sorted by x before
            // drawing.
            Collections.sort(dailyEnegy,(oEntryLeft, oEntryRight) -> {
                Float valueLeft = oEntryLeft.getX();
                Float valueRight = oEntryRight.getX();
                return valueLeft.compareTo(valueRight);
            });
        }else {
            // no data: fill with zero points
            for (int i = 0; i < 7; i++) {
                // Seven placeholder points, at x 0 to 6, keep the chart drawable when the reply
                // has no keys.
                Entry dailyEnegyEntry = new Entry(i, 0);
                dailyEnegy.add(dailyEnegyEntry);
            }
        }
        lineChartData.add(dailyEnegy);

        SmartHomeUtil.setLineChartData(this, lineChart, lineChartData, colors, colors_a, 1,R.color.highLightColor,false,1f);
    }

    /**
     * Same conversion for the bar chart, except the key is used directly as the x value (for
     * example a day or month number) instead of being scaled.
     */
    private void setBarChartData(JSONObject dataJson) throws Exception {
        List<List<BarEntry>> lineChartData = new ArrayList<>();
        ArrayList<BarEntry> valueEnegy;
        valueEnegy=new ArrayList<>();
        if (dataJson.length()>0){
            Iterator iterator = dataJson.keys();
            while (iterator.hasNext()) {
                BarEntry valueEnegyEntry=new BarEntry(0,0);
                String strKey = iterator.next().toString();
                String value = dataJson.optString(strKey);
                float time =Float.parseFloat(strKey);
                valueEnegyEntry.setX(time);
                float v=Float.parseFloat(value);
                String s=MyUtils.roundDouble2String(v,3);
                valueEnegyEntry.setY(Float.parseFloat(s));
                valueEnegy.add(valueEnegyEntry);
            }
            Collections.sort(valueEnegy,(oEntryLeft, oEntryRight) -> {
                Float valueLeft = oEntryLeft.getX();
                Float valueRight = oEntryRight.getX();
                return valueLeft.compareTo(valueRight);
            });
        }else {
            // no data: fill with zero bars
            for (int i = 0; i < 7; i++) {
                // Seven zero bars at x 0 to 6.
                BarEntry valueEnegyEntry = new BarEntry(i, 0);
                valueEnegy.add(valueEnegyEntry);
            }
        }
        lineChartData.add(valueEnegy);
        // One data set, drawn in the normal colour with a separate colour for the clicked bar.
        MyUtils.setBarChartData(this, barChart, lineChartData,new int[]{R.color.chart_green_normal},new int[]{R.color.chart_green_click},1);
    }
}
