// Stand-in for the Tuya SDK's OtaNotifier (not served by any registry).
package com.tuya.smart.common;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;

import java.util.UUID;

public class OtaNotifier {
    public interface NotifyListener {
        void onNotifyFailed(String code, String msg);

        void onNotifyOpened(String msg);

        void onNotifyClosed();

        void onNotify(byte[] data);
    }

    private final String mac;
    private final NotifyListener listener;

    public OtaNotifier(String mac, NotifyListener listener) {
        this.mac = mac;
        this.listener = listener;
    }

    public void startNotify() {
        BleManager.getInstance().getBluetoothClient().notify(mac, BleUuids.OTA_WRITE_SERVICE_UUID, BleUuids.OTA_NOTIFY_CHAR_UUID, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                listener.onNotify(value);
            }

            @Override
            public void onResponse(int code) {
                if (code == 0) listener.onNotifyOpened("notify opened");
                else listener.onNotifyFailed(String.valueOf(code), "open notify fail");
            }
        });
    }
}
