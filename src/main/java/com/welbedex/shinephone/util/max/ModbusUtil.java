package com.welbedex.shinephone.util.max;

/** Modbus RTU frames of the local tools: building a read request and checking an answer's CRC. */
public class ModbusUtil {

    private static int address = 1;
    /** Old inverters (the -S family) answer at this address. */
    public static final int OLD_INV_ADDRESS = 1;

    public static void setComAddressOldInv() {
        address = OLD_INV_ADDRESS;
    }

    /**
     * A request of function fun for registers start..end; for a write (0x06) the last argument is
     * the value written to register start.
     */
    public static byte[] sendMsg(int fun, int start, int end) {
        int count = fun == 0x06 ? end : end - start + 1;
        byte[] frame = {(byte) address, (byte) fun, (byte) (start >> 8), (byte) start, (byte) (count >> 8), (byte) count, 0, 0};
        int crc = crc16(frame, frame.length - 2);
        frame[6] = (byte) crc;
        frame[7] = (byte) (crc >> 8);
        return frame;
    }

    /** True when the frame's last two bytes are the CRC of the rest and it is no error answer (function's high bit set). */
    public static boolean checkModbus(byte[] bytes) {
        if (bytes == null || bytes.length < 4 || (bytes[1] & 0x80) != 0) return false;
        int crc = crc16(bytes, bytes.length - 2);
        return (bytes[bytes.length - 2] & 0xff) == (crc & 0xff) && (bytes[bytes.length - 1] & 0xff) == (crc >> 8 & 0xff);
    }

    static int crc16(byte[] bytes, int len) {
        int crc = 0xffff;
        for (int i = 0; i < len; i++) {
            crc ^= bytes[i] & 0xff;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xa001 : crc >> 1;
            }
        }
        return crc;
    }
}
