// Stand-in for the Tuya SDK's MeshAddress (not served by any registry).
package com.tuya.smart.common;

public class MeshAddress {
    private final byte high;
    private final byte low;

    public MeshAddress(byte high, byte low) {
        this.high = high;
        this.low = low;
    }

    public byte[] buildPdu() {
        return new byte[]{high, low};
    }
}
