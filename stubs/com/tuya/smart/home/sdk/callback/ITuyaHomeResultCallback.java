// Stand-in for the Tuya device cloud SDK (not served by any registry): the answer to a home request.
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.HomeBean;

public interface ITuyaHomeResultCallback {
    void onSuccess(HomeBean homeBean);

    void onError(String errorCode, String errorMsg);
}
