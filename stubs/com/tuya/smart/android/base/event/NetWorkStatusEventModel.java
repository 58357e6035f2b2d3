// Stand-in for the Tuya device cloud SDK (not served by any registry): the network status event.
package com.tuya.smart.android.base.event;

public class NetWorkStatusEventModel {
    private final boolean available;

    public NetWorkStatusEventModel(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() { return available; }
}
