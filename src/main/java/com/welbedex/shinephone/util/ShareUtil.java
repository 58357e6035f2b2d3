/*
 * Tells whether external storage is mounted, by comparing its state with MEDIA_MOUNTED.
 */
package com.welbedex.shinephone.util;

import android.os.Environment;

/** Storage checks for saving pictures. */
public class ShareUtil {

    public static boolean existsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
