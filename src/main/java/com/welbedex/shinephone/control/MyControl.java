package com.welbedex.shinephone.control;

import android.support.v4.app.FragmentActivity;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;

import org.json.JSONObject;

import java.util.Map;

/** Shared screen actions. */
public class MyControl {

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
        Mydialog.Show(act);
        PostUtil.post(Urlsutil.postTlxSet(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serialNum", bean.getSerialNum());
                params.put("type", bean.getType());
                String[] values = {bean.getParam1(), bean.getParam2(), bean.getParam3(), bean.getParam4(),
                        bean.getParam5(), bean.getParam6()};
                for (int i = 0; i < values.length; i++) {
                    if (values[i] != null) params.put("param" + (i + 1), values[i]);
                }
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    int result = object.optInt("result");
                    if (result == 1) {
                        T.make(R.string.all_success, act);
                    } else {
                        T.make(object.optString("msg"), act);
                    }
                    if (listener != null) listener.handlerDeal(result, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
            }
        });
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
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (!jsonObject.optBoolean("success")) {
                        T.make(jsonObject.optString("msg"), act);
                        return;
                    }
                    com.welbedex.shinephone.bean.UserBean user = com.welbedex.shinephone.bean.UserBean.fromJson(jsonObject.getJSONObject("user"));
                    user.setPassword(pwd);
                    com.welbedex.shinephone.util.Cons.userBean = user;
                    com.welbedex.shinephone.util.Cons.userId = user.getId();
                    com.welbedex.shinephone.util.Cons.isflag = false;
                    com.welbedex.shinephone.sqlite.SqliteUtil.url(Urlsutil.GetUrl());
                    com.welbedex.shinephone.sqlite.SqliteUtil.login(name, pwd);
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
                Mydialog.Dismiss();
                T.make(R.string.serviceerror, act);
            }
        });
    }

    /**
     * Opens the network-setup guide of a datalogger that needs one; true when it did. No guide
     * screen of this build takes these types yet, so the caller goes on (signs in or closes).
     */
    public static boolean configWifiServer(android.app.Activity act, int type, String deviceType, String jumpType, String sn) {
        return false;
    }
}
