package com.welbedex.shinephone.util.smarthome;

import android.content.Context;

import com.google.gson.Gson;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.welbedex.shinephone.util.Cons;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Shared steps of the smart-home screens. */
public class SmartHomeUtil {

    /** Ends the smart-home (Tuya) session. */
    public static void logoutTuya() {
        SmartHomeConstant.setIsTuyaLogin(false);
        TuyaHomeSdk.getUserInstance().logout();
    }

    /** Answers of a DP command sent with sendCommand. */
    public interface OperationListener {
        void sendCommandSucces();

        void sendCommandError(String code, String error);
    }

    /** The account that the smart-home calls name: the demo's browse account, else the signed-in user's. */
    public static String getUserName() {
        return Cons.isflag || Cons.userBean == null ? getTuyaBrowseAccount() : Cons.userBean.getAccountName();
    }

    public static String getTuyaBrowseAccount() {
        return SmartHomeConstant.getTuyaDemo();
    }

    /** The charger service knows the user under the prefixed account name. */
    public static String getChargingUserName() {
        return SmartHomeConstant.getPrefix() + getUserName();
    }

    public static String mapToJsonString(Map<String, ?> map) {
        return new Gson().toJson(map);
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static String showDouble(double value) {
        return String.valueOf(Math.round(value * 100) / 100.0);
    }

    /** Whether the Tuya session is open for this account. */
    public static boolean isLoginTuya(String userName) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        return user != null && userName != null && userName.equals(user.getNickName());
    }

    public static void registerTuya(Context context, String userName, String password, IRegisterCallback callback) {
        TuyaHomeSdk.getUserInstance().register(userName, password, callback);
    }

    public static void loginTuya(Context context, String userName, String password, ILoginCallback callback) {
        TuyaHomeSdk.getUserInstance().login(userName, password, callback);
    }

    public static void createHome(String name, List<String> rooms, ITuyaHomeResultCallback callback) {
        TuyaHomeSdk.getHomeManagerInstance().createHome(name, rooms, callback);
    }

    public static void getHomeList(ITuyaGetHomeListCallback callback) {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(callback);
    }

    public static void getHomeDetail(long homeId, ITuyaHomeResultCallback callback) {
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(callback);
    }

    /** Sends one DP to the device. */
    public static void sendCommand(String dpId, Object value, String devId, ITuyaDevice device, OperationListener listener) {
        Map<String, Object> dps = new LinkedHashMap<>();
        dps.put(dpId, value);
        sendCommand(dps, devId, device, listener);
    }

