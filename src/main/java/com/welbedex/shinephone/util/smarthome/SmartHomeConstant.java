/*
 * Holds app-wide static state and constants for the smart-home screens: boost heating-mode codes,
 * login and first-run flags, scene icon lookup tables, SSID patterns and temperature unit symbols.
 * initMaps fills three maps from one shared list of twenty icon names to drawable resource ids,
 * one map each for the normal, open and picked states. The icon maps and iconNames stay null until
 * initMaps runs, so it must be called before any of their getters' results are used. Every field
 * is static, so each value set here is seen by all callers in the process, and the getters hand
 * out the live objects rather than copies.
 */
package com.welbedex.shinephone.util.smarthome;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.NoConfigBean;

import java.util.HashMap;
import java.util.Map;

public class SmartHomeConstant {
    // 暖手宝-加热模式（PPV响应模式）
    public static final String GRO_BOOST_MODE_PPV = "1";
    // 暖手宝-加热模式（固定响应模式）
    public static final String GRO_BOOST_MODE_FIXED = "2";
    // 暖手宝-加热模式（手动模式）
    public static final String GRO_BOOST_MODE_MANUAL = "3";

    /**
     * Starts false and changes only through setIsHomeInit; nothing else in this class reads or
     * writes it.
     */
    private static boolean isHomeInit = false;

    public static boolean isIsHomeInit() {
        return isHomeInit;
    }

    public static void setIsHomeInit(boolean isHomeInit) {
        SmartHomeConstant.isHomeInit = isHomeInit;
    }

    public static final String TY_ROUTER = "TY_ROUTER";

    /* 场景图标 */
    private static Map<String, Integer> mScenesNormalIcons;
    /**
     * The open-state map has no "add" key, so looking up "add" here returns null, while the normal
     * map has an entry for it.
     */
    private static Map<String, Integer> mScenesOpenIcons;
    /**
     * The picked-state map uses the same twenty keys as the open map and also has no "add" entry.
     */
    private static Map<String, Integer> mScenesPickIcons;
    /**
     * The position in this array is the index used to fill all three maps. Index i maps to the
     * changjing i drawables, except index 0, which maps to changjing00.
     */
    private static String[] iconNames;

