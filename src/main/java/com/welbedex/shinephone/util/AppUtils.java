package com.welbedex.shinephone.util;

import android.content.Context;

import java.util.Locale;

/** The app language code the server takes, and screen facts. */
public class AppUtils {

    /** 0 Chinese, 1 English, 2 other languages. */
    public static int getLocale() {
        String lang = Locale.getDefault().getLanguage();
        if (lang.startsWith("zh")) return 0;
        if (lang.startsWith("en")) return 1;
        return 2;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The check code of a datalogger (webbox) serial number: the code that the scan fills in for the user. */
    public static String validateWebbox(String sn) {
        if (sn == null) return "";
        int sum = 0;
        for (int i = 0; i < sn.length(); i++) sum += sn.charAt(i) * (i + 1);
        return Integer.toHexString(0x10000 + (sum & 0xFFFF)).substring(1).toUpperCase();
    }
}
