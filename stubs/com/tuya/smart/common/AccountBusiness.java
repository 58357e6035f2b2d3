// Stand-in for the Tuya SDK's AccountBusiness (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The account cloud, in memory: verification codes sent per account, and the users signed in by them. */
public class AccountBusiness extends Business {
    static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, User> USERS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public void sendPhoneCode(String countryCode, String phoneNumber, ResultListener<Boolean> l) {
        sendCode(countryCode + phoneNumber, l);
    }

    public void sendEmailCode(String countryCode, String email, ResultListener<Boolean> l) {
        sendCode(countryCode + email, l);
    }

    public void validatePhoneNumber(String countryCode, String phoneNumber, ResultListener<Boolean> l) {
        boolean valid = phoneNumber != null && phoneNumber.matches("\\d{5,15}");
        reply(l, valid, valid ? null : "PHONE_NUMBER_INVALID");
    }

    public void verifyPhoneCode(String countryCode, String phoneNumber, String code, ResultListener<Boolean> l) {
        boolean ok = checkCode(countryCode + phoneNumber, code);
        reply(l, ok, ok ? null : "USER_CODE_ERROR");
    }

    public void resetPhonePassword(String countryCode, String phoneNumber, String code, ResultListener<Boolean> l) {
        verifyPhoneCode(countryCode, phoneNumber, code, l);
    }

    public void loginByPhoneCode(String countryCode, String phoneNumber, String code, ResultListener<User> l) {
        if (checkCode(countryCode + phoneNumber, code)) {
            login(countryCode + phoneNumber, l);
        } else {
            fail(l, "USER_CODE_ERROR");
        }
    }

    public void loginWithCode(String countryCode, String code, ResultListener<User> l) {
        String account = null;
        synchronized (CODES) {
            for (Map.Entry<String, String> e : CODES.entrySet()) if (e.getValue().equals(code)) account = e.getKey();
            CODES.remove(account);
        }
        if (account != null) login(account, l); else fail(l, "USER_CODE_ERROR");
    }

    public void loginWithKeySecret(String countryCode, String key, String secret, ResultListener<User> l) {
        User user = find(key);
        if (user != null && user.getSid().equals(secret)) login(key, l); else fail(l, "USER_PASSWD_WRONG");
    }

    public void loginByUserToken(String countryCode, String userId, String accessToken, ResultListener<User> l) {
        loginWithKeySecret(countryCode, userId, accessToken, l);
    }

    public void loginByToken(String countryCode, String token, ResultListener<User> l) {
        synchronized (USERS) {
            for (User user : USERS.values()) {
                if (user.getSid().equals(token)) {
                    login(user.getUid(), l);
                    return;
                }
            }
        }
        fail(l, "USER_SESSION_INVALID");
    }

    /**
     * updateNickName, setTempUnit and setTimezone in this stub only check their argument and then
     * reply, storing nothing on any User, unlike the Tuya SDK, which saves the new setting to the
     * signed-in account in its cloud.
     */
    public void updateNickName(String name, ResultListener<Boolean> l) {
        reply(l, name != null && !name.isEmpty(), "NAME_EMPTY");
    }

    public void setTempUnit(int tempType, ResultListener<Boolean> l) {
        reply(l, tempType == 1 || tempType == 2, "TEMP_UNIT_INVALID");
    }

    public void setTimezone(String timezoneId, ResultListener<Boolean> l) {
        reply(l, java.util.Arrays.asList(java.util.TimeZone.getAvailableIDs()).contains(timezoneId), "TIMEZONE_INVALID");
    }

    /**
     * The code is made here and kept only in this process's memory, never delivered to the phone
     * or email, unlike the Tuya SDK, whose cloud sends the verification code to the account.
     */
    private void sendCode(String account, ResultListener<Boolean> l) {
        synchronized (CODES) {
            CODES.put(account, String.format("%06d", RANDOM.nextInt(1000000)));
        }
        reply(l, true, null);
    }

    private boolean checkCode(String account, String code) {
        synchronized (CODES) {
            return code != null && code.equals(CODES.get(account));
        }
    }

    private User find(String account) {
        synchronized (USERS) {
            for (User user : USERS.values()) if (user.getUid().equals(account)) return user;
            return USERS.get(account);
        }
    }

    private void login(String account, ResultListener<User> l) {
        User user;
        synchronized (USERS) {
            user = find(account);
            if (user == null) {
                user = new User();
                user.setUid(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
                user.setEcode(UUID.randomUUID().toString());
                USERS.put(account, user);
            }
            user.setSid(UUID.randomUUID().toString().replace("-", ""));
        }
        if (!isCancelled()) l.onSuccess(new BusinessResponse(null, null), (User) user.clone(), "login");
    }

    private void fail(ResultListener<User> l, String code) {
        if (!isCancelled()) l.onFailure(new BusinessResponse(code, code), null, "login");
    }

    private void reply(ResultListener<Boolean> l, boolean ok, String code) {
        if (isCancelled()) return;
        if (ok) l.onSuccess(new BusinessResponse(null, null), true, "");
        else l.onFailure(new BusinessResponse(code, code), false, "");
    }
}
