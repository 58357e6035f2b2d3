// Stand-in for the Tuya SDK's ITuyaDataCallback (not served by any registry).
package com.tuya.smart.sdk.api;

public interface ITuyaDataCallback<T> {
    void onSuccess(T result);

    void onError(String code, String error);
}
