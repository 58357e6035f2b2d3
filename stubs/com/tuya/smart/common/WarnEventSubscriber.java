// Stand-in for the Tuya SDK's WarnEventSubscriber (not served by any registry).
package com.tuya.smart.common;

public interface WarnEventSubscriber {
    void onEventMainThread(WarnMessageEvent event);
}
