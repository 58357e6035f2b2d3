package com.welbedex.shinephone.util;

import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.welbedex.shinephone.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import android.view.View;

/** Small helpers the screens share. */
public class MyUtils {

    /** Shows each view (VISIBLE). */
    public static void showAllView(View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(View.VISIBLE);
        }
    }

    /** Closes the soft keyboard opened for the view's window. */
    public static void hideKeyboard(View view) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** True when the phone's active network is Wi-Fi. */
    public static boolean isWiFi(android.content.Context context) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == android.net.ConnectivityManager.TYPE_WIFI;
    }

    /** The name of the Wi-Fi the phone is on, without quotes; "" when unknown. */
    public static String getWIFISSID(android.content.Context context) {
        android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
        String ssid = wm == null || wm.getConnectionInfo() == null ? null : wm.getConnectionInfo().getSSID();
        if (ssid == null || "<unknown ssid>".equals(ssid)) return "";
        return ssid.replace("\"", "");
    }

    /** Hides each view with the given visibility (GONE or INVISIBLE). */
    public static void hideAllView(int visibility, View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(visibility);
        }
    }

    /** Opens the network-setup guide of a just-added datalogger; true when it did (see MyControl.configWifiServer). */
    public static boolean configWifi(android.app.Activity act, int type, String deviceType, String jumpType, String sn) {
        return com.welbedex.shinephone.control.MyControl.configWifiServer(act, type, deviceType, jumpType, sn);
    }

    /** The key under which the server's settings answer holds this device type's settings. */
    public static String getKeyByDeviceType(int deviceType) {
        switch (deviceType) {
            case 1:
            case 2:
            case 3:
                return "storageBean";
            case 4:
                return "mixBean";
            case 5:
                return "maxBean";
            case 7:
                return "spaBean";
            case 19:
            case 20:
                return "tlxSetBean";
            default:
                return "inverterBean";
        }
    }

    /** The phone number with its middle digits masked ("138****5678"); short numbers stay whole. */
    public static String hidePhoneNumber(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** The e-mail address with its name masked after the first letter ("a***@x.com"). */
    public static String hideEmaiAdress(String email) {
        int at = email == null ? -1 : email.indexOf('@');
        if (at < 1) return email;
        return email.charAt(0) + "***" + email.substring(at);
    }

    public static float px2dip(android.content.Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** The number with the given count of decimals. */
    public static String double2String(double value, int decimals) {
        return new java.math.BigDecimal(value).setScale(decimals, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** 0 for Chinese, 1 for any other language. */
    public static int getLanguage(android.content.Context context) {
        return java.util.Locale.getDefault().getLanguage().startsWith("zh") ? 0 : 1;
    }

    /** Sets every view to the visibility given (View.VISIBLE, INVISIBLE or GONE). */
    public static void showAllView(int visibility, View... views) {
        for (View v : views) if (v != null) v.setVisibility(visibility);
    }

    /** Whether the picked date (month from 0) lies after today; a future date is refused with a toast. */
    public static boolean isFutureTime(android.content.Context context, int type, int year, int month, int day) {
        java.util.Calendar picked = java.util.Calendar.getInstance();
        picked.set(year, month, day, 0, 0, 0);
        boolean future = picked.getTime().after(new java.util.Date());
        if (future) T.make(R.string.m5, context);
        return future;
    }

    /** The weather service's language: "cn" for Chinese, else "en". */
    public static String getLanguageStringWeather() {
        return java.util.Locale.getDefault().getLanguage().startsWith("zh") ? "cn" : "en";
    }

    /** Whether Google's map services are on the device: the app carries none. */
    public static boolean isGoogleAvailability(android.content.Context context) {
        return false;
    }

    /** Sets up a line chart: its unit as description, its no-data text, drag and scale. */
    public static void initLineChart(android.content.Context context, LineChart chart, int type, String unit, boolean drawGridX, int gridColorX,
                                     boolean drawGridY, int gridColorY, boolean touch, int textColor, int axisColorX, int axisColorY,
                                     int highLightColor, boolean legend, int noDataTitle, int noDataText) {
        chart.getDescription().setEnabled(true);
        chart.getDescription().setText(unit);
        chart.getDescription().setTextColor(ContextCompat.getColor(context, textColor));
        chart.getLegend().setEnabled(legend);
        chart.setDragEnabled(true);
    }

    /** Sets up a bar chart: its unit as description, drag and scale. */
    public static void initBarChart(android.content.Context context, BarChart chart, String unit, boolean drawGridX, int textColor, int axisColorX,
                                    int axisColorY, boolean drawGridY, int gridColorY, boolean legend, int gridColorX, int highLightColor) {
        chart.getDescription().setEnabled(true);
        chart.getDescription().setText(unit);
        chart.getDescription().setTextColor(ContextCompat.getColor(context, textColor));
        chart.getLegend().setEnabled(legend);
        chart.setDragEnabled(true);
    }

    /** One series per list: "chartData" maps each x (a number, or "HH:mm" for a day) to an array of values, one per series. */
    public static List<ArrayList<Entry>> parseLineChartDataMix(LineChart chart, List<ArrayList<Entry>> list, JSONObject obj, String type) throws JSONException {
        JSONObject data = chartData(obj);
        for (String key : sortedKeys(data)) {
            JSONArray values = data.optJSONArray(key);
            for (int i = 0; i < list.size() && values != null && i < values.length(); i++) list.get(i).add(new Entry(xOf(key), (float) values.optDouble(i)));
        }
        return list;
    }

    /** Drops the series at the index given. */
    public static List<ArrayList<Entry>> removeDataLineChart(List<ArrayList<Entry>> list, int index) {
        if (index >= 0 && index < list.size()) list.remove(index);
        return list;
    }

    public static void setLineChartData(android.content.Context context, LineChart chart, List<ArrayList<Entry>> list, int[] colors, int[] fillColors, int count, int highLightColor) {
        LineData data = new LineData();
        for (int i = 0; i < list.size() && i < count && i < colors.length; i++) {
            LineDataSet set = new LineDataSet(new ArrayList<>(list.get(i)), "");
            set.setColor(ContextCompat.getColor(context, colors[i]));
            set.setFillColor(ContextCompat.getColor(context, fillColors[i]));
            set.setDrawValues(false);
            data.addDataSet(set);
        }
        chart.setData(data);
        chart.invalidate();
    }

    public static List<ArrayList<BarEntry>> parseBarChartDataMix(BarChart chart, List<ArrayList<BarEntry>> list, JSONObject obj, String type) throws JSONException {
        JSONObject data = chartData(obj);
        for (String key : sortedKeys(data)) {
            JSONArray values = data.optJSONArray(key);
            for (int i = 0; i < list.size() && values != null && i < values.length(); i++) list.get(i).add(new BarEntry(xOf(key), (float) values.optDouble(i)));
        }
        return list;
    }

    /** The meter's three series (the third of the four values is left out). */
    public static List<ArrayList<BarEntry>> parseBarChartDataAmmeter2(BarChart chart, List<ArrayList<BarEntry>> list, JSONObject obj, String type) throws JSONException {
        JSONObject data = chartData(obj);
        for (String key : sortedKeys(data)) {
            JSONArray values = data.optJSONArray(key);
            if (values == null) continue;
            int series = 0;
            for (int i = 0; i < values.length() && series < list.size(); i++) {
                if (i == 2) continue;
                list.get(series++).add(new BarEntry(xOf(key), (float) values.optDouble(i)));
            }
        }
        return list;
    }

    /** "chartData" maps each x to one value. */
    public static List<List<BarEntry>> parseBarChart1Data(List<List<BarEntry>> list, JSONObject chartData, int count) {
        for (String key : sortedKeys(chartData)) list.get(0).add(new BarEntry(xOf(key), (float) chartData.optDouble(key)));
        return list;
    }

    /** "chartData" maps each x to an array of count values, one per series. */
    public static List<List<BarEntry>> parseBarChartCountData(List<List<BarEntry>> list, JSONObject chartData, int count) {
        for (String key : sortedKeys(chartData)) {
            JSONArray values = chartData.optJSONArray(key);
            for (int i = 0; i < count && values != null && i < values.length(); i++) list.get(i).add(new BarEntry(xOf(key), (float) values.optDouble(i)));
        }
        return list;
    }

    public static void setBarChartData(android.content.Context context, BarChart chart, List<List<BarEntry>> list, int[] colors, int[] highLightColors, int count) {
        BarData data = new BarData();
        for (int i = 0; i < count && i < list.size(); i++) {
            BarDataSet set = new BarDataSet(new ArrayList<>(list.get(i)), "");
            set.setColor(ContextCompat.getColor(context, colors[i]));
            set.setHighLightColor(ContextCompat.getColor(context, highLightColors[i]));
            set.setDrawValues(false);
            data.addDataSet(set);
        }
        chart.setData(data);
        chart.invalidate();
    }

    public static void setBarChart2Data(android.content.Context context, BarChart chart, List<List<BarEntry>> list, int count, int[] colors, int[] highLightColors) {
        setBarChartData(context, chart, list, colors, highLightColors, count);
    }

    private static JSONObject chartData(JSONObject obj) {
        JSONObject data = obj.optJSONObject("chartData");
        if (data == null && obj.optJSONObject("obj") != null) data = obj.optJSONObject("obj").optJSONObject("chartData");
        return data == null ? new JSONObject() : data;
    }

    private static List<String> sortedKeys(JSONObject data) {
        List<String> keys = new ArrayList<>();
        for (java.util.Iterator<String> it = data.keys(); it.hasNext(); ) keys.add(it.next());
        java.util.Collections.sort(keys, (a, b) -> Float.compare(xOf(a), xOf(b)));
        return keys;
    }

    /** The x of a chart key: "HH:mm" as minutes of the day, else the number. */
    private static float xOf(String key) {
        try {
            if (key.contains(":")) {
                String[] hm = key.split(":");
                return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
            }
            return Float.parseFloat(key);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
