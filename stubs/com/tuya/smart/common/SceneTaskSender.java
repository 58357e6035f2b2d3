// Stand-in for the Tuya SDK's SceneTaskSender (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

/** Sends one scene task: the executor's DPs are written to the device it names. */
public class SceneTaskSender {
    public void sendTask(String entityId, Map<String, Object> executorProperty, IResultCallback callback) {
        DeviceBean device = ServiceLocator.getService(DeviceService.class).getDeviceCache().getDeviceBean(entityId);
        if (device == null) {
            callback.onError("11002", "device is remove");
            return;
        }
        synchronized (device) {
            device.getDps().putAll(executorProperty);
        }
        callback.onSuccess();
    }
}