    /**
     * Each call creates three new HashMaps and a new name array, so a map obtained earlier keeps
     * its old contents and is no longer the one held here. Repeated calls rebuild the same data.
     * Any map installed through a setter is replaced.
     */
    public static void initMaps() {
        mScenesNormalIcons = new HashMap<>();
        mScenesOpenIcons = new HashMap<>();
        mScenesPickIcons = new HashMap<>();

        // 图标名称
        String sceneIconOther = "scenes_other";
        String sceneIconGoHome = "scenes_goHome";
        String sceneIconNight = "scenes_night";

        String sceneIconGoOut = "scenes_goOut";
        String sceneIconMorning = "scenes_morning";
        String sceneIconClock = "scenes_clock";

        String sceneIconBook = "scenes_book";
        String sceneIconChat = "scenes_chat";
        String sceneIconBed = "scenes_bed";


        String sceneIconWork = "scenes_work";
        String sceneIconRain = "scenes_rain";
        String sceneIconCloudy= "scenes_cloudy";

        String sceneIconTemp = "scenes_temp";
        String sceneIconTv = "scenes_tv";
        String sceneIconChild = "scenes_child";


        String sceneIconDinning = "scenes_dining";
        String sceneIconSnow = "scenes_snow";
        String sceneIconLeaf = "scenes_leaf";


        String sceneIconHouse = "scenes_house";
        String sceneIconSunbathing = "scenes_sunbathing";


        // Reordering this array changes which drawable each name gets. For example, iconNames[4]
        // is "scenes_morning", and it maps to scenes_changjing4_normal, _open and _pick.
        iconNames = new String[]{
                sceneIconOther,
                sceneIconGoHome,
                sceneIconNight,
                sceneIconGoOut,
                sceneIconMorning,
                sceneIconClock,
                sceneIconBook,
                sceneIconChat,
                sceneIconBed,
                sceneIconWork,
                sceneIconRain,
                sceneIconCloudy,
                sceneIconTemp,
                sceneIconTv,
                sceneIconChild,
                sceneIconDinning,
                sceneIconSnow,
                sceneIconLeaf,
                sceneIconHouse,
                sceneIconSunbathing
        };



        // 正常状态下的图片
        mScenesNormalIcons.put(iconNames[0], R.drawable.scenes_changjing00_normal);
        mScenesNormalIcons.put(iconNames[1], R.drawable.scenes_changjing1_normal);
        mScenesNormalIcons.put(iconNames[2], R.drawable.scenes_changjing2_normal);
        mScenesNormalIcons.put(iconNames[3], R.drawable.scenes_changjing3_normal);
        mScenesNormalIcons.put(iconNames[4], R.drawable.scenes_changjing4_normal);
        mScenesNormalIcons.put(iconNames[5], R.drawable.scenes_changjing5_normal);
        mScenesNormalIcons.put(iconNames[6], R.drawable.scenes_changjing6_normal);
        mScenesNormalIcons.put(iconNames[7], R.drawable.scenes_changjing7_normal);
        mScenesNormalIcons.put(iconNames[8], R.drawable.scenes_changjing8_normal);
        mScenesNormalIcons.put(iconNames[9], R.drawable.scenes_changjing9_normal);
        mScenesNormalIcons.put(iconNames[10], R.drawable.scenes_changjing10_normal);
        mScenesNormalIcons.put(iconNames[11], R.drawable.scenes_changjing11_normal);
        mScenesNormalIcons.put(iconNames[12], R.drawable.scenes_changjing12_normal);
        mScenesNormalIcons.put(iconNames[13], R.drawable.scenes_changjing13_normal);
        mScenesNormalIcons.put(iconNames[14], R.drawable.scenes_changjing14_normal);
        mScenesNormalIcons.put(iconNames[15], R.drawable.scenes_changjing15_normal);
        mScenesNormalIcons.put(iconNames[16], R.drawable.scenes_changjing16_normal);
        mScenesNormalIcons.put(iconNames[17], R.drawable.scenes_changjing17_normal);
        mScenesNormalIcons.put(iconNames[18], R.drawable.scenes_changjing18_normal);
        mScenesNormalIcons.put(iconNames[19], R.drawable.scenes_changjing19_normal);
        // This extra key is not in iconNames and is added only to the normal map. The normal map
        // therefore holds 21 entries, against 20 in each of the other two maps.
        mScenesNormalIcons.put("add", R.drawable.scenes_changjing_add);

        // 打开状态下的图片
        mScenesOpenIcons.put(iconNames[0], R.drawable.scenes_changjing00_open);
        // Uses the same index-to-drawable pattern as the normal map, with the _open variants.
        mScenesOpenIcons.put(iconNames[1], R.drawable.scenes_changjing1_open);
        mScenesOpenIcons.put(iconNames[2], R.drawable.scenes_changjing2_open);
        mScenesOpenIcons.put(iconNames[3], R.drawable.scenes_changjing3_open);
        mScenesOpenIcons.put(iconNames[4], R.drawable.scenes_changjing4_open);
        mScenesOpenIcons.put(iconNames[5], R.drawable.scenes_changjing5_open);
        mScenesOpenIcons.put(iconNames[6], R.drawable.scenes_changjing6_open);
        mScenesOpenIcons.put(iconNames[7], R.drawable.scenes_changjing7_open);
        mScenesOpenIcons.put(iconNames[8], R.drawable.scenes_changjing8_open);
        mScenesOpenIcons.put(iconNames[9], R.drawable.scenes_changjing9_open);
        mScenesOpenIcons.put(iconNames[10], R.drawable.scenes_changjing10_open);
        mScenesOpenIcons.put(iconNames[11], R.drawable.scenes_changjing11_open);
        mScenesOpenIcons.put(iconNames[12], R.drawable.scenes_changjing12_open);
        mScenesOpenIcons.put(iconNames[13], R.drawable.scenes_changjing13_open);
        mScenesOpenIcons.put(iconNames[14], R.drawable.scenes_changjing14_open);
        mScenesOpenIcons.put(iconNames[15], R.drawable.scenes_changjing15_open);
        mScenesOpenIcons.put(iconNames[16], R.drawable.scenes_changjing16_open);
        mScenesOpenIcons.put(iconNames[17], R.drawable.scenes_changjing17_open);
        mScenesOpenIcons.put(iconNames[18], R.drawable.scenes_changjing18_open);
        mScenesOpenIcons.put(iconNames[19], R.drawable.scenes_changjing19_open);


        // 选中状态下的图片
        mScenesPickIcons.put(iconNames[0], R.drawable.scenes_changjing00_pick);
        // Uses the same index-to-drawable pattern, with the _pick variants.
        mScenesPickIcons.put(iconNames[1], R.drawable.scenes_changjing1_pick);
        mScenesPickIcons.put(iconNames[2], R.drawable.scenes_changjing2_pick);
        mScenesPickIcons.put(iconNames[3], R.drawable.scenes_changjing3_pick);
        mScenesPickIcons.put(iconNames[4], R.drawable.scenes_changjing4_pick);
        mScenesPickIcons.put(iconNames[5], R.drawable.scenes_changjing5_pick);
        mScenesPickIcons.put(iconNames[6], R.drawable.scenes_changjing6_pick);
        mScenesPickIcons.put(iconNames[7], R.drawable.scenes_changjing7_pick);
        mScenesPickIcons.put(iconNames[8], R.drawable.scenes_changjing8_pick);
        mScenesPickIcons.put(iconNames[9], R.drawable.scenes_changjing9_pick);
        mScenesPickIcons.put(iconNames[10], R.drawable.scenes_changjing10_pick);
        mScenesPickIcons.put(iconNames[11], R.drawable.scenes_changjing11_pick);
        mScenesPickIcons.put(iconNames[12], R.drawable.scenes_changjing12_pick);
        mScenesPickIcons.put(iconNames[13], R.drawable.scenes_changjing13_pick);
        mScenesPickIcons.put(iconNames[14], R.drawable.scenes_changjing14_pick);
        mScenesPickIcons.put(iconNames[15], R.drawable.scenes_changjing15_pick);
        mScenesPickIcons.put(iconNames[16], R.drawable.scenes_changjing16_pick);
        mScenesPickIcons.put(iconNames[17], R.drawable.scenes_changjing17_pick);
        mScenesPickIcons.put(iconNames[18], R.drawable.scenes_changjing18_pick);
        mScenesPickIcons.put(iconNames[19], R.drawable.scenes_changjing19_pick);


    }

