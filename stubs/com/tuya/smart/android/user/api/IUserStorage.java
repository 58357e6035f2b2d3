// Stand-in for the Tuya SDK's IUserStorage (not served by any registry).
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface IUserStorage {
    boolean store(User user);

    User load();

    boolean remove();
}
