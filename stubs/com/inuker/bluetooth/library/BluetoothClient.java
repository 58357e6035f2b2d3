// Stand-in for the inuker BluetoothKit's BluetoothClient (not served by any registry).
package com.inuker.bluetooth.library;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** In-memory BLE link: connections and characteristic values are kept per device address. */
public class BluetoothClient {
    public static final int STATUS_CONNECTED = 16;
    public static final int STATUS_DISCONNECTED = 32;
    private final Map<String, List<BleConnectStatusListener>> listeners = new HashMap<>();
    private final Map<String, BleGattProfile> connected = new HashMap<>();
    private final Map<String, byte[]> values = new HashMap<>();
    private final Map<String, BleNotifyResponse> notifies = new HashMap<>();

    /**
     * This always succeeds at once, with no radio link. The connect status goes to listeners
     * before the response. BluetoothKit instead connects over BLE and answers asynchronously.
     */
    public synchronized void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        BleGattProfile profile = new BleGattProfile(new ArrayList<UUID>());
        connected.put(mac, profile);
        fire(mac, STATUS_CONNECTED);
        response.onResponse(0, profile);
    }

    public synchronized void disconnect(String mac) {
        if (connected.remove(mac) != null) {
            fire(mac, STATUS_DISCONNECTED);
        }
    }

    public synchronized int getConnectStatus(String mac) {
        return connected.containsKey(mac) ? 2 : 0;
    }

    public synchronized void refreshCache(String mac) {
        values.keySet().removeIf(k -> k.startsWith(mac + "/"));
    }

    public synchronized void discoveryServices(String mac, BleConnectResponse response) {
        BleGattProfile profile = connected.get(mac);
        response.onResponse(profile == null ? -1 : 0, profile);
    }

    public synchronized void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        listeners.computeIfAbsent(mac, k -> new ArrayList<>()).add(listener);
    }

    public synchronized void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = listeners.get(mac);
        if (list != null) list.remove(listener);
    }

    public synchronized void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        if (connected.containsKey(mac)) {
            values.put(mac + "/" + character, value.clone());
        }
        response.onResponse(connected.containsKey(mac) ? 0 : -1);
    }

    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        write(mac, service, character, value, response);
    }

    public synchronized void read(String mac, UUID service, UUID character, BleReadResponse response) {
        byte[] value = values.get(mac + "/" + character);
        response.onResponse(connected.containsKey(mac) ? 0 : -1, value == null ? new byte[0] : value);
    }

    /**
     * The response is only stored. This stub never calls onNotify, so no notification ever
     * arrives, unlike BluetoothKit.
     */
    public synchronized void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        notifies.put(mac + "/" + character, response);
        response.onResponse(connected.containsKey(mac) ? 0 : -1);
    }

    public synchronized void requestMtu(String mac, int mtu, BleMtuResponse response) {
        response.onResponse(connected.containsKey(mac) ? 0 : -1, mtu);
    }

    private void fire(String mac, int status) {
        List<BleConnectStatusListener> list = listeners.get(mac);
        if (list != null) {
            for (BleConnectStatusListener l : new ArrayList<>(list)) l.onConnectStatusChanged(mac, status);
        }
    }
}
