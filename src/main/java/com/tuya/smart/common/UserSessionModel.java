/*
 * Holds the signed-in user in memory, backed by a swappable IUserStorage. Reads are lazy and saves
 * write through to storage.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.api.IUserStorage;
import com.tuya.smart.android.user.bean.User;

public class UserSessionModel extends BaseModel implements UserSessionApi {

    private IUserStorage storage;
    private User user;

    public UserSessionModel(Context ctx, IUserStorage userStorage) {
        super(ctx);
        this.storage = userStorage;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public User getUser() {
        // Loads from storage only on first access. A null result is not remembered, so storage is
        // queried again on later calls.
        if (user == null) {
            user = storage.load();
        }

        return user;
    }

    @Override
    public boolean saveUser(User user) {
        // Caches a clone rather than the caller's object, so later changes the caller makes do not
        // alter the session.
        this.user = (User) user.clone();
        return storage.store(this.user);
    }

    @Override
    public boolean clearUser() {
        user = null;
        return storage.remove();
    }

    @Override
    public boolean isLoggedIn() {
        // lazy load
        getUser();
        // Logged in requires a user with both a non-empty uid and a non-empty sid.
        return user != null
                && !TextUtils.isEmpty(user.getUid())
                && !TextUtils.isEmpty(user.getSid());
    }

    @Override
    public String getSid() {
        if (user == null) {
            getUser();
        }

        // Returns an empty string rather than null when no user is available.
        return null == user ? "" : user.getSid();
    }

    @Override
    public void setStorage(IUserStorage handler) {
        // Replacing storage keeps any user already cached. Only later loads, stores and removes
        // use the new handler.
        this.storage = handler;
    }


}
