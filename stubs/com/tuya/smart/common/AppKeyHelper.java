// Stand-in for the Tuya SDK's AppKeyHelper (not served by any registry).
package com.tuya.smart.common;

import java.util.Arrays;
import java.util.List;

public class AppKeyHelper {
    public static byte[] toBytes(String hex) {
        return HexUtil.hexStringToBytes(hex);
    }

    public static byte[] hexToBytes(String hex) {
        return HexUtil.hexStringToBytes(hex);
    }

    public static int toAddressInt(byte[] address) {
        return ((address[0] & 0xFF) << 8) | (address[1] & 0xFF);
    }

    public static byte[] slice(byte[] data, int offset, int length) {
        int from = Math.min(offset, data.length);
        return Arrays.copyOfRange(data, from, Math.min(data.length, from + Math.max(length, 0)));
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    public static byte[][] toArray(List<byte[]> list) {
        return list.toArray(new byte[0][]);
    }

    /** Returns the data of the Mesh Beacon (AD type 0x2B) entry of a scan record, or null. */
    public static byte[] parseMeshBeacon(byte[] scanRecord) {
        int i = 0;
        while (scanRecord != null && i + 1 < scanRecord.length && scanRecord[i] != 0) {
            int len = scanRecord[i] & 0xFF;
            if ((scanRecord[i + 1] & 0xFF) == 0x2B) {
                return slice(scanRecord, i + 2, len - 1);
            }
            i += len + 1;
        }
        return null;
    }
}