    /**
     * Returns the shared map itself, so any put or remove by a caller is seen by every other
     * caller. Returns null before initMaps.
     */
    public static Map<String, Integer> getmScenesNormalIcons() {
        return mScenesNormalIcons;
    }

    /**
     * Replaces the map outright for all callers. A later initMaps call overwrites whatever was set
     * here.
     */
    public static void setmScenesNormalIcons(Map<String, Integer> mScenesNormalIcons) {
        SmartHomeConstant.mScenesNormalIcons = mScenesNormalIcons;
    }

    public static Map<String, Integer> getmScenesOpenIcons() {
        return mScenesOpenIcons;
    }

    public static void setmScenesOpenIcons(Map<String, Integer> mScenesOpenIcons) {
        SmartHomeConstant.mScenesOpenIcons = mScenesOpenIcons;
    }

    public static Map<String, Integer> getmScenesPickIcons() {
        return mScenesPickIcons;
    }

    public static void setmScenesPickIcons(Map<String, Integer> mScenesPickIcons) {
        SmartHomeConstant.mScenesPickIcons = mScenesPickIcons;
    }

    /**
     * Returns the shared array itself, so writing to an element changes the names for everyone.
     * Returns null before initMaps.
     */
    public static String[] getIconNames() {
        return iconNames;
    }

