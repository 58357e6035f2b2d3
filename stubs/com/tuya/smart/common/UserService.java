// Stand-in for the Tuya SDK's UserService (not served by any registry).
package com.tuya.smart.common;

public class UserService {
    public UserSessionApi getUserInstance() {
        return UserCacheManager.getInstance();
    }
}
