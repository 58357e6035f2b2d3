// Stand-in for the Tuya SDK's TuyaUtil (not served by any registry).
package com.tuya.smart.android.common.utils;

import android.text.TextUtils;

public class TuyaUtil {
    public static boolean checkHgwVersion(String version, float min) {
        try {
            return !TextUtils.isEmpty(version) && Float.parseFloat(version) >= min;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isHgwVersionEquals(String version, String other) {
        return TextUtils.equals(version, other);
    }
}
