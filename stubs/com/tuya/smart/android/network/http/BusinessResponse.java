// Stand-in for the Tuya SDK's BusinessResponse (not served by any registry).
package com.tuya.smart.android.network.http;

public class BusinessResponse {
    private final String errorCode;
    private final String errorMsg;

    public BusinessResponse(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
}
