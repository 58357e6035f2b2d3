package com.welbedex.shinephone.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/** Installer-side (OSS) helpers shared with the user screens. */
public class OssUtils {

    /**
     * Shows the server's message: type 0 as a toast, else in a dialog whose OK calls the listener
     * (and finishes the activity when asked).
     */
    public static void showOssToastOrDialog(Context context, String msg, int result, int type, boolean finish,
                                            DialogInterface.OnClickListener listener) {
        if (type == 0) {
            T.make(msg, context);
            return;
        }
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton(android.R.string.ok, (d, w) -> {
            if (listener != null) listener.onClick(d, w);
            if (finish && context instanceof Activity) ((Activity) context).finish();
        }).show();
    }

    /** Shows the server's answer; OK calls the listener, and with isFinish a success (result 1) closes the screen. */
    public static void circlerDialog(android.support.v4.app.FragmentActivity act, String text, int result, boolean isFinish,
                                     com.welbedex.shinephone.listener.OnCirclerDialogListener listener) {
        circlerDialog(act, false, text, result, isFinish, listener);
    }

    /** Like circlerDialog, with a cancel button too when showCancel (a question to confirm). */
    public static void circlerDialog(android.support.v4.app.FragmentActivity act, boolean showCancel, String text, int result,
                                     boolean isFinish, com.welbedex.shinephone.listener.OnCirclerDialogListener listener) {
        if (act == null || act.isFinishing()) return;
        com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder()
                .setWidth(0.7f)
                .setTitle(act.getString(com.welbedex.shinephone.R.string.all_prompt))
                .setText(text)
                .setPositive(act.getString(com.welbedex.shinephone.R.string.all_ok), v -> {
                    if (listener != null) listener.onCirclerPositive();
                    if (isFinish && result == 1) act.finish();
                });
        if (showCancel) builder.setNegative(act.getString(com.welbedex.shinephone.R.string.all_no), null);
        builder.show(act.getSupportFragmentManager());
    }

    /** Shows the server's answer in a dialog; OK calls the listener (and with finish, a success closes the screen). */
    public static void showOssDialog(android.support.v4.app.FragmentActivity act, String msg, int result, boolean finish,
                                     com.welbedex.shinephone.listener.OnCirclerDialogListener listener) {
        circlerDialog(act, msg, result, finish, listener);
    }

    /** Shows the server's message of an installer (OSS) call. */
    public static void showOssToast(Context context, String msg, int result) {
        T.make(msg, context);
    }

    /** Push messages need the JPush service, which this build does not carry: nothing registers. */
    public static void registJPush(Context context, int type) {
    }

    /** Ends the installer session and goes back to the login screen. */
    public static void logoutOss(Activity act, boolean finishAll) {
        Cons.ossUserBean = null;
        Cons.mOssLoginBean = null;
        Constant.isOss2Server = false;
        PostUtil.clearSession();
        act.startActivity(new android.content.Intent(act, com.welbedex.shinephone.activity.LoginActivity.class));
        act.finish();
    }

    /** Writes an installer's setting to a device; the listener gets the result (1 done) and the server's message. */
    public static void ossSetNew1(com.welbedex.shinephone.bean.ossv3.OssSetNew1Bean bean,
                                  com.welbedex.shinephone.listener.OnHandlerListener listener) {
        Mydialog.Show(bean.getContext());
        PostUtil.post(OssUrls.postOssSetNew1(), new PostUtil.postListener() {
            @Override
            public void Params(java.util.Map<String, String> params) {
                params.put("serialNum", bean.getSerialNum());
                params.put("type", bean.getType());
                params.put("deviceType", String.valueOf(bean.getDeviceType()));
                for (int i = 0; i < bean.getParams().size(); i++) {
                    if (bean.getParams().get(i) != null) params.put("param" + (i + 1), bean.getParams().get(i));
                }
            }

            @Override
            public void success(String json) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(json);
                    listener.handlerDeal(object.optInt("result"), object.optString("msg"));
                } catch (org.json.JSONException e) {
                    T.toast(com.welbedex.shinephone.R.string.serviceerror);
                }
            }

            @Override
            public void LoginError(String str) {
                T.toast(com.welbedex.shinephone.R.string.serviceerror);
            }
        });
    }

    /** Writes an installer's mix setting; the listener gets the result and the answer. */
    public static void mixSet(Activity act, com.welbedex.shinephone.bean.mix.MixSetBean bean,
                              com.welbedex.shinephone.listener.OnHandlerListener listener) {
        com.welbedex.shinephone.bean.ossv3.OssSetNew1Bean item = new com.welbedex.shinephone.bean.ossv3.OssSetNew1Bean(act);
        item.setSerialNum(bean.getSerialNum());
        item.setType(bean.getType());
        java.util.List<String> params = new java.util.ArrayList<>();
        params.add(bean.getParam1());
        params.add(bean.getParam2());
        params.add(bean.getParam3());
        params.add(bean.getParam4());
        params.add(bean.getParam5());
        params.add(bean.getParam6());
        item.setParams(params);
        Mydialog.Show(act);
        PostUtil.post(OssUrls.postOssSetNew1(), new PostUtil.postListener() {
            @Override
            public void Params(java.util.Map<String, String> map) {
                map.put("serialNum", item.getSerialNum());
                map.put("type", item.getType());
                for (int i = 0; i < params.size(); i++) {
                    if (params.get(i) != null) map.put("param" + (i + 1), params.get(i));
                }
            }

            @Override
            public void success(String json) {
                try {
                    listener.handlerDeal(new org.json.JSONObject(json).optInt("result"), json);
                } catch (org.json.JSONException e) {
                    T.toast(com.welbedex.shinephone.R.string.serviceerror);
                }
            }

            @Override
            public void LoginError(String str) {
                T.toast(com.welbedex.shinephone.R.string.serviceerror);
            }
        });
    }
}
