/*
 * Manages a BLE connection to one searched mesh device through the shared BluetoothClient and
 * reports outcomes to a ConnectCallback. setDeviceAndConnect connects at once, while login first
 * refreshes the cache and disconnects, then connects later; both end in connectDevice.
 * connectDevice registers a status listener, then either notifies immediately when the device is
 * already connected or starts a connect whose response forwards the GATT services. The
 * connectSuccess flag is shared by the listener, the already-connected branch and stopLogin. It
 * keeps the success callbacks from firing twice and lets a later drop be reported once.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class SigMeshConnector {

    private static final String TAG = "ConnectSigMesh";
    private SearchDeviceBean searchDeviceBean;
    private BluetoothClient bluetoothClient;
    /**
     * Set by login and cleared by setDeviceAndConnect. It picks the retry count in connectDevice
     * and is passed to onStatus.
     */
    private boolean inLogin;
    private BleConnectStatusListener connectStatusListener;
    /**
     * True once a connected state has been reported. Later non-connected statuses count as a break
     * only while it is set.
     */
    private boolean connectSuccess = false;
    private Handler mainHandler;
    private ConnectCallback callback;

    public SigMeshConnector(ConnectCallback callback) {
        this.bluetoothClient = BleManager.getInstance().getBluetoothClient();
        this.callback = callback;

        // Main-looper handler, so the delayed disconnect and reconnect in login run on the UI
        // thread and stopLogin can cancel them together.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void setCallback(ConnectCallback listener) {
        this.callback = listener;
    }

    public void setDeviceAndConnect(SearchDeviceBean searchDeviceBean) {
        // Drops the previous device's listener before the fields are replaced, because
        // unregistering uses the stored device's MAC.
        unregisterStatusListener();
        this.searchDeviceBean = searchDeviceBean;
        this.inLogin = false;
        if (searchDeviceBean == null) {
            TuyaLogger.e(TAG, "searchDeviceBean is null");
            callback.onResult(null, "20019", "searchDeviceBean is null");
        } else {
            connectDevice();
        }
    }

    public void refreshDeviceCache() {
        if (searchDeviceBean != null) {
            TuyaLogger.e(TAG, "doRefreshCache");
            bluetoothClient.refreshCache(searchDeviceBean.getMacAdress());
        }
    }

    /**
     * Does nothing, and never calls action, when no device is set. When action is null, the
     * discovery result is ignored.
     */
    public void discoverServices(final MeshAction.SendCallback action) {
        if (searchDeviceBean != null) {
            TuyaLogger.e(TAG, "doDiscoveryServices");
            bluetoothClient.discoveryServices(searchDeviceBean.getMacAdress(), new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {
                    if (action != null) {
                        // 0 means the request succeeded
                        if (code != 0) {
                            TuyaLogger.e(TAG, "discoveryServices fail");
                            action.onFailure(String.valueOf(code), "discoveryServices fail");
                        } else {
                            TuyaLogger.e(TAG, "discoveryServices success");
                            action.onSuccess();
                        }
                    }
                }
            });
        }
    }

    public void login() {
        if (searchDeviceBean == null) {
            TuyaLogger.e(TAG, "searchDeviceBean is null");
            callback.onResult(null, "20019", "searchDeviceBean is null");
        } else {
            inLogin = true;
            connectSuccess = false;
            unregisterStatusListener();
            // Sequence: the cache is refreshed now, the device is disconnected after 500 ms, and a
            // fresh connect starts at 3000 ms, about 2.5 s after the disconnect.
            bluetoothClient.refreshCache(searchDeviceBean.getMacAdress());
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bluetoothClient.disconnect(searchDeviceBean.getMacAdress());
                }
            }, 500);

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    connectDevice();
                }
            }, 3000);
        }
    }

    private void connectDevice() {
        // Reset so that the first connected status of this attempt triggers the success callbacks.
        connectSuccess = false;
        connectStatusListener = new BleConnectStatusListener() {
            @Override
            public void onConnectStatusChanged(String mac, int status) {
                TuyaLogger.e(TAG, "onConnectStatusChanged: " + mac + " status: " + status);
                // 16 is the connected status reported by the listener
                if (status == 16) {
                    TuyaLogger.d(TAG, "connect onSuccess");
                    // Only the first connected event notifies; repeated status 16 events just keep
                    // the flag set.
                    if (!connectSuccess) {
                        callback.onResult(searchDeviceBean, "20018");
                        callback.onStatus(searchDeviceBean, inLogin);
                    }
                    connectSuccess = true;
                } else {
                    // A non-connected status is reported as a break only after a success. Clearing
                    // the flag afterwards means the break is reported once.
                    if (connectSuccess) {
                        TuyaLogger.e(TAG, "unknow error connect break off");
                        callback.onResult(searchDeviceBean, "210035", "connect break off");
                        connectSuccess = false;
                    }
                }
            }
        };
        // A plain connect allows 3 retries and a login allows 4, both with a 4000 ms timeout.
        int connectRetry = 3;
        int connectTimeout = 4000;
        if (inLogin) {
            connectRetry = 4;
            connectTimeout = 4000;
        }

        // Registered before connecting, so status changes during the connect are seen. The
        // already-connected branch also relies on it to catch later drops.
        bluetoothClient.registerConnectStatusListener(searchDeviceBean.getMacAdress(), connectStatusListener);
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(connectRetry)
                .setConnectTimeout(connectTimeout)
                .setServiceDiscoverRetry(2)
                .setServiceDiscoverTimeout(5000)
                .build();
        // 2 means the device is already connected
        if (BleManager.getInstance().getBluetoothClient().getConnectStatus(searchDeviceBean.getMacAdress()) == 2) {
            TuyaLogger.d(TAG, "already connect success just notify");
            if (!connectSuccess) {
                callback.onResult(searchDeviceBean, "20018");
                callback.onStatus(searchDeviceBean, inLogin);
            }
            connectSuccess = true;
        } else {
            // On failure, the listener is removed so later status events for this MAC are ignored.
            // On success, only the services are forwarded; the connected notification arrives
            // through the listener.
            bluetoothClient.connect(searchDeviceBean.getMacAdress(), options, new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {
                    TuyaLogger.e(TAG, "connect response: " + code);
                    if (code != 0) {
                        callback.onResult(searchDeviceBean, "20019", "connect fail " + code);
                        unregisterStatusListener();
                    } else {
                        TuyaLogger.e(TAG, "service size: " + data.getServices().size());
                        callback.onServices(data.getServices());
                    }
                }
            });
        }
    }

    /**
     * No-op when no device or listener is set. The listener field keeps its reference after
     * unregistering.
     */
    public void unregisterStatusListener() {
        if (searchDeviceBean != null) {
            if (connectStatusListener != null) {
                bluetoothClient.unregisterConnectStatusListener(searchDeviceBean.getMacAdress(),
                        connectStatusListener);
            }
        }
    }

    public void stopLogin() {
        TuyaLogger.d(TAG, "stopLogin");
        // Passing null removes every pending callback, so both delayed login steps are cancelled
        // whatever stage login has reached.
        mainHandler.removeCallbacksAndMessages(null);
        connectSuccess = false;
        if (searchDeviceBean != null) {
            TuyaLogger.d(TAG, "stopLogin mac: " + searchDeviceBean.getMacAdress());
            unregisterStatusListener();
            disconnectAndRefresh(searchDeviceBean.getMacAdress());
        }
    }

    private void disconnectAndRefresh(String mac) {
        // Skips both the disconnect and the cache refresh when the MAC is null or empty.
        if (!TextUtils.isEmpty(mac)) {
            bluetoothClient.disconnect(mac);
            bluetoothClient.refreshCache(mac);
        }
    }

    /**
     * Performs the same teardown as stopLogin.
     */
    public void onDestroy() {
        TuyaLogger.d(TAG, "onDestroy");
        stopLogin();
    }

    /**
     * Returns the flag as last set by the listener, the already-connected check or stopLogin; it
     * does not query the client.
     */
    public boolean isConnected() {
        return connectSuccess;
    }
}
