package com.welbedex.shinephone.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.welbedex.shinephone.R;


/** Helpers of the v2 screens: weather icons, language and text colours. */
public class MyUtilsV2 {

    /** The icon of a weather condition code: 100 sunny, 101-104 cloudy, 3xx rain, 4xx snow, else fog. */
    public static int getWeatherIconByCondCode(String condCode) {
        int code;
        try {
            code = Integer.parseInt(condCode);
        } catch (Exception e) {
            return R.drawable.weather_cloudy;
        }
        if (code == 100) return R.drawable.weather_sunny;
        if (code < 200) return R.drawable.weather_cloudy;
        if (code >= 300 && code < 400) return R.drawable.weather_rain;
        if (code >= 400 && code < 500) return R.drawable.weather_snow;
        return R.drawable.weather_cloudy;
    }

    /** The app language as the server takes it: "0" Chinese, "1" other. */
    public static String getLanguage(Context context) {
        return String.valueOf(MyUtils.getLanguage(context));
    }

    /** The demo account may look but not change. */
    public static boolean isGuest() {
        return Cons.isflag;
    }

    public static void setTextColor(Context context, int colorRes, TextView... views) {
        for (TextView v : views) if (v != null) v.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
