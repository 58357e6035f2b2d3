// Stand-in for the inuker BluetoothKit's BleMtuResponse (not served by any registry).
package com.inuker.bluetooth.library.connect.response;

public interface BleMtuResponse {
    void onResponse(int code, Integer data);
}
