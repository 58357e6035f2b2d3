/*
 * Relays warning messages from the SDK event bus to one listener. The constructor subscribes, each
 * event hands its message to the listener, and release unsubscribes and drops the listener.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.IWarningMsgListener;
import com.tuya.smart.sdk.TuyaSdk;

public class WarnMessageForwarder implements WarnEventSubscriber {

    private IWarningMsgListener listener;

    public WarnMessageForwarder(IWarningMsgListener listener) {
        this.listener = listener;
        TuyaSdk.getEventBus().register(this);
    }

    // Forwards warning events from the SDK event bus to the registered listener.
    @Override
    public void onEventMainThread(WarnMessageEvent model) {
        // The listener can be null, because the constructor accepts null and release clears it.
        if (listener != null) {
            listener.onWarnMessageArrived(model.getMessage());
        }
    }

    public void release() {
        TuyaSdk.getEventBus().unregister(this);
        listener = null;
    }
}
