// Stand-in for the Tuya SDK's IValidateCallback (not served by any registry).
package com.tuya.smart.android.user.api;

public interface IValidateCallback {
    void onSuccess();

    void onError(String code, String error);
}
