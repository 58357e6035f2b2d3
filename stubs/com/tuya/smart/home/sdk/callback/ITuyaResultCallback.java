// Stand-in for the Tuya SDK's ITuyaResultCallback (not served by any registry).
package com.tuya.smart.home.sdk.callback;

public interface ITuyaResultCallback<T> {
    void onSuccess(T result);

    void onError(String code, String error);
}
