// Stand-in for the Tuya SDK's AddressCodec (not served by any registry).
package com.tuya.smart.common;

public class AddressCodec {
    public static byte[] encode(String hexAddress) {
        return encode(Integer.parseInt(hexAddress, 16));
    }

    public static byte[] encode(int address) {
        return toAddressBytes(address);
    }

    public static byte[] toAddressBytes(int address) {
        return new byte[]{(byte) (address >> 8), (byte) address};
    }
}
