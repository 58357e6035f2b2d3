// Stand-in for the Tuya SDK's HardwareDataCallback (not served by any registry).
package com.tuya.smart.common;

public interface HardwareDataCallback {
    void onResult(boolean success, String gwId, int dataType);
}
