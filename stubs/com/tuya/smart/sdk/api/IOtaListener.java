// Stand-in for the Tuya device cloud SDK (not served by any registry): the progress of a firmware update.
package com.tuya.smart.sdk.api;

public interface IOtaListener {
    void onSuccess(int otaType);

    void onFailure(int otaType, String code, String error);

    void onProgress(int progress, int otaType);
}
