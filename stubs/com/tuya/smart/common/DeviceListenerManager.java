// Stand-in for the Tuya SDK's DeviceListenerManager (not served by any registry).
package com.tuya.smart.common;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceListenerManager {
    private final List<DeviceListener> deviceListeners = new CopyOnWriteArrayList<>();
    private final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();

    public void init(Context context) {
    }

    public void registerDeviceListener(DeviceListener listener) { deviceListeners.add(listener); }
    public void unregisterDeviceListener(DeviceListener listener) { deviceListeners.remove(listener); }
    public void registerStatusListener(StatusListener listener) { statusListeners.add(listener); }
    public void unregisterStatusListener(StatusListener listener) { statusListeners.remove(listener); }

    public void release(Context context) {
        deviceListeners.clear();
        statusListeners.clear();
    }
}
