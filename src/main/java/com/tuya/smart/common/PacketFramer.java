package com.tuya.smart.common;

import java.util.ArrayList;
import java.util.List;

public class PacketFramer {

    /**
     * Splits the payload into frames of at most {@link #MAX_PACKAGE_LENGTH} bytes.
     * Each frame starts with its encoded index; the first frame also carries the
     * encoded total length and the frame type in the high nibble of one byte.
     */
    public static byte[][] encodeFrames(int frameType, byte[] payload, int length) {
        // A null payload or a negative length yields no frames; a length above the payload size is
        // clamped below.
        if ((payload == null) || (length < 0)) {
            return new byte[0][];
        }

        if (payload.length <= length) {
            length = payload.length;
        }

        payload = AppKeyHelper.slice(payload, 0, length);

        int offset = 0;
        int packageIndex = 0;

        List<byte[]> pkgBytes = new ArrayList<byte[]>();
        // Runs at least once, so a zero length still yields one header-only frame.
        while (true) {
            byte[] pkg = new byte[0];
            pkg = AppKeyHelper.concat(pkg, encodeLength(packageIndex));
            if (packageIndex == 0) {
                pkg = AppKeyHelper.concat(pkg, encodeLength(length));
                byte pri = (byte) (frameType << 4);
                pkg = AppKeyHelper.concat(pkg, new byte[]{pri});
            }
            // For frame 0 with length 100, the 1 index byte, 1 length byte and 1 type byte leave
            // 17 data bytes. Later frames with an index under 128 carry 19.
            int pkgDataLength = MAX_PACKAGE_LENGTH - pkg.length;
            byte[] pkgData = AppKeyHelper.slice(payload, offset, pkgDataLength);
            pkg = AppKeyHelper.concat(pkg, pkgData);
            pkgBytes.add(pkg);
            offset += pkgData.length;
            packageIndex++;

            if (offset >= length) {
                break;
            }
        }

        return AppKeyHelper.toArray(pkgBytes);
    }

    // Variable-length encoding: 7 bits per byte, high bit set while more bytes follow.
    private static byte[] encodeLength(int length) {
        byte[] encoded = new byte[0];
        do {
            int digit = length % 128;
            length /= 128;
            if (length > 0) {
                digit |= 0x80;
            }
            encoded = AppKeyHelper.concat(encoded, new byte[]{(byte) digit});
        } while (length > 0);
        return encoded;
    }

    // Intentionally empty.
    public static void run(String[] args) {
    }

    public static final int MAX_PACKAGE_LENGTH = 20;
}
