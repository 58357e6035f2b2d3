package com.welbedex.shinephone.control;

import android.support.v4.app.FragmentActivity;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.listener.OnHandlerStrListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;

import org.json.JSONObject;

import java.util.Map;

/** Shared screen actions. */
public class MyControl {

    /** The date (now when null) in the pattern, e.g. "yyyy-MM-dd". */
    public static String getFormatDate(String pattern, java.util.Date date) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(date == null ? new java.util.Date() : date);
    }

    public static void circlerDialog(FragmentActivity act, String text, int result) {
        circlerDialog(act, text, result, false);
    }

    /** Shows the server's answer; with isFinish, a success (result 1) closes the screen on OK. */
    public static void circlerDialog(FragmentActivity act, String text, int result, boolean isFinish) {
        if (act == null || act.isFinishing()) return;
        new CircleDialog.Builder()
                .setWidth(0.7f)
                .setTitle(act.getString(R.string.all_prompt))
                .setText(text)
                .setPositive(act.getString(R.string.all_ok), v -> {
                    if (isFinish && result == 1) act.finish();
                })
                .show(act.getSupportFragmentManager());
    }

    /**
     * Writes one TLX setting (the bean's type is the parameter id) and shows the server's answer;
     * the listener, when given, gets the result code and the answer.
     */
    public static void tlxSetServer(android.app.Activity act, MixSetBean bean, OnHandlerListener listener) {
        setServer(act, Urlsutil.postTlxSet(), bean, false, true, listener);
    }

    /** Signs in with the name and password just registered, then opens the main screen in a new task. */
    public static void autoLogin(android.app.Activity act, String name, String pwd) {
        if (android.text.TextUtils.isEmpty(name) || android.text.TextUtils.isEmpty(pwd)) {
            T.make(R.string.DatalogCheckAct_username_pwd_empty, act);
            return;
        }
        Mydialog.Show(act);
        PostUtil.post(Urlsutil.postLogin(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("userName", name);
                params.put("password", pwd);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (!jsonObject.optBoolean("success")) {
                        T.make(jsonObject.optString("msg"), act);
                        return;
                    }
                    keepSignIn(jsonObject.getJSONObject("user"), name, pwd, false);
                    android.content.Intent intent = new android.content.Intent(act, com.welbedex.shinephone.activity.MainActivity.class);
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    act.startActivity(intent);
                    act.finish();
                } catch (org.json.JSONException e) {
                    T.make(R.string.serviceerror, act);
                }
            }

            @Override
            public void LoginError(String str) {
                T.make(R.string.serviceerror, act);
            }
        });
    }

    /**
     * Keeps a signed-in user (the login answer's "user"): the session's user, its Realm row, the server and its
     * country code, whether its smart family is open, and, but for the demo, the account to fill in next time.
     */
    public static void keepSignIn(JSONObject userJson, String name, String pwd, boolean demo) throws org.json.JSONException {
        com.welbedex.shinephone.bean.UserBean user = com.welbedex.shinephone.bean.UserBean.fromJson(userJson);
        user.setPassword(pwd);
        com.welbedex.shinephone.util.Cons.userBean = user;
        com.welbedex.shinephone.sqlite.RealmUtils.addUserBean(user);
        com.welbedex.shinephone.util.Cons.userId = user.getId();
        com.welbedex.shinephone.util.Cons.isflag = demo;
        // a user's own sign-in: not an installer's, and the user's own smart family decides the first tab
        com.welbedex.shinephone.util.Constant.isOss2Server = false;
        com.welbedex.shinephone.util.Cons.setIsOpenSmartFamily(userJson.optInt("isOpenSmartFamily"));
        com.welbedex.shinephone.sqlite.SqliteUtil.url(Urlsutil.GetUrl());
        com.welbedex.shinephone.sqlite.RealmUtils.addUrl(Urlsutil.GetUrl());
        if (!demo) com.welbedex.shinephone.sqlite.SqliteUtil.login(name, pwd);
    }

    /**
     * Opens the network-setup guide of a datalogger that needs one; true when it did. No guide
     * screen of this build takes these types yet, so the caller goes on (signs in or closes).
     */
    public static boolean configWifiServer(android.app.Activity act, int type, String deviceType, String jumpType, String sn) {
        return false;
    }

    /** Puts a setting's serial number, parameter id (type) and its filled values (param1...) into a request. */
    private static void putSetParams(Map<String, String> params, MixSetBean bean) {
        params.put("serialNum", bean.getSerialNum());
        params.put("type", bean.getType());
        String[] values = {bean.getParam1(), bean.getParam2(), bean.getParam3(), bean.getParam4(), bean.getParam5(),
                bean.getParam6(), bean.getParam7(), bean.getParam8(), bean.getParam9(), bean.getParam10(),
                bean.getParam11(), bean.getParam12(), bean.getParam13(), bean.getParam14(), bean.getParam15(),
                bean.getParam16(), bean.getParam17(), bean.getParam18()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) params.put("param" + (i + 1), values[i]);
        }
    }

    /**
     * Writes one setting to a device through url. The listener gets the server's code (its msg: 200
     * done, 50x refused) when codeOfMsg, else the result, and the answer; with toastResult the result
     * is shown first (success, or the server's msg).
     */
    private static void setServer(android.app.Activity act, String url, MixSetBean bean, boolean codeOfMsg,
                                  boolean toastResult, OnHandlerListener listener) {
        Mydialog.Show(act);
        PostUtil.post(url, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                putSetParams(params, bean);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int code = codeOfMsg ? Integer.parseInt(object.optString("msg", "0")) : object.optInt("result");
                    if (toastResult) {
                        if (code == 1) T.make(R.string.all_success, act);
                        else T.make(object.optString("msg"), act);
                    }
                    if (listener != null) listener.handlerDeal(code, json);
                } catch (Exception e) {
                    T.make(R.string.serviceerror, act);
                }
            }

            @Override
            public void LoginError(String str) {
                T.make(R.string.serviceerror, act);
            }
        });
    }

    public static void invSetServerNew(android.app.Activity act, MixSetBean bean, OnHandlerListener listener) {
        setServer(act, Urlsutil.postInverterSetNew(), bean, true, false, listener);
    }

    public static void invSetMaxServer(android.app.Activity act, MixSetBean bean, OnHandlerListener listener) {
        setServer(act, Urlsutil.postMaxSet(), bean, true, false, listener);
    }

    public static void invYangSetServerNew(android.app.Activity act, MixSetBean bean, OnHandlerListener listener) {
        setServer(act, Urlsutil.postInverterSetNew(), bean, true, false, listener);
    }

    public static void storageSetServerNew(android.app.Activity act, MixSetBean bean, OnHandlerListener listener) {
        setServer(act, Urlsutil.postStorageSetNew(), bean, true, false, listener);
    }

    public static void spf5kSetServerNew(android.app.Activity act, MixSetBean bean, OnHandlerListener listener) {
        setServer(act, Urlsutil.postStorageSetNew(), bean, true, false, listener);
    }

    public static void sacolarSetServerNew(android.app.Activity act, MixSetBean bean, OnHandlerListener listener) {
        setServer(act, Urlsutil.postStorageSetNew(), bean, true, false, listener);
    }

    /** Writes a mix setting; the listener gets the result and the answer (whose msg is the code). */
    public static void mixSet(android.app.Activity act, MixSetBean bean, OnHandlerListener listener) {
        setServer(act, Urlsutil.postMixSet(), bean, false, false, listener);
    }

    /** Writes an SPA setting; the listener gets the result and the answer (whose msg is the code). */
    public static void spaSet(android.app.Activity act, MixSetBean bean, OnHandlerListener listener) {
        setServer(act, Urlsutil.postSpaSet(), bean, false, false, listener);
    }

    /**
     * Asks the server for the set password of a device kind (type) and which of its settings are
     * enabled; the listener gets the answer, or "" when the call failed.
     */
    public static void getPasswordByDeviceV2(android.app.Activity act, int type, OnHandlerStrListener listener) {
        PostUtil.post(Urlsutil.postSetPassword(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("type", String.valueOf(type));
            }

            @Override
            public void success(String json) {
                listener.handlerDealStr(json);
            }

            @Override
            public void LoginError(String str) {
                listener.handlerDealStr("");
            }
        });
    }
}
