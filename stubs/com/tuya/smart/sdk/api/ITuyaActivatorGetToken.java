// Stand-in for the Tuya device cloud SDK (not served by any registry): the answer to an activation token request.
package com.tuya.smart.sdk.api;

public interface ITuyaActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String code, String error);
}
