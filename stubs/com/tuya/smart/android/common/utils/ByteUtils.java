// Stand-in for the Tuya SDK's ByteUtils (not served by any registry).
package com.tuya.smart.android.common.utils;

import java.io.ByteArrayOutputStream;

public class ByteUtils {
    public static byte[] contact(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            if (p != null) out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    public static byte[] intToBytes2(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
