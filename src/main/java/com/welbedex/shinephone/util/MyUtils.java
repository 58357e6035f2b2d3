package com.welbedex.shinephone.util;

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
}
