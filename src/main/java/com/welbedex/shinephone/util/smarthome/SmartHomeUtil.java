package com.welbedex.shinephone.util.smarthome;

import android.content.Context;

import com.google.gson.Gson;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.welbedex.shinephone.util.Cons;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Shared steps of the smart-home screens. */
public class SmartHomeUtil {

    /** Ends the smart-home (Tuya) session. */
    public static void logoutTuya() {
        SmartHomeConstant.setIsTuyaLogin(false);
        TuyaHomeSdk.getUserInstance().logout();
    }

    /** Answers of a DP command sent with sendCommand. */
    public interface OperationListener {
        void sendCommandSucces();

        void sendCommandError(String code, String error);
    }

    /** The account that the smart-home calls name: the demo's browse account, else the signed-in user's. */
    public static String getUserName() {
        return Cons.isflag || Cons.userBean == null ? getTuyaBrowseAccount() : Cons.userBean.getAccountName();
    }

    public static String getTuyaBrowseAccount() {
        return SmartHomeConstant.getTuyaDemo();
    }

    /** The charger service knows the user under the prefixed account name. */
    public static String getChargingUserName() {
        return SmartHomeConstant.getPrefix() + getUserName();
    }

    public static String mapToJsonString(Map<String, ?> map) {
        return new Gson().toJson(map);
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static String showDouble(double value) {
        return String.valueOf(Math.round(value * 100) / 100.0);
    }

    /** Whether the Tuya session is open for this account. */
    public static boolean isLoginTuya(String userName) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        return user != null && userName != null && userName.equals(user.getNickName());
    }

    public static void registerTuya(Context context, String userName, String password, IRegisterCallback callback) {
        TuyaHomeSdk.getUserInstance().register(userName, password, callback);
    }

    public static void loginTuya(Context context, String userName, String password, ILoginCallback callback) {
        TuyaHomeSdk.getUserInstance().login(userName, password, callback);
    }

    public static void createHome(String name, List<String> rooms, ITuyaHomeResultCallback callback) {
        TuyaHomeSdk.getHomeManagerInstance().createHome(name, rooms, callback);
    }

    public static void getHomeList(ITuyaGetHomeListCallback callback) {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(callback);
    }

    public static void getHomeDetail(long homeId, ITuyaHomeResultCallback callback) {
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(callback);
    }

    /** Sends one DP to the device. */
    public static void sendCommand(String dpId, Object value, String devId, ITuyaDevice device, OperationListener listener) {
        Map<String, Object> dps = new LinkedHashMap<>();
        dps.put(dpId, value);
        sendCommand(dps, devId, device, listener);
    }

    /** Sends several DPs to the device in one command. */
    public static void sendCommand(Map<String, ?> dps, String devId, ITuyaDevice device, OperationListener listener) {
        if (device == null) {
            if (listener != null) listener.sendCommandError("DEVICE_NOT_FOUND", devId);
            return;
        }
        device.publishDps(new Gson().toJson(dps), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (listener != null) listener.sendCommandError(code, error);
            }

            @Override
            public void onSuccess() {
                if (listener != null) listener.sendCommandSucces();
            }
        });
    }
}
