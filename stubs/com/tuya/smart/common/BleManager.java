// Stand-in for the Tuya SDK's BleManager (not served by any registry).
package com.tuya.smart.common;

import com.inuker.bluetooth.library.BluetoothClient;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private final BluetoothClient client = new BluetoothClient();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public BluetoothClient getBluetoothClient() {
        return client;
    }
}
