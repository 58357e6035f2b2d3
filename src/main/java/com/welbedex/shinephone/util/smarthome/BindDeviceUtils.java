package com.welbedex.shinephone.util.smarthome;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.welbedex.shinephone.activity.ShineApplication;

/** Checks of the phone's Wi-Fi while a device is being added. */
public class BindDeviceUtils {
    /** The hotspot a device opens in AP pairing mode is named with this prefix. */
    public static final String AP_SSID_PREFIX = "SmartLife";

    /** Whether the phone is connected to a device's pairing hotspot. */
    public static boolean isAPMode() {
        WifiManager wifi = (WifiManager) ShineApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = wifi == null || wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getSSID();
        return ssid != null && ssid.replace("\"", "").startsWith(AP_SSID_PREFIX);
    }
}
