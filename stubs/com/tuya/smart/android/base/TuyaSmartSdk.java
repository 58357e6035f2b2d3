// Stand-in for the Tuya SDK's TuyaSmartSdk (not served by any registry).
package com.tuya.smart.android.base;

import android.app.Application;

import com.tuya.smart.sdk.TuyaSdk;

public class TuyaSmartSdk {
    public static Application getApplication() {
        return TuyaSdk.getApplication();
    }
}
