/*
 * Holds at most one progress dialog in a static field: each Show closes the previous dialog before
 * opening a new one, and PostUtil closes it when a request's answer or error arrives.
 */
package com.welbedex.shinephone.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.welbedex.shinephone.R;

/** The one wait dialog shown while a request runs. */
public class Mydialog {

    private static ProgressDialog dialog;

    public static void Show(Context context) {
        Show(context, null);
    }

    public static void Show(Context context, String text) {
        // Closing first keeps an earlier dialog from staying on screen with no reference left to
        // dismiss it.
        Dismiss();
        // A finishing activity cannot host a new window; the field is left null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        dialog = new ProgressDialog(context);
        dialog.setMessage(TextUtils.isEmpty(text) ? context.getString(R.string.loading) : text);
        dialog.setCancelable(true);
        dialog.show();
    }

    public static void Dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window of a finished activity is already gone
            }
            // Cleared even when dismiss threw, so the next Show starts fresh.
            dialog = null;
        }
    }
}