    /** Sends several DPs to the device in one command. */
    public static void sendCommand(Map<String, ?> dps, String devId, ITuyaDevice device, OperationListener listener) {
        if (device == null) {
            if (listener != null) listener.sendCommandError("DEVICE_NOT_FOUND", devId);
            return;
        }
        device.publishDps(new Gson().toJson(dps), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (listener != null) listener.sendCommandError(code, error);
            }

            @Override
            public void onSuccess() {
                if (listener != null) listener.sendCommandSucces();
            }
        });
    }

    /** The charger service's address, which a scene or linkage task for a charger carries. */
    public static String getChargeUrl() {
        return SmartHomeUrlUtil.getChagerServer();
    }

    /** The names of a charger's guns: "A", "B", ... in connector order. */
    public static List<String> getLetter() {
        List<String> letters = new java.util.ArrayList<>();
        for (char c = 'A'; c <= 'Z'; c++) letters.add(String.valueOf(c));
        return letters;
    }

    /** The weekday names, Monday first, in the order of a loopValue's seven characters. */
    public static List<String> getWeeks(Context context) {
        List<String> weeks = new java.util.ArrayList<>();
        int[] ids = {com.welbedex.shinephone.R.string.m35, com.welbedex.shinephone.R.string.m36,
                com.welbedex.shinephone.R.string.m37, com.welbedex.shinephone.R.string.m38,
                com.welbedex.shinephone.R.string.m39, com.welbedex.shinephone.R.string.m40,
                com.welbedex.shinephone.R.string.m41};
        for (int id : ids) weeks.add(context.getString(id));
        return weeks;
    }

    /** A time in milliseconds in the given pattern. */
    public static String getTimeByMills(long mills, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date(mills));
    }

    /** The text of a repeat: "-1" once, "0" every day, "1" the weekdays set in loopValue. */
    public static String getLoopValue(Context context, String loopType, String loopValue) {
        if ("-1".equals(loopType)) return context.getString(com.welbedex.shinephone.R.string.m384单次);
        if ("0".equals(loopType) || "1111111".equals(loopValue)) return context.getString(com.welbedex.shinephone.R.string.m186每天);
        if (!"1".equals(loopType) || loopValue == null) return "";
        StringBuilder sb = new StringBuilder();
        List<String> weeks = getWeeks(context);
        for (int i = 0; i < loopValue.length() && i < weeks.size(); i++) {
            if (loopValue.charAt(i) == '1') sb.append(sb.length() > 0 ? "," : "").append(weeks.get(i));
        }
        return sb.toString();
    }

    /** Sets up a line chart like MyUtils.initLineChart, with the X axis labels given by xFormatter. */
    public static void initLineChart(Context context, com.github.mikephil.charting.charts.LineChart chart, int type, String unit,
                                     boolean drawGridX, int gridColorX, boolean drawGridY, int gridColorY, boolean touch,
                                     int textColor, int axisColorX, int axisColorY, int highLightColor, boolean legend,
                                     int noDataTitle, int noDataText,
                                     com.github.mikephil.charting.formatter.IAxisValueFormatter xFormatter,
                                     com.github.mikephil.charting.formatter.IAxisValueFormatter yFormatter) {
        com.welbedex.shinephone.util.MyUtils.initLineChart(context, chart, type, unit, drawGridX, gridColorX, drawGridY, gridColorY,
                touch, textColor, axisColorX, axisColorY, highLightColor, legend, noDataTitle, noDataText);
        chart.getXAxis().setValueFormatter(xFormatter);
        chart.getAxisLeft().setValueFormatter(yFormatter);
        chart.getAxisRight().setValueFormatter(yFormatter);
    }

    /** Sets the chart's series like MyUtils.setLineChartData, drawn as curves when cubic, with the line width given. */
    public static void setLineChartData(Context context, com.github.mikephil.charting.charts.LineChart chart,
                                        List<java.util.ArrayList<com.github.mikephil.charting.data.Entry>> list, int[] colors,
                                        int[] fillColors, int count, int highLightColor, boolean cubic, float lineWidth) {
        com.welbedex.shinephone.util.MyUtils.setLineChartData(context, chart, list, colors, fillColors, count, highLightColor);
        for (com.github.mikephil.charting.data.LineDataSet set : chart.getData().getDataSets()) {
            set.setMode(cubic ? com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER
                    : com.github.mikephil.charting.data.LineDataSet.Mode.LINEAR);
            set.setLineWidth(lineWidth);
        }
        chart.invalidate();
    }

    public interface ShowDateCallBack {
        void setShowDate(String date);
    }

    /** A date picker starting at date ("yyyy-MM-dd", or today when null); the choice comes back in that form. */
    public static void showTimepickViews(Context context, String date, ShowDateCallBack callBack) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
        java.util.Calendar selected = java.util.Calendar.getInstance();
        try {
            if (date != null) selected.setTime(sdf.parse(date));
        } catch (java.text.ParseException ignored) {
        }
        new com.bigkoo.pickerview.builder.TimePickerBuilder(context, (d, v) -> callBack.setShowDate(sdf.format(d)))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText(context.getString(com.welbedex.shinephone.R.string.all_ok))
                .setCancelText(context.getString(com.welbedex.shinephone.R.string.all_no))
                .setDate(selected)
                .build().show();
    }
}
