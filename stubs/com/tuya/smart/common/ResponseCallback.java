// Stand-in for the Tuya SDK's ResponseCallback (not served by any registry).
package com.tuya.smart.common;

public interface ResponseCallback {
    void onResponse(DeviceResponse response);
}
