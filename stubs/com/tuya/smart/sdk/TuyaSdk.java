// Stand-in for the Tuya SDK's TuyaSdk (not served by any registry).
package com.tuya.smart.sdk;

import android.app.Application;

import com.tuya.smart.common.EventBus2;

public class TuyaSdk {
    private static Application application;
    private static final EventBus2 EVENT_BUS = new EventBus2();

    public static Application getApplication() {
        return application;
    }

    public static EventBus2 getEventBus() {
        return EVENT_BUS;
    }
}
