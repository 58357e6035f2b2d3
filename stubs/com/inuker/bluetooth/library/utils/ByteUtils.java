// Stand-in for the inuker BluetoothKit's ByteUtils (not served by any registry).
package com.inuker.bluetooth.library.utils;

import java.nio.charset.StandardCharsets;

public class ByteUtils {
    public static String byteToAsciiString(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.US_ASCII);
    }

    public static int hexToInt(String hex) {
        return Integer.parseInt(hex, 16);
    }
}
