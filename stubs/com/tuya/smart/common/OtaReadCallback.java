// Stand-in for the Tuya SDK's OtaReadCallback (not served by any registry).
package com.tuya.smart.common;

public interface OtaReadCallback {
    void onSuccess(String version);

    void onFailure(String code, String msg);
}
