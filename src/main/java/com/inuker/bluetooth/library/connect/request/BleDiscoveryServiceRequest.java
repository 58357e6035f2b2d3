/*
 * Runs one GATT service-discovery request. processRequest starts discovery only in status 2 or 19
 * and otherwise completes with -1. A discovery call that is accepted arms the request timer, and
 * the onServicesDiscovered callback stops that timer and completes with 0, storing the profile, or
 * with -1.
 */
package com.inuker.bluetooth.library.connect.request;

import com.inuker.bluetooth.library.connect.listener.ServiceDiscoverListener;
import com.inuker.bluetooth.library.connect.response.BleGeneralResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;

public class BleDiscoveryServiceRequest extends BleRequest implements ServiceDiscoverListener {

    public BleDiscoveryServiceRequest(BleGeneralResponse response) {
        super(response);
    }

    @Override
    public void processRequest() {
        // Status 0 and every value other than 2 or 19 end the request at once with -1, so no
        // callback is awaited.
        switch (getCurrentStatus()) {
            case 0: {
                onRequestCompleted(-1);
                break;
            }

            case 2: {
                startDiscovery();
                break;
            }

            case 19: {
                startDiscovery();
                break;
            }

            default: {
                onRequestCompleted(-1);
                break;
            }
        }
    }

    private void startDiscovery() {
        boolean result = discoverService();

        if (!result) {
            onRequestCompleted(-1);
        }
        else {
            // The timer is armed only when discoverService accepted the call, which pairs it with
            // the stopRequestTiming in onServicesDiscovered.
            startRequestTiming();
        }
    }

    @Override
    public void onServicesDiscovered(int status, BleGattProfile profile) {
        stopRequestTiming();

        if (status == 0) {
            onConnectSuccess();
        }
        else {
            onRequestCompleted(-1);
        }
    }

    private void onConnectSuccess() {
        // The profile comes from getGattProfile, not from the callback's argument.
        BleGattProfile profile = getGattProfile();

        if (profile != null) {
            putParcelable("extra.gatt.profile", profile);
        }

        // The request succeeds with 0 even when no profile was available to store.
        onRequestCompleted(0);
    }
}
