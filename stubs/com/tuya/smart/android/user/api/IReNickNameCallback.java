// Stand-in for the Tuya SDK's IReNickNameCallback (not served by any registry).
package com.tuya.smart.android.user.api;

public interface IReNickNameCallback {
    void onSuccess();

    void onError(String code, String error);
}
