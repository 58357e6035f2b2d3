package com.welbedex.shinephone.util;

/** Values the screens hand on to each other. */
public class Constant {
    /** The default courier of data-plan orders, from the renewal settings. */
    /** True while an installer (OSS) session is signed in. */
    public static boolean isOss2Server = false;
    /** Whether a device's settings list asks its set password before the first setting is opened. */
    public static boolean isNeedPwd = true;
    /** Settings key: the update time of the latest work order the installer has opened. */
    public static final String OssNewsTime = "OssNewsTime";
    public static String defaultCourier = "";
    /** The online service's address once the server named it. */
    public static String onlineServerAddress = "";
}
