// Stand-in for the Tuya device cloud SDK (not served by any registry): the answer to an account registration.
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface IRegisterCallback {
    void onSuccess(User user);

    void onError(String code, String error);
}
