// Stand-in for the inuker BluetoothKit's BleGattProfile (not served by any registry).
package com.inuker.bluetooth.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.UUID;

public class BleGattProfile implements Parcelable {
    /**
     * Services are UUIDs here, not BleGattService objects as in BluetoothKit.
     */
    private final List<UUID> services;

    public BleGattProfile(List<UUID> services) {
        this.services = services;
    }

    public List<UUID> getServices() {
        return services;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(services);
    }
}
