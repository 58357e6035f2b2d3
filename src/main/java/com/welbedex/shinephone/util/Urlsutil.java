package com.welbedex.shinephone.util;

import android.text.TextUtils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.sqlite.SqliteUtil;

/**
 * The server's addresses. The base is the stored server (SqliteUtil.url), else the server_url
 * setting (preference, default the server_url string).
 */
public class Urlsutil {

    private static String url_Full = "";

    public static void setUrl_Full(String url) {
        url_Full = url == null ? "" : url;
    }

    public static String GetUrl() {
        if (TextUtils.isEmpty(url_Full)) {
            String stored = SqliteUtil.inquiryurl();
            url_Full = TextUtils.isEmpty(stored) ? getServerSetting() : stored;
        }
        return url_Full;
    }

    /** The server_url setting: where the app signs in when no server is stored. */
    public static String getServerSetting() {
        ShineApplication app = ShineApplication.getInstance();
        return app.getSharedPreferences("settings", 0)
                .getString("server_url", app.getString(R.string.server_url));
    }

    public static String postLogin() {
        return GetUrl() + "/newTwoLoginAPI.do";
    }

    public static String postDemoLogin() {
        return GetUrl() + "/newTwoLoginAPI.do?op=demo";
    }
}
