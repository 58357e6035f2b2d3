/*
 * Runs account requests (phone and email codes, several login styles, password reset, profile
 * updates) through one request object, `accountBusiness`, which the constructor creates. Each
 * method passes its arguments straight to the matching `accountBusiness` call and turns that
 * call's `ResultListener` events into the caller's callback. Every failure is reported as the
 * response's error code and message. Every listener checks the caller's callback for null before
 * using it. Logins hand the returned `User` to `cacheUser` before notifying the caller, and
 * profile updates patch the user held by `UserCacheManager`. `onDestroy` cancels outstanding
 * requests through the same `accountBusiness`.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ICheckAccountCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;

public class UserAccountService extends BaseAccountService implements AccountApi {

    /**
     * The superclass gets the context and handler first; only then is `accountBusiness` assigned,
     * and every request method here relies on it being non-null.
     */
    public UserAccountService(Context context, SafeHandler actionHandler) {
        super(context, actionHandler);
        accountBusiness = new AccountBusiness();
    }

    @Override
    public void validatePhoneNumber(String countryCode, String phoneNumber, final IValidateCallback callback) {
        // A response can reach `onSuccess` and still be reported as an error: if the server's
        // boolean result is false, the caller gets `onError` with that response's code and
        // message. So the callback's `onError` has two sources, a failed request or a negative
        // answer.
        accountBusiness.validatePhoneNumber(countryCode, phoneNumber, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    if (bizResult) {
                        callback.onSuccess();
                    } else {
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void loginByPhoneCode(String countryCode, String phoneNumber, String code, final ILoginCallback callback) {
        // In `onSuccess`, `cacheUser` runs before the caller's `onSuccess`, so whatever it stores
        // is already in place when the caller is notified. It runs even when no callback was
        // given.
        accountBusiness.loginByPhoneCode(countryCode, phoneNumber, code, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, final User user, String apiName) {
                cacheUser(user);
                if (callback != null) {
                    callback.onSuccess(user);
                }
            }
        });
    }

    /**
     * Unlike the phone checks, success here ignores the server's boolean result: any `onSuccess`
     * counts as a completed rename.
     */
    public void updateNickName(final String name, final IReNickNameCallback callback) {
        accountBusiness.updateNickName(name, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // The cached user is patched and saved again only when one exists. With no cached
                // user, the caller still gets `onSuccess` and nothing local changes.
                User user = UserCacheManager.getInstance().getUser();
                if (user != null) {
                    user.setNickName(name);
                    UserCacheManager.getInstance().saveUser(user);
                }

                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void verifyPhoneCode(String countryCode, String phoneNumber, String code, final ICheckAccountCallback callback) {
        // Follows the same rule as `validatePhoneNumber`: `onSuccess` with a false result becomes
        // `onError`, using the response's error code and message.
        accountBusiness.verifyPhoneCode(countryCode, phoneNumber, code, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    if (bizResult) {
                        callback.onSuccess();
                    } else {
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops every request still pending on the shared `accountBusiness`. The null check skips
        // the call if the field holds no object.
        if (accountBusiness != null) {
            accountBusiness.cancelAll();
        }
    }

    public void sendPhoneCode(String countryCode, String phoneNumber, final IResultCallback callback) {
        // Any `onSuccess` from the request is passed on as success; the boolean result is not
        // inspected, unlike `validatePhoneNumber` and `verifyPhoneCode`.
        accountBusiness.sendPhoneCode(countryCode, phoneNumber, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void resetPhonePassword(String countryCode, String phoneNumber, String code, final IResultCallback callback) {
        // Like `sendPhoneCode`, success depends only on which listener method runs, not on the
        // boolean result.
        accountBusiness.resetPhonePassword(countryCode, phoneNumber, code, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void loginWithKeySecret(String countryCode, String key, String secret, ILoginCallback callback) {
        // `callback` is not declared final but is never reassigned, so the anonymous listener can
        // still capture it. The login steps match `loginByPhoneCode`: cache the user, then notify.
        accountBusiness.loginWithKeySecret(countryCode, key, secret, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse response, User user, String apiName) {
                if (callback != null) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, User user, String apiName) {
                cacheUser(user);
                if (callback != null)
                    callback.onSuccess(user);
            }
        });
    }

    public void loginByUserToken(String countryCode, String userId, String accessToken, ILoginCallback callback) {
        // The user id and access token go straight to the request. On success the returned user is
        // cached before the callback sees it.
        accountBusiness.loginByUserToken(countryCode, userId, accessToken, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse response, User user, String apiName) {
                if (callback != null) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, User user, String apiName) {
                cacheUser(user);
                if (callback != null)
                    callback.onSuccess(user);
            }
        });
    }

    public void loginWithCode(String countryCode, String code, ILoginCallback callback) {
        // Takes only a country code and a code. The success path still caches the returned user
        // ahead of the callback.
        accountBusiness.loginWithCode(countryCode, code, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse response, User user, String apiName) {
                if (callback != null) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, User user, String apiName) {
                cacheUser(user);
                if (callback != null)
                    callback.onSuccess(user);
            }
        });
    }

    public void loginByToken(String countryCode, String token, ILoginCallback callback) {
        // The same cache-then-notify order as the other logins, here for a single token.
        accountBusiness.loginByToken(countryCode, token, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse response, User user, String apiName) {
                if (callback != null) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, User user, String apiName) {
                cacheUser(user);
                if (callback != null)
                    callback.onSuccess(user);
            }
        });
    }

    public void sendEmailCode(String countryCode, String email, final IResultCallback callback) {
        // The listener methods appear in reverse order compared with `sendPhoneCode`; the
        // behaviour is the same: success is passed through without checking the result.
        accountBusiness.sendEmailCode(countryCode, email, new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }
        });
    }

    /**
     * `tempType` is final so the listener can copy it into the cached user after the server
     * accepts it. The value is stored as given; nothing here checks its range.
     */
    public void setTempUnit(final int tempType, final IResultCallback callback) {
        accountBusiness.setTempUnit(tempType, new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // The local copy changes only after the server reports success, so a failed
                // request leaves the cached temperature unit as it was.
                User user = UserCacheManager.getInstance().getUser();
                if (user != null) {
                    user.setTempUnit(tempType);
                    UserCacheManager.getInstance().saveUser(user);
                }
                if (callback != null)
                    callback.onSuccess();
            }

            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null)
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        });
    }

    @Override
    public void setTimezone(final String timezoneId, final IResultCallback callback) {
        // Mirrors `setTempUnit` for a timezone id string: the server call goes first, then the
        // cached user is patched and saved, then the caller is told.
        accountBusiness.setTimezone(timezoneId, new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // If no user is cached, the update is reported as a success without any local
                // change, as in `updateNickName`.
                User user = UserCacheManager.getInstance().getUser();
                if (user != null) {
                    user.setTimezoneId(timezoneId);
                    UserCacheManager.getInstance().saveUser(user);
                }
                if (null != callback)
                    callback.onSuccess();
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (null != callback)
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
        });
    }
}