    /**
     * Changes only the name array and leaves the three maps as they are. After this call, the
     * names may no longer match the map keys.
     */
    public static void setIconNames(String[] iconNames) {
        SmartHomeConstant.iconNames = iconNames;
    }

    /* 场景配置 */
    public static final int LINKAGE_ADD_RUN_DEV = 1;
    public static final int SCENES_ADD_SCENES_RUN_DEV = 2;
    public static final int SCENES_LIST_ADD_CONDITION_DEV = 3;

    /* 温湿度校验*/
    public static final String LIMITTYPE_GREEATER = "greater";
    public static final String LIMITTYPE_EQUAL = "equal";
    public static final String LIMITTYPE_LESS = "less";

    /**
     * Starts with a fixed default that setTuyaDemo can replace. No other code in this class reads
     * it.
     */
    private static String tuyaDemo = "zk007";

    // 是否已登录涂鸦
    private static boolean isTuyaLogin = false;

    /**
     * The field is public and also has a getter and setter, so it can be changed either way. It is
     * null until something assigns it.
     */
    public static NoConfigBean noConfigBean;

    /**
     * A public mutable flag that starts true and has no accessor methods.
     */
    public static boolean filterEnable = true;


    public static String getTuyaDemo() {
        return tuyaDemo;
    }

    public static void setTuyaDemo(String tuyaDemo) {
        SmartHomeConstant.tuyaDemo = tuyaDemo;
    }

    public static boolean isIsTuyaLogin() {
        return isTuyaLogin;
    }

    public static void setIsTuyaLogin(boolean isTuyaLogin) {
        SmartHomeConstant.isTuyaLogin = isTuyaLogin;
    }

    public static NoConfigBean getNoConfigBean() {
        return noConfigBean;
    }

    public static void setNoConfigBean(NoConfigBean noConfigBean) {
        SmartHomeConstant.noConfigBean = noConfigBean;
    }

    /**
     * Unlike the neighbouring SSID constants, this field is not final, so any code can reassign it
     * at runtime.
     */
    public static String WIFI_GUIDE_KEY = "wifi_guide";
    //Smart热点
    public static final String DEFAULT_COMMON_AP_SSID = "SmartLife";
    //TuyaSmart热点
    public static final String DEFAULT_OLD_AP_SSID = "TuyaSmart";
    //-XXXX-TLinkAP-XXXX 热点前缀，XXXX为省略号
    public static final String DEFAULT_KEY_AP_SSID = "-TLinkAP-";

    /* tuya */
    public static String prefix = "SHINE";

    /**
     * Returns "SHINE" unless setPrefix or a direct write to the public field has changed it.
     */
    public static String getPrefix() {
        return prefix;
    }

    /**
     * Overwrites the single shared prefix, so the new value applies to every later caller of
     * getPrefix.
     */
    public static void setPrefix(String chargeUserPrefix) {
        prefix = chargeUserPrefix;
    }

    // 是否为第一次添加智能设备
    public static boolean isFirstAddSmartDevice = false;

    /**
     * The field is public, so it can change without going through setIsFirstAddSmartDevice.
     */
    public static boolean isIsFirstAddSmartDevice() {
        return isFirstAddSmartDevice;
    }

    public static void setIsFirstAddSmartDevice(boolean isFirstAddSmartDevice) {
        SmartHomeConstant.isFirstAddSmartDevice = isFirstAddSmartDevice;
    }

    // 温度单位℃ - 摄氏度
    public static final String TEMP_UNIT_CELSIUS = "℃";
    // 温度单位℉ - 华氏度
    public static final String TEMP_UNIT_FAHRENHEIT = "℉";

}
