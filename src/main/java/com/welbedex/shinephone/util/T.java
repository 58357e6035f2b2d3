/*
 * Shows short toasts from a string or a string resource; the toast overloads use the application
 * instance as context, for callers without an Activity at hand.
 */
package com.welbedex.shinephone.util;

import android.content.Context;
import android.widget.Toast;

import com.welbedex.shinephone.activity.ShineApplication;

/** Short toasts. */
public class T {

    public static void make(int resId, Context context) {
        make(context.getString(resId), context);
    }

    public static void make(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void toast(int resId) {
        make(resId, ShineApplication.getInstance());
    }

    public static void toast(String text) {
        make(text, ShineApplication.getInstance());
    }
}
