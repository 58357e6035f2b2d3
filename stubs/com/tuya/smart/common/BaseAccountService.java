// Stand-in for the Tuya SDK's BaseAccountService (not served by any registry).
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.user.bean.User;

public abstract class BaseAccountService {
    protected final Context context;
    protected final SafeHandler actionHandler;
    protected AccountBusiness accountBusiness;

    public BaseAccountService(Context context, SafeHandler actionHandler) {
        this.context = context;
        this.actionHandler = actionHandler;
    }

    protected void cacheUser(User user) {
        UserCacheManager.getInstance().saveUser(user);
    }

    public abstract void onDestroy();
}
