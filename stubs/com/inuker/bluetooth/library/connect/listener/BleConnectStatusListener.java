// Stand-in for the inuker BluetoothKit's BleConnectStatusListener (not served by any registry).
package com.inuker.bluetooth.library.connect.listener;

public interface BleConnectStatusListener {
    void onConnectStatusChanged(String mac, int status);
}
