/*
 * Wraps android.util.Log behind one static on/off switch that stays off until setEnabled(true) is
 * called. Every message is written under the single LOG_TAG, with the caller's tag placed at the
 * front of the text.
 */
package com.tuya.smart.common;

import android.util.Log;

public class TuyaLogger {
    private static String LOG_TAG = "Tuya";

    private static boolean enabled = false;

    public static void setEnabled(boolean enable){
        enabled = enable;
    }

    /**
     * Each level method silently drops the message when tag or msg is null or logging is off; for
     * example, d("Scan", "found") logs "Scan found" at debug level.
     */
    public static void d(String tag , String msg){
        if (tag==null || msg==null)
            return;
        if (!enabled)
            return;
        Log.d(LOG_TAG , tag + " "+ msg);
    }

    public static void e(String tag , String msg){
        if (tag==null || msg==null)
            return;
        if (!enabled)
            return;
        Log.e(LOG_TAG , tag + " "+ msg);
    }

    public static void i(String tag , String msg){
        if (tag==null || msg==null)
            return;
        if (!enabled)
            return;
        Log.i(LOG_TAG , tag + " "+ msg);
    }

    public static  void v(String tag , String msg){
        if (tag==null || msg==null)
            return;
        if (!enabled)
            return;
        Log.v(LOG_TAG , tag + " "+ msg);
    }

    public static void w(String tag ,String msg){
        if (tag==null || msg==null)
            return;
        if (!enabled)
            return;
        Log.w(LOG_TAG , tag + " "+ msg);
    }


}
