// Stand-in for the Tuya device cloud SDK (not served by any registry): subscribers of the network status posted on TuyaSdk.getEventBus().
package com.tuya.smart.android.base.event;

public interface NetWorkStatusEvent {
    void onEvent(NetWorkStatusEventModel model);
}
