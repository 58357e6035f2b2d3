// Stand-in for the inuker BluetoothKit's BleNotifyResponse (not served by any registry).
package com.inuker.bluetooth.library.connect.response;

public interface BleNotifyResponse {
    void onNotify(java.util.UUID service, java.util.UUID character, byte[] value);

    void onResponse(int code);
}
