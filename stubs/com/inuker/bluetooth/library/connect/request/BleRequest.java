// Stand-in for the inuker BluetoothKit's BleRequest (not served by any registry).
package com.inuker.bluetooth.library.connect.request;

import android.os.Bundle;
import android.os.Parcelable;

import com.inuker.bluetooth.library.connect.listener.ServiceDiscoverListener;
import com.inuker.bluetooth.library.connect.response.BleGeneralResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;

/** A request on one link: the link's connection status and discovered profile are kept here. */
public abstract class BleRequest {
    private final BleGeneralResponse response;
    private final Bundle extras = new Bundle();
    protected int currentStatus;
    protected BleGattProfile gattProfile;
    private long startTime;

    public BleRequest(BleGeneralResponse response) {
        this.response = response;
    }

    public abstract void processRequest();

    protected int getCurrentStatus() {
        return currentStatus;
    }

    protected BleGattProfile getGattProfile() {
        return gattProfile;
    }

    /**
     * Here this only replays the stored profile to this request, where BluetoothKit runs a real
     * service discovery on the link.
     */
    protected boolean discoverService() {
        if (currentStatus == 0 || !(this instanceof ServiceDiscoverListener)) {
            return false;
        }
        ((ServiceDiscoverListener) this).onServicesDiscovered(gattProfile == null ? -1 : 0, gattProfile);
        return true;
    }

    protected void startRequestTiming() {
        startTime = System.currentTimeMillis();
    }

    protected void stopRequestTiming() {
        startTime = 0;
    }

    protected void putParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
    }

    protected void onRequestCompleted(int code) {
        if (response != null) response.onResponse(code, extras);
    }
}
