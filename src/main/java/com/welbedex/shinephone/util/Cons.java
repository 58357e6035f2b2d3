package com.welbedex.shinephone.util;

import com.welbedex.shinephone.bean.OssLoginBean;
import com.welbedex.shinephone.bean.OssUserBean;
import com.welbedex.shinephone.bean.RegMap;
import com.welbedex.shinephone.bean.UserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The signed-in session that the screens share. */
public class Cons {
    /** True while the demo (experience) account is signed in: it may look, not change. */
    public static boolean isflag = false;
    /** The overview asks for the app's update notice. */
    public static boolean isCodeUpdate = false;
    /** An alarm's detail offers to put the question to customer service. */
    public static boolean addQuestion = false;
    public static UserBean userBean;
    /** The signed-in installer (OSS) account, and what its login grants; null in a user session. */
    public static OssUserBean ossUserBean;
    public static OssLoginBean mOssLoginBean;
    public static String userId;
    /** Id of the selected plant. */
    public static String plant;
    public static List<Map<String, Object>> plants = new ArrayList<>();
    /** What the registration screens have entered so far. */
    public static RegMap regMap = new RegMap();

    /** Whether the set screens may read a parameter back from the device: only in a signed-in session. */
    public static boolean isOpenSetRead() {
        return userBean != null;
    }
    /** The server the user's account lives on (host, as the service screens compare it). */
    public static String account_url = "";
    private static String realUrl = "";
    /** The phone country code the phone fields default to. */
    private static String countryCode = "";

    public static String getAccount_url() {
        return account_url;
    }

    public static String getRealUrl() {
        return realUrl;
    }

    public static void setRealUrl(String url) {
        realUrl = url == null ? "" : url;
    }

    public static String getCountryCode() {
        return countryCode;
    }

    public static void setCountryCode(String code) {
        countryCode = code;
    }

    /** 1 once the user has added a smart-home device (the smart family is open), else 0. */
    private static int isOpenSmartFamily;

    public static int getIsOpenSmartFamily() {
        return isOpenSmartFamily;
    }

    public static void setIsOpenSmartFamily(int open) {
        isOpenSmartFamily = open;
    }
}
