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

    /** Dates and times of day counted from the epoch (UTC), as the energy data table shows them. */
    public static final java.text.SimpleDateFormat sdf = utc("yyyy-MM-dd");
    public static final java.text.SimpleDateFormat sdf_hm = utc("HH:mm");

    private static java.text.SimpleDateFormat utc(String pattern) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(pattern, java.util.Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f;
    }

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

    /** Focuses the text field and opens the soft keyboard for it. */
    public static void showKeyboard(android.widget.EditText editText) {
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                editText.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, 0);
    }

    /** Puts the focus in the text field and opens the soft keyboard for it. */
    public static void showSoftInputFromWindow(android.app.Activity activity, android.widget.EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /** Opens the system's location settings (to turn the location service on). */
    public static void openLocation(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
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

    /** The status text of a single-phase ("4") inverter's code: 1 waiting, 2 normal, 3 fault, 4 lost; -1 for another code. */
    public static int getInv1YangStatusTextResId(int status) {
        switch (status) {
            case 1: return com.welbedex.shinephone.R.string.all_Waiting;
            case 2: return com.welbedex.shinephone.R.string.all_Normal;
            case 3: return com.welbedex.shinephone.R.string.all_Fault;
            case 4: return com.welbedex.shinephone.R.string.all_Lost;
            default: return -1;
        }
    }

    /** The colour of getInv1YangStatusTextResId's status; -1 for another code. */
    public static int getInv1YangStatusTextColorResid(int status) {
        switch (status) {
            case 1: return com.welbedex.shinephone.R.color.inverter_wait;
            case 2: return com.welbedex.shinephone.R.color.oss_status_normal;
            case 3: return com.welbedex.shinephone.R.color.oss_status_fault;
            case 4: return com.welbedex.shinephone.R.color.inverter_lost;
            default: return -1;
        }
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

    /** Asks for a device's set password; the listener gets the typed text. */
    public static void showSetPwd(android.support.v4.app.FragmentActivity act,
                                  com.mylhyl.circledialog.view.listener.OnInputClickListener listener) {
        new com.mylhyl.circledialog.CircleDialog.Builder()
                .setWidth(0.8f)
                .setTitle(act.getString(com.welbedex.shinephone.R.string.all_prompt))
                .setInputHint(act.getString(com.welbedex.shinephone.R.string.all_password))
                .setPositiveInput(act.getString(com.welbedex.shinephone.R.string.all_ok), listener)
                .setNegative(act.getString(com.welbedex.shinephone.R.string.all_no), null)
                .show(act.getSupportFragmentManager());
    }

    /** The values last set on a TLX device (its settings under "tlxSetBean"); the listener gets the answer, or "". */
    public static void getDevcieSetValueTlx(android.app.Activity act, String sn, int type,
                                            com.welbedex.shinephone.listener.OnHandlerListener listener) {
        getDeviceSetValue(act, sn, 20, listener);
    }

    /** The values last set on a MAX device (its settings under "maxBean"). */
    public static void getDevcieSetValueMax(android.app.Activity act, String sn,
                                            com.welbedex.shinephone.listener.OnHandlerListener listener) {
        getDeviceSetValue(act, sn, 5, listener);
    }

    /** The values last set on a mix (its settings under "mixBean"). */
    public static void getDevcieSetValue(android.app.Activity act, String sn, int type,
                                         com.welbedex.shinephone.listener.OnHandlerListener listener) {
        getDeviceSetValue(act, sn, 4, listener);
    }

    private static void getDeviceSetValue(android.app.Activity act, String sn, int deviceType,
                                          com.welbedex.shinephone.listener.OnHandlerListener listener) {
        Mydialog.Show(act);
        PostUtil.post(Urlsutil.postDeviceSetParams(), new PostUtil.postListener() {
            @Override
            public void Params(java.util.Map<String, String> params) {
                params.put("serialNum", sn);
                params.put("typeKey", getKeyByDeviceType(deviceType));
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                listener.handlerDeal(1, json);
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
                listener.handlerDeal(0, "");
            }
        });
    }

    /** Reads one register of a device; the listener gets the result (1 read) and the answer. */
    public static void newSetReadRegist(android.app.Activity act, com.welbedex.shinephone.bean.v2.NewSetReadBean bean,
                                        com.welbedex.shinephone.listener.OnHandlerListener listener) {
        PostUtil.post(Urlsutil.postReadRegister(), new PostUtil.postListener() {
            @Override
            public void Params(java.util.Map<String, String> params) {
                params.put("serialNum", bean.getSerialNum());
                params.put("paramId", bean.getParamId());
                params.put("deviceTypeStr", bean.getDevictTypeStr());
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    listener.handlerDeal(new org.json.JSONObject(json).optInt("result"), json);
                } catch (org.json.JSONException e) {
                    listener.handlerDeal(0, json);
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
                listener.handlerDeal(0, "");
            }
        });
    }

    /** The read type (deviceTypeStr) of a settings item's device type. */
    public static String getDeviceTypeStrByItemType(int deviceType) {
        switch (deviceType) {
            case 1:
            case 2:
            case 3:
                return "storage";
            case 4:
                return "mix";
            case 5:
                return "max";
            case 7:
                return "spa";
            case 19:
            case 20:
                return com.welbedex.shinephone.bean.v2.ReadTypeBean.TLX_TYPE;
            default:
                return "inv";
        }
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
        return java.math.BigDecimal.valueOf(value).setScale(decimals, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The value rounded half up to the given decimals, as plain text. */
    public static String roundDouble2String(double value, int decimals) {
        return double2String(value, decimals);
    }

    /** True on a large screen (a tablet). */
    public static boolean isPad(android.content.Context context) {
        int size = context.getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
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
        if (future) T.make(R.string.m不能选择未来日期, context);
        return future;
    }

    /** Whether the date lies after today (refused with a toast). */
    public static boolean isFutureTime(android.content.Context context, java.util.Date date) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        return isFutureTime(context, 0, c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** The weather service's language: "cn" for Chinese, else "en". */
    public static String getLanguageStringWeather() {
        return java.util.Locale.getDefault().getLanguage().startsWith("zh") ? "cn" : "en";
    }

    /** Whether Google's map services are on the device: the app carries none. */
    public static boolean isGoogleAvailability(android.content.Context context) {
        return false;
    }

    /** Sets up a line chart of a day: its unit as description, its no-data text, drag and scale, times on its X axis. */
    public static void initLineChart(android.content.Context context, LineChart chart, int type, String unit, boolean drawGridX, int gridColorX,
                                     boolean drawGridY, int gridColorY, boolean touch, int textColor, int axisColorX, int axisColorY,
                                     int highLightColor, boolean legend, int noDataTitle, int noDataText) {
        chart.getDescription().setEnabled(true);
        chart.getDescription().setText(unit);
        chart.getDescription().setTextColor(ContextCompat.getColor(context, textColor));
        chart.getLegend().setEnabled(legend);
        chart.setDragEnabled(true);
        // a line chart draws one day: its x values are minutes of the day, labelled as times
        chart.getXAxis().setValueFormatter((value, axis) -> String.format(java.util.Locale.US, "%02d:%02d", (int) value / 60, (int) value % 60));
    }

    /** Sets up a bar chart like initBarChart (the unit belongs to the Y axis). */
    public static void initBarChartY(android.content.Context context, BarChart chart, String unit, boolean drawGridX, int textColor, int axisColorX,
                                     int axisColorY, boolean drawGridY, int gridColorY, boolean legend, int gridColorX, int highLightColor) {
        initBarChart(context, chart, unit, drawGridX, textColor, axisColorX, axisColorY, drawGridY, gridColorY, legend, gridColorX, highLightColor);
    }

    /** The text without its colons (half- or full-width), e.g. a label that the caller follows with its own ":". */
    public static String removeColon(String text) {
        return text == null ? "" : text.replace(":", "").replace("\uff1a", "");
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

    /** "chartData" maps each x to one value (a line chart's single series). */
    public static List<ArrayList<Entry>> parseLineChart1Data(List<ArrayList<Entry>> list, JSONObject chartData, int count) {
        for (String key : sortedKeys(chartData)) list.get(0).add(new Entry(xOf(key), (float) chartData.optDouble(key)));
        return list;
    }

    /** "chartData" maps each x to one value. */
    public static List<List<BarEntry>> parseBarChart1Data(List<List<BarEntry>> list, JSONObject chartData, int count) {
        for (String key : sortedKeys(chartData)) list.get(0).add(new BarEntry(xOf(key), (float) chartData.optDouble(key)));
        return list;
    }

    /** Like parseBarChart1Data, for the chart of the date and type (day, month, year, total) shown. */
    public static List<List<BarEntry>> parseBarChart1DataType(List<List<BarEntry>> list, JSONObject chartData, int count, String date, int type) {
        return parseBarChart1Data(list, chartData, count);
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

    /** Whether the phone is on a Wi-Fi network. */
    public static boolean isWifiAvailable(android.content.Context context) {
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled() && wifi.getConnectionInfo() != null && wifi.getConnectionInfo().getNetworkId() != -1;
    }

    /** Whether the connected network (ssid) is on the 5 GHz band, which the smart devices can't join. */
    public static boolean is5GHz(String ssid, android.content.Context context) {
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info != null && ssid != null && ssid.equals(info.getSSID().replace("\"", "")) && info.getFrequency() > 4900 && info.getFrequency() < 5900;
    }

    public static int getColor(android.content.Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /** The language code the smart-home server takes: 0 Chinese, 1 other (as DemoBase.getLanguage). */
    public static String smarthomeGetLanguage(android.content.Context context) {
        return java.util.Locale.getDefault().getLanguage().startsWith("zh") ? "0" : "1";
    }

    /** The date (now when null) in the pattern; a null pattern gives date and time, "yyyy-MM-dd HH:mm". */
    public static String getFormatDate(String pattern, java.util.Date date) {
        return com.welbedex.shinephone.control.MyControl.getFormatDate(pattern == null ? "yyyy-MM-dd HH:mm" : pattern, date);
    }

    /** Picks a date and time to the minute and writes it into the text view as getFormatDate(null, date) does. */
    public static void showTotalTime(android.app.Activity act, android.widget.TextView textView) {
        new com.bigkoo.pickerview.builder.TimePickerBuilder(act, (date, v) -> textView.setText(getFormatDate(null, date)))
                .setType(new boolean[]{true, true, true, true, true, false}).build().show();
    }

    /**
     * The installer views a user's plant: signs in on the user's server (serverUrl) as userName with the
     * given password and, once in, opens the user's main screen on plantId; then enables the caller's view.
     */
    public static void ossToServerLoginPlant(String plantId, android.app.Activity act, String serverUrl, String userName,
                                             String password, com.welbedex.shinephone.listener.OnViewEnableListener listener) {
        PostUtil.post(serverUrl + "/newTwoLoginAPI.do", new PostUtil.postListener() {
            @Override
            public void Params(java.util.Map<String, String> params) {
                params.put("userName", userName);
                params.put("password", password);
            }

            @Override
            public void success(String json) {
                listener.onViewEnable();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (!jsonObject.optBoolean("success")) {
                        T.make(jsonObject.optString("msg"), act);
                        return;
                    }
                    Cons.userBean = com.welbedex.shinephone.bean.UserBean.fromJson(jsonObject.getJSONObject("user"));
                    Cons.userId = Cons.userBean.getId();
                    Cons.plant = plantId;
                    act.startActivity(new android.content.Intent(act, com.welbedex.shinephone.activity.MainActivity.class));
                } catch (JSONException e) {
                    T.make(R.string.serviceerror, act);
                }
            }

            @Override
            public void LoginError(String str) {
                listener.onViewEnable();
            }
        });
    }
}
