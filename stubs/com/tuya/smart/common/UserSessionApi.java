// Stand-in for the Tuya SDK's UserSessionApi (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.user.api.IUserStorage;
import com.tuya.smart.android.user.bean.User;

public interface UserSessionApi {
    User getUser();

    boolean saveUser(User user);

    boolean clearUser();

    boolean isLoggedIn();

    String getSid();

    void setStorage(IUserStorage storage);
}
