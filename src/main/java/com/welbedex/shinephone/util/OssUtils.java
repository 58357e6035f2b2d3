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
        act.startActivity(new android.content.Intent(act, com.welbedex.shinephone.activity.LoginActivity.class));
        act.finish();
    }
}
