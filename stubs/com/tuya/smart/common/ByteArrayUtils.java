// Stand-in for the Tuya SDK's ByteArrayUtils (not served by any registry).
package com.tuya.smart.common;

public class ByteArrayUtils {
    public static String bytesToHexString(byte[] bytes, String separator) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) sb.append(separator);
            sb.append(String.format("%02x", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    public static byte[] convert(byte[] bytes) {
        return bytes.clone();
    }
}
