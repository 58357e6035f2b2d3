// Stand-in for the Tuya device cloud SDK (not served by any registry): one device of the cloud.
package com.tuya.smart.sdk.api;

public interface ITuyaDevice {
    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    /** Sends a DP command, a JSON object of dp id to value. */
    void publishDps(String dps, IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    void onDestroy();
}
