// Stand-in for the Tuya SDK's UserCacheManager (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.sdk.TuyaSdk;

/** The one user session of the process. */
public class UserCacheManager {
    private static UserSessionApi instance;

    public static synchronized UserSessionApi getInstance() {
        if (instance == null) {
            instance = new UserSessionModel(TuyaSdk.getApplication(), new NoopUserStorage(TuyaSdk.getApplication()));
        }
        return instance;
    }
}
