/*
 * Wraps the private "shinephone" preferences file in get and put helpers; each getInstance call
 * builds a new wrapper over the same file, so wrappers share stored values.
 */
package com.welbedex.shinephone.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's small key-value settings. */
public class SharedPreferencesUnit {
    private final SharedPreferences sp;

    private SharedPreferencesUnit(Context context) {
        // The application context keeps the wrapper from holding an Activity alive.
        sp = context.getApplicationContext().getSharedPreferences("shinephone", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUnit getInstance(Context context) {
        return new SharedPreferencesUnit(context);
    }

    /** The stored value, "" when none. */
    public String get(String key) {
        return sp.getString(key, "");
    }

    /** The stored number, 0 when none. */
    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        // apply writes in the background, so the caller learns nothing of a failed write.
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
