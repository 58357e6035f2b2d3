// Stand-in for the Tuya SDK's AccountApi (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.user.api.ICheckAccountCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.sdk.api.IResultCallback;

public interface AccountApi {
    void validatePhoneNumber(String countryCode, String phoneNumber, IValidateCallback callback);

    void loginByPhoneCode(String countryCode, String phoneNumber, String code, ILoginCallback callback);

    void verifyPhoneCode(String countryCode, String phoneNumber, String code, ICheckAccountCallback callback);

    void setTimezone(String timezoneId, IResultCallback callback);

    void onDestroy();
}
