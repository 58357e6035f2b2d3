// Stand-in for the Tuya SDK's IResultCallback (not served by any registry).
package com.tuya.smart.sdk.api;

public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
