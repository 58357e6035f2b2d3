/*
 * Static helpers: FormatSn zero-pads a serial number, and getUUID returns a new random UUID on
 * every call, ignoring its context.
 */
package com.ixnezo.utils;

import android.content.Context;

import java.util.Locale;
import java.util.UUID;

public class MyUtils {

    /** Serial numbers show as 12 digits, e.g. 5 gives "000000000005". */
    public static String FormatSn(long sn) {
        return String.format(Locale.US, "%012d", sn);
    }

    public static String getUUID(Context context) {
        return UUID.randomUUID().toString();
    }
}
