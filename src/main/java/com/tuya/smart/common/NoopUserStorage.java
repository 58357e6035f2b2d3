/*
 * User storage that keeps nothing: store and remove report false, load returns null, and the
 * context is ignored.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.user.api.IUserStorage;
import com.tuya.smart.android.user.bean.User;

public class NoopUserStorage implements IUserStorage {

    private static final String TAG = "TuyaUserStorage";

    public NoopUserStorage(Context context) {

    }

    @Override public boolean store(User user) {
        return false;
    }

    @Override public User load() {
        return null;
    }

    @Override public boolean remove() {
        return false;
    }
}
