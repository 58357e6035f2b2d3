// Stand-in for the Tuya SDK's ByteTransform (not served by any registry).
package com.tuya.smart.common;

public class ByteTransform {
    public static byte[] convert(byte[] bytes) {
        return bytes.clone();
    }
}
