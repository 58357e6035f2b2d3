// Stand-in for the Tuya SDK's ByteArrayConverter (not served by any registry).
package com.tuya.smart.common;

public class ByteArrayConverter {
    /** Big-endian unsigned value of the bytes. */
    public static int bytesToInt(byte[] bytes) {
        int v = 0;
        for (byte b : bytes) v = (v << 8) | (b & 0xFF);
        return v;
    }
}
