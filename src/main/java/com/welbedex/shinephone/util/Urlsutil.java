package com.welbedex.shinephone.util;

import android.content.Context;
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

    /** Where the plant pictures are: followed by the account name, "/" and the picture name. */
    public static String getPlantImageInfo = GetUrl() + "/plantImage/";

    public final String addDatalog = GetUrl() + "/newTwoDatalogAPI.do?op=addDatalog";
    public final String getDatalogInfo = GetUrl() + "/newTwoDatalogAPI.do?op=getDatalogInfo";
    public final String getDatalogInfoNew = GetUrl() + "/newTwoDatalogAPI.do?op=getDatalogInfoNew";

    /** Followed by the language code (AppUtils.getLocale()). */
    public final String getServicePhoneNum = GetUrl() + "/newLoginAPI.do?op=getServicePhoneNum&language=";
    public final String getUsualQuestionList = GetUrl() + "/questionAPI.do?op=getUsualQuestionList";
    /** Followed by "&id=" and "&language=". */
    public final String getUsualQuestionInfo = GetUrl() + "/questionAPI.do?op=getUsualQuestionInfo";
    /** Followed by the language code (AppUtils.getLocale()). */
    public final String getAdvertisingList = GetUrl() + "/newLoginAPI.do?op=getAdvertisingList&language=";

    public static void setUrl_Full(String url) {
        url_Full = url == null ? "" : url;
        getPlantImageInfo = GetUrl() + "/plantImage/";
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
        return app.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("server_url", app.getString(R.string.server_url));
    }

    /** The time zones a new account may choose. */
    public static String getTimeZoneList() {
        return GetUrl() + "/newCountryCityAPI.do?op=getTimeZoneList";
    }

    public static String postLogin() {
        return GetUrl() + "/newTwoLoginAPI.do";
    }

    public static String postDemoLogin() {
        return GetUrl() + "/newTwoLoginAPI.do?op=demo";
    }

    public static String postRegister() {
        return GetUrl() + "/newTwoRegisterAPI.do?op=creatAccount";
    }

    public static String postAddPlant() {
        return GetUrl() + "/newTwoPlantAPI.do?op=addPlant";
    }

    public static String postUpdatePlant() {
        return GetUrl() + "/newTwoPlantAPI.do?op=updatePlant";
    }

    public static String getPlant() {
        return GetUrl() + "/newTwoPlantAPI.do?op=getPlant";
    }

    public static String getAllPlantListTwoV2() {
        return GetUrl() + "/newTwoPlantAPI.do?op=getAllPlantListTwo";
    }

    /** Adds a third-party datalogger (plantId, datalogType, datalogSn). */
    public static String getAddThirdDev() {
        return GetUrl() + "/newTwoDatalogAPI.do?op=addThirdDatalog";
    }

    /** Checks an old third-party user's account (plantId, userName, password) and adds its dataloggers. */
    public static String getAddThirdDevCheckUser() {
        return GetUrl() + "/newTwoDatalogAPI.do?op=addThirdDatalogCheckUser";
    }

    /** The dataloggers of a plant (plantId). */
    public static String getDatalogList() {
        return GetUrl() + "/newTwoDatalogAPI.do?op=getDatalogList";
    }

    /** Renames a device (deviceSn) of the user's plant: its alias. */
    public static String postUpdateDeviceAlias() {
        return GetUrl() + "/newTwoDeviceAPI.do?op=updateDeviceAlias";
    }

    /** Deletes a device (deviceSn) from the user's plant. */
    public static String postDeleteDevice() {
        return GetUrl() + "/newTwoDeviceAPI.do?op=deleteDevice";
    }

    /** Deletes a datalogger (datalogSn) from its plant. */
    public static String postDeleteDatalog() {
        return GetUrl() + "/newTwoDatalogAPI.do?op=deleteDatalog";
    }

    public static String postAddDataLogger() {
        return GetUrl() + "/newTwoDatalogAPI.do?op=addDatalogByPlant";
    }

    /** Reads one parameter back from a device. */
    public static String postReadDeviceParam() {
        return GetUrl() + "/newTwoDeviceAPI.do?op=readDeviceParam";
    }

    /** Writes one inverter setting (serialNum, type, param1...). */
    public static String postInverterSetNew() {
        return GetUrl() + "/newInverterAPI.do?op=inverterSetApiNew";
    }

    /** Writes one MAX setting. */
    public static String postMaxSet() {
        return GetUrl() + "/newInverterAPI.do?op=maxSetApi";
    }

    /** Writes one storage (SPF) setting. */
    public static String postStorageSetNew() {
        return GetUrl() + "/newStorageAPI.do?op=storageSetApiNew";
    }

    /** Writes one mix setting. */
    public static String postMixSet() {
        return GetUrl() + "/newMixApi.do?op=mixSetApiNew";
    }

    /** Writes one SPA setting. */
    public static String postSpaSet() {
        return GetUrl() + "/newSpaApi.do?op=spaSetApiNew";
    }

    /** The set password of a device kind (type) and which of its settings are enabled. */
    public static String postSetPassword() {
        return GetUrl() + "/newTwoDeviceAPI.do?op=getSetPass";
    }

    /** The values last set on a device (serialNum), under its device kind's key (deviceType). */
    public static String postDeviceSetParams() {
        return GetUrl() + "/newTwoDeviceAPI.do?op=getDeviceSetParams";
    }

    /** Reads one register of a device (serialNum, paramId, deviceTypeStr). */
    public static String postReadRegister() {
        return GetUrl() + "/newTwoDeviceAPI.do?op=readRegister";
    }

    /** Writes one TLX setting. */
    public static String postTlxSet() {
        return GetUrl() + "/newTlxApi.do?op=tlxSet";
    }

    /** The live readings of an inverter (and its parameter names). */
    public static String postOtherInverterDeviceDetailData() {
        return GetUrl() + "/newTwoDeviceAPI.do?op=getOtherInverterDeviceDetailData";
    }

    /** The address of the user agreement (privacy policy) page. */
    public static String postPrivacyPolicyUrl() {
        return GetUrl() + "/newLoginAPI.do?op=getPrivacyPolicyUrl";
    }

    /** The address of the online customer service. */
    public static String getChatOnlineUrl() {
        return GetUrl() + "/newLoginAPI.do?op=getChatOnlineUrl";
    }

    /** The host of the server in use. */
    public static String getHostUrl() {
        return android.net.Uri.parse(GetUrl()).getHost();
    }

    /** The overview of the user's plants: power, energy, income, status, alarms. */
    public static String postUserCenterEnertyDataV2() {
        return GetUrl() + "/newTwoPlantAPI.do?op=getUserCenterEnertyDataTwo";
    }

    /** The overview of the user's plants, as the older overview tab reads it. */
    public static String postUserCenterEnertyData() {
        return GetUrl() + "/newPlantAPI.do?op=getUserCenterEnertyData";
    }

    /** The energy of all the user's plants per day of a month (older overview tab). */
    public static String postAllPlantHistoryMonth() {
        return GetUrl() + "/newPlantAPI.do?op=getAllPlantHistoryMonth";
    }

    /** The energy of all the user's plants per month of a year (older overview tab). */
    public static String postAllPlantHistoryYear() {
        return GetUrl() + "/newPlantAPI.do?op=getAllPlantHistoryYear";
    }

    /** The energy of all the user's plants per year (older overview tab). */
    public static String postAllPlantHistoryTotal() {
        return GetUrl() + "/newPlantAPI.do?op=getAllPlantHistoryTotal";
    }

    /** The weather of the user's plant's city. */
    public static String postAPPWeattherTwo() {
        return GetUrl() + "/newTwoPlantAPI.do?op=getAPPWeattherTwo";
    }

    /** A storage plant's energy split and chart. */
    public static String getEnergyStorageData() {
        return GetUrl() + "/newTwoPlantAPI.do?op=getEnergyStorageData";
    }

    /** The energy of all the user's plants per day of a month. */
    public static String postAllPlantHistoryMonth2() {
        return GetUrl() + "/newTwoPlantAPI.do?op=getAllPlantHistoryMonth";
    }

    /** The energy of all the user's plants per month of a year. */
    public static String postAllPlantHistoryYear2() {
        return GetUrl() + "/newTwoPlantAPI.do?op=getAllPlantHistoryYear";
    }

    /** The energy of all the user's plants per year. */
    public static String postAllPlantHistoryTotal2() {
        return GetUrl() + "/newTwoPlantAPI.do?op=getAllPlantHistoryTotal";
    }

    /** The energy of a year beside the year before, per month or quarter. */
    public static String getDataComparison() {
        return GetUrl() + "/newTwoPlantAPI.do?op=getDataComparison";
    }

    /** The data-plan renewal tip for the user. */
    public static String postGetFlowTips() {
        return GetUrl() + "/newTwoFlowAPI.do?op=getFlowTips";
    }

    /** A page of a device's alarms. */
    public static String postDeviceEventByDeviceType() {
        return GetUrl() + "/newTwoEventAPI.do?op=getDeviceEventByDeviceType";
    }

    /** A page of a device's alarms (non-generic devices). */
    public static String postDeviceEventByDeviceTypeOther() {
        return GetUrl() + "/newTwoEventAPI.do?op=getDeviceEventByDeviceTypeOther";
    }

    /** The app's update notice. */
    public final String getAPPMessage = GetUrl() + "/newTwoLoginAPI.do?op=getAPPMessage";

    /** Where the product (notice) pictures are. */
    public final String getProductImageInfo = GetUrl() + "/productImage/";

    /** The page of more products (language). */
    public static String getProductParamUrlV2() {
        return GetUrl() + "/newLoginAPI.do?op=getProductUrl";
    }

    /** Changes a field of the signed-in user's profile (agentCode, email or phoneNum). */
    public static String postUpdateUser() {
        return GetUrl() + "/newUserAPI.do?op=updateUser";
    }

    /** An inverter's model and versions (followed by &inverterId=), and its live data with parameter names. */
    public final String getInverterParams = GetUrl() + "/newInverterAPI.do?op=getInverterParams";
    public final String getInverterDetailData_new = GetUrl() + "/newInverterAPI.do?op=getInverterDetailData_two";
    /** An inverter's day data (followed by &id=, &type=, &date=). */
    public final String getInverterData = GetUrl() + "/newInverterAPI.do?op=getInverterData";
    /** The same for a MAX inverter (&maxId=, &inverterId=) and a JLINV inverter (&jlinvId=). */
    public final String getInverterParams_max = GetUrl() + "/newInverterAPI.do?op=getMaxParams";
    public final String getInverterDetailData_max_new = GetUrl() + "/newInverterAPI.do?op=getMaxDetailData";
    public final String getInverterParams_jlinv = GetUrl() + "/newInverterAPI.do?op=getJLINVParams";
    public final String getInverterDetailData_jlinv = GetUrl() + "/newInverterAPI.do?op=getJLINVDetailData";

    /** The same for a pump inverter and a TLX inverter (followed by &id=). */
    public static String getPumperParams() {
        return GetUrl() + "/newPumperAPI.do?op=getPumperParams";
    }

    public static String getPumperDetailData() {
        return GetUrl() + "/newPumperAPI.do?op=getPumperDetailData";
    }

    public static String postParams_TLX() {
        return GetUrl() + "/newTlxApi.do?op=getTlxParams";
    }

    public static String postDetailData_TLX() {
        return GetUrl() + "/newTlxApi.do?op=getTlxDetailData";
    }

    /** A device's important data as a table (PV and AC rows). */
    public static String postDeviceDetailData() {
        return GetUrl() + "/newTwoDeviceAPI.do?op=getDeviceDetailData";
    }

    /** The curves a device type offers per range. */
    public static String getCurveParameter() {
        return GetUrl() + "/newTwoDeviceAPI.do?op=getCurveParameter";
    }

    /** A device's model, power, energy and versions. */
    public static String getOtherInvParams() {
        return GetUrl() + "/newTwoDeviceAPI.do?op=getOtherInvParams";
    }

    /** A device's chart of a day, month, year or all years. */
    public static String getOtherInvEnergy() {
        return GetUrl() + "/newTwoDeviceAPI.do?op=getOtherInvEnergy";
    }

    /** The same two for a device under a datalogger (deviceSn, datalog_sn, address). */
    public static String postOtherDeviceDetailData() {
        return GetUrl() + "/newTwoDeviceAPI.do?op=getOtherDeviceDetailData";
    }

    public static String postOtherdeviceEnerg() {
        return GetUrl() + "/newTwoDeviceAPI.do?op=getOtherDeviceEnergy";
    }

    /** The electricity meters under the account's dataloggers (accountName). */
    public static String postGetUserAmmeterList() {
        return GetUrl() + "/newAmmenterAPI.do?op=getUserAmmeterList";
    }

    /** The currency units a plant's income may be counted in (key: unit name). */
    public static String getMoneyUnit() {
        return GetUrl() + "/newAmmenterAPI.do?op=getMoneyUnitList";
    }

    /** A mix's live readings (kW values); followed by "&mixId=". */
    public final String postMixInfoKW = GetUrl() + "/newMixApi.do?op=getMixInfo";

    public static Urlsutil getInstance() {
        return new Urlsutil();
    }
}
