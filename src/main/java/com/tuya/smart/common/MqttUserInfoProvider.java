/*
 * Gets MQTT user details from the current user, found through the UserService in ServiceLocator.
 * Each method looks up the service and user again on every call. When either one is null, it
 * returns an empty string instead of null, so callers get "" before a user is present.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.user.bean.User;

public class MqttUserInfoProvider implements MqttUserInfo {
    public MqttUserInfoProvider() {
    }

    @Override
    public String getUserTopicPath() {
        UserService userService = ServiceLocator.getService(UserService.class);
        if (userService != null) {
            User user = userService.getUserInstance().getUser();
            if (user != null) {
                // For example, a uid of "abc" gives the topic "smart/mb/abc".
                return "smart/mb/" + user.getUid();
            }
        }
        return "";
    }

    @Override
    public String getSid() {
        UserService userService = ServiceLocator.getService(UserService.class);
        if (userService != null) {
            User user = userService.getUserInstance().getUser();
            if (user != null) {
                return user.getSid();
            }
        }
        return "";
    }

    @Override
    public String getEcodeHash() {
        UserService userService = ServiceLocator.getService(UserService.class);
        if (userService != null) {
            User user = userService.getUserInstance().getUser();
            if (user != null) {
                // Keeps the 16 characters from index 8 up to index 24 of the Base64 MD5 of the
                // ecode; a hash shorter than 24 characters throws StringIndexOutOfBoundsException.
                return MD5Util.md5AsBase64(user.getEcode()).substring(8, 24);
            }
        }
        return "";
    }
}
