// Stand-in for the inuker BluetoothKit's BleReadResponse (not served by any registry).
package com.inuker.bluetooth.library.connect.response;

public interface BleReadResponse {
    void onResponse(int code, byte[] data);
}
