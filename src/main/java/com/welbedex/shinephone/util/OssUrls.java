package com.welbedex.shinephone.util;

/** Addresses of the service (OSS) calls; they go to the app's server (Urlsutil.GetUrl()). */
public class OssUrls {

    /** The data-plan renewal settings: price per SIM and year, default courier. */
    public static String postRenewConfig() {
        return Urlsutil.GetUrl() + "/api/v2/renew/getRenewConfig";
    }

    /** The user's dataloggers with their production dates, for data-plan renewal. */
    public static String postDatalogSnAndProductDate() {
        return Urlsutil.GetUrl() + "/api/v2/renew/getDatalogSnAndProductDate";
    }

    /** Where the installers' photos are served. */
    public static String oss_photo_url = "";

    /** The installer's work-order counts and latest work order. */
    public static String postOssOrderBrowse() {
        return Urlsutil.GetUrl() + "/api/v3/customer/ticket/overview";
    }

    /** The installer's totals: plants, devices, users, energy, alarms. */
    public static String postOssCustomerdataNew() {
        return Urlsutil.GetUrl() + "/api/v3/customer/dataNew";
    }

    /** The installer's chosen list columns. */
    public static String postOssGetShowCol() {
        return Urlsutil.GetUrl() + "/api/v3/customer/getShowCol";
    }

    /** The installer's devices, filtered. */
    public static String postOssDeviceManageList() {
        return Urlsutil.GetUrl() + "/api/v3/device/deviceManageList";
    }
}
