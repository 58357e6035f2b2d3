// Stand-in for the inuker BluetoothKit's BleConnectOptions (not served by any registry).
package com.inuker.bluetooth.library.connect.options;

/**
 * Keeps the four builder values but has no getters, so nothing can read them back, unlike the
 * library class, which exposes each.
 */
public class BleConnectOptions {
    private final int connectRetry;
    private final int connectTimeout;
    private final int serviceDiscoverRetry;
    private final int serviceDiscoverTimeout;

    private BleConnectOptions(Builder b) {
        connectRetry = b.connectRetry;
        connectTimeout = b.connectTimeout;
        serviceDiscoverRetry = b.serviceDiscoverRetry;
        serviceDiscoverTimeout = b.serviceDiscoverTimeout;
    }

    public static class Builder {
        private int connectRetry;
        private int connectTimeout;
        private int serviceDiscoverRetry;
        private int serviceDiscoverTimeout;

        public Builder setConnectRetry(int v) { connectRetry = v; return this; }
        public Builder setConnectTimeout(int v) { connectTimeout = v; return this; }
        public Builder setServiceDiscoverRetry(int v) { serviceDiscoverRetry = v; return this; }
        public Builder setServiceDiscoverTimeout(int v) { serviceDiscoverTimeout = v; return this; }
        public BleConnectOptions build() { return new BleConnectOptions(this); }
    }
}
