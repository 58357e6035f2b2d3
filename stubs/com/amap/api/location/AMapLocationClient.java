// Stand-in for the AMap location SDK (not served by any registry): a device stand-in that gives the position set in the "amap_location" preferences (latitude, longitude, country, city, address) to the listener.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

/**
 * Stub behavior, unlike the AMap SDK, which locates the device: each startLocation posts one fix
 * to the listener on the main thread, whatever the option's once-location setting, taken from the
 * "amap_location" preferences, with error code 12 without a location permission and 13 when
 * latitude or longitude is absent.
 */
public class AMapLocationClient {
    /** Preferences file the stand-in reads the device position from. */
    public static final String PREFS = "amap_location";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Gives one fix to the listener on the main thread. */
    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (listener != null) listener.onLocationChanged(locate());
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("amap");
        boolean permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!permitted) {
            location.setErrorCode(12);
        } else if (!prefs.contains("latitude") || !prefs.contains("longitude")) {
            location.setErrorCode(13);
        } else {
            location.setLatitude(Double.parseDouble(prefs.getString("latitude", "0")));
            location.setLongitude(Double.parseDouble(prefs.getString("longitude", "0")));
            if (option.isNeedAddress()) {
                location.setCountry(prefs.getString("country", ""));
                location.setCity(prefs.getString("city", ""));
                location.setAddress(prefs.getString("address", ""));
            }
        }
        return location;
    }
}
