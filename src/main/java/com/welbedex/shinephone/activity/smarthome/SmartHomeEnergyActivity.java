/*
 * Shows a bar chart of photovoltaic linkage energy for a day, month or year period, and reloads it
 * from the server when the period or date changes. onCreate binds the views, initViews sets up the
 * chart, the legend and the starting date, and then getData posts a request built from the shared
 * fields nowDate and type. The success callback turns the returned data object into bar entries
 * sorted by x, or zero bars when the object is empty, and passes them to MyUtils.setBarChartData.
 * The radio group and the date picker both change the shared fields and then go through
 * getRealTimeData, which fetches again and relabels the time text.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 光伏联动电量
 */

public class SmartHomeEnergyActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tv_axis_left)
    TextView yAxisLeft;
    @BindView(R.id.tv_axis_right)
    TextView yAxisRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.chart)
    BarChart chart;

    /**
     * Legend labels, matched by index with colors. initViews walks colors and reads tempTitle at
     * the same index, so both arrays must keep the same length.
     */
    private String[] tempTitle;
    /**
     * Period sent as the request's type: 1, 2 and 3 come from the first, second and third radio
     * buttons. The default of 1 matches the year-month label that initViews puts in tvTime.
     */
    private int type = 1;
    /**
     * Selected date in yyyy-MM-dd form. getRealTimeData splits it on '-', and the year fallback in
     * parserBarDataList parses it with that same pattern.
     */
    private String nowDate;

    /**
     * These hold color resource ids, not ARGB values; initViews resolves them with
     * ContextCompat.getColor for the legend. Both arrays are also passed to
     * MyUtils.setBarChartData.
     */
    private int[] colors;
    private int[] colors_a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_home_energy);
        ButterKnife.bind(this);
        // initViews must run before getData so that nowDate and the color arrays are set when the
        // first request is built.
        initViews();
        getData();
    }

    private void initViews() {
        tvTitle.setText(R.string.光伏联动电量);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        radioGroup.setOnCheckedChangeListener(this);
        nowDate = MyControl.getFormatDate("yyyy-MM-dd", null);
        String showDate = MyControl.getFormatDate("yyyy-MM", null);
        tvTime.setText(showDate);
        String unit = getString(R.string.photovoltaic_generatingcapacitya) +
                ":kWh";
        yAxisLeft.setText(unit);
        yAxisRight.setVisibility(View.GONE);
        MyUtils.initBarChartY(this, chart, "", true, R.color.note_bg_white
                , R.color.grid_bg_white, R.color.grid_bg_white, true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
        chart.setScaleXEnabled(true);
        colors = new int[]{R.color.energy_linkage_color};
        colors_a = new int[]{R.color.energy_linkage_color};
        tempTitle = new String[]{getString(R.string.m400光伏联动)};
        Legend legend = chart.getLegend();
        legend.setEnabled(true);
        List<LegendEntry> legendEntries = new ArrayList<>();
        // One custom legend entry per color. With a single color the legend holds one entry,
        // centred horizontally.
        for (int i = 0; i < colors.length; i++) {
            LegendEntry legendEntry = new LegendEntry();
            legendEntry.label = tempTitle[i];
            legendEntry.formColor = ContextCompat.getColor(this, colors[i]);
            legendEntries.add(legendEntry);
        }
        legend.setCustom(legendEntries);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
    }

    @OnClick({R.id.ivLeft, R.id.ll_time_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_time_group:
                showTimePickView();
                break;
            default:
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_button1:
                //日
                type = 1;
                break;
            case R.id.radio_button2:
                //月
                type = 2;
                break;
            case R.id.radio_button3:
                //年
                type = 3;
                break;
            default:
        }
        // Switching the period resets nowDate to today, so a date picked earlier is dropped before
        // the new fetch.
        nowDate = MyControl.getFormatDate("yyyy-MM-dd", null);
        getRealTimeData();
    }

    private void showTimePickView() {
        try {
            SmartHomeUtil.showTimepickViews(this, null, new SmartHomeUtil.ShowDateCallBack() {
                @Override
                public void setShowDate(String date) {
                    // The picked string replaces nowDate unchanged. getRealTimeData later splits
                    // it on '-', so it needs at least as many parts as the current type reads.
                    nowDate = date;
                    getRealTimeData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the tvTime label from nowDate and type, then fetches again. The request itself uses
     * nowDate and type directly, not this label.
     */
    private void getRealTimeData() {
        String[] ymd = nowDate.split("-");
        String time;
        // For type 1 the label keeps the year and month parts, and for types 2 and 3 only the
        // year. Type 0 keeps nowDate whole. Any other value rebuilds all three parts, which needs
        // nowDate to split into at least three pieces.
        switch (type) {
            case 0:
                time = nowDate;
                break;
            case 1:
                time = ymd[0] + "-" + ymd[1];
                break;
            case 2:
                time = ymd[0];
                break;
            case 3:
                time = ymd[0];
                break;
            default:
                time = ymd[0] + "-" + ymd[1] + "-" + ymd[2];
                break;
        }
        // getData is asynchronous, so tvTime changes at once while the chart changes only when the
        // response arrives.
        getData();
        tvTime.setText(time);
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Request body fields. A put failure is only printed, so the post still goes out with
            // whatever fields were set.
            jsonObject.put("cmd", "linkEnergy");
            jsonObject.put("userId", SmartHomeUtil.getUserName());
            jsonObject.put("date", nowDate);
            jsonObject.put("type", type);
            jsonObject.put("lan", getLanguage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        //地址
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.getLinkStatus(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    // If the response is not JSON, or "code" or "data" is missing, this throws and
                    // is caught below, where the chart is cleared.
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    // Only code 0 updates the chart; any other code leaves the previous chart as
                    // it was.
                    if (code == 0) {
                        List<List<BarEntry>> barList = new ArrayList<>();
                        JSONObject dataLinkageJson = obj.getJSONObject("data");
                        if (dataLinkageJson != null) {
                            // Bars are rebuilt from the data object: each key is an x position and
                            // each value a height.
                            List<BarEntry> barEntries = parserBarDataList(dataLinkageJson);
                            barList.add(barEntries);
                            parserLineDataList(dataLinkageJson);
                        }
                        // barList holds one series, matching the single entry in colors and
                        // colors_a.
                        MyUtils.setBarChartData(SmartHomeEnergyActivity.this, chart, barList, colors, colors_a, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    chart.setData(null);
                    chart.invalidate();
                }
            }

            @Override
            public void error(String err) {

            }
        });
    }

    /**
     * Reads the same key-to-value map as line entries sorted by x. An empty object yields seven
     * zero points at x 0 to 6. A key or value that is not a number throws NumberFormatException to
     * the caller.
     */
    private List<Entry> parserLineDataList(JSONObject dataJson) throws Exception {
        List<Entry> lineDataList = new ArrayList<>();
        if (dataJson.length() > 0) {
            Entry entry;

            Iterator iterator = dataJson.keys();
            String strKey;
            String value;
            while (iterator.hasNext()) {
                entry = new Entry();
                strKey = iterator.next().toString();
                value = dataJson.optString(strKey);
                entry.setX(Float.parseFloat(strKey));
                entry.setY(Float.parseFloat(value));
                lineDataList.add(entry);
            }
            Collections.sort(lineDataList, (o1, o2) -> Float.valueOf(o1.getX()).compareTo(o2.getX()));
        } else {
            Entry entry;
            for (int i = 0; i < 7; i++) {
                entry = new Entry(i, 0);
                lineDataList.add(entry);
            }
        }
        return lineDataList;
    }

    /**
     * Converts each key of the data object to an x value and its string value to a bar height. It
     * then sorts by x so the bars run in ascending order whatever order keys() returns. For
     * example, keys "3" and "1" with values "2.5" and "0" give bars (1, 0) and (3, 2.5). A key or
     * value that is not a number throws, and the caller's catch then clears the chart.
     */
    private List<BarEntry> parserBarDataList(JSONObject dataJson) throws Exception {
        List<BarEntry> lineDataList = new ArrayList<>();
        if (dataJson.length() > 0) {
            Iterator iterator = dataJson.keys();
            String strKey;
            BarEntry entry;
            String value;
            while (iterator.hasNext()) {
                strKey = iterator.next().toString();
                value = dataJson.optString(strKey);
                entry = new BarEntry(Float.parseFloat(strKey), Float.parseFloat(value));
                lineDataList.add(entry);
            }
            Collections.sort(lineDataList, (o1, o2) -> Float.valueOf(o1.getX()).compareTo(o2.getX()));
        } else if (type == 3) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date setDate = new Date();
            try {
                setDate = simpleDateFormat.parse(nowDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(setDate);
            int year = calendar.get(Calendar.YEAR);
            for (int i = year - 4; i < year + 1; i++) {
                BarEntry entry = new BarEntry(i, 0);
                lineDataList.add(entry);
            }
        } else {
            // Any other empty response gets seven zero bars at x 0 to 6.
            BarEntry entry;
            for (int i = 0; i < 7; i++) {
                entry = new BarEntry(i, 0);
                lineDataList.add(entry);
            }
        }
        return lineDataList;
    }

    /**
     * Wraps each inner list in its own bar data set with a fixed green color, value text size 10
     * and the left axis. The bar width of 0.45 is in x-axis units.
     */
    private BarData generateBarData(List<List<BarEntry>> entries) {
        float barWidth = 0.45f;
        BarData d = new BarData();
        d.setBarWidth(barWidth);
        for (int i = 0; i < entries.size(); i++) {
            List<BarEntry> barEntries = entries.get(i);
            BarDataSet set1 = new BarDataSet(barEntries, "Bar 1");
            set1.setColor(Color.rgb(60, 220, 78));
            set1.setValueTextColor(Color.rgb(60, 220, 78));
            set1.setValueTextSize(10f);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            d.addDataSet(set1);
        }
        return d;
    }

    /**
     * Wraps each inner list in its own line data set, drawn as a cubic curve with a fixed yellow
     * color, shown values and the left axis. An empty outer list gives an empty LineData.
     */
    private LineData generateLineData(List<List<Entry>> entries) {
        LineData d = new LineData();
        for (int i = 0; i < entries.size(); i++) {
            List<Entry> entries1 = entries.get(i);
            LineDataSet set = new LineDataSet(entries1, "Line DataSet");
            set.setColor(Color.rgb(240, 238, 70));
            set.setLineWidth(2.5f);
            set.setCircleColor(Color.rgb(240, 238, 70));
            set.setCircleRadius(5f);
            set.setFillColor(Color.rgb(240, 238, 70));
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set.setDrawValues(true);
            set.setValueTextSize(10f);
            set.setValueTextColor(Color.rgb(240, 238, 70));

            set.setAxisDependency(YAxis.AxisDependency.LEFT);
            d.addDataSet(set);
        }

        return d;
    }
}
