// Stand-in for the inuker BluetoothKit's BleWriteResponse (not served by any registry).
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
