// Stand-in for the inuker BluetoothKit's ServiceDiscoverListener (not served by any registry).
package com.inuker.bluetooth.library.connect.listener;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface ServiceDiscoverListener {
    void onServicesDiscovered(int status, BleGattProfile profile);
}
