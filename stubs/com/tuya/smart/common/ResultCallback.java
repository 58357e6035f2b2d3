// Stand-in for the Tuya SDK's ResultCallback (not served by any registry).
package com.tuya.smart.common;

public interface ResultCallback<T> {
    void onResult(T result);

    void onSuccess(T result);

    void onFailure(String code, String msg);
}
