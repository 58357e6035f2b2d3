// Stand-in for the Tuya SDK's BaseEventSender (not served by any registry).
package com.tuya.smart.android.base.event;

import com.tuya.smart.sdk.TuyaSdk;

public class BaseEventSender {
    public static void send(Object event) {
        TuyaSdk.getEventBus().post(event);
    }
}
