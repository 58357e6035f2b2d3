/*
 * Turns a public-key-information type code into a readable label.
 */
package com.tuya.smart.common;

public class PublicKeyInfoDescriptions {
    private static final int KEY_INFO_UNAVAILABLE = 0x0;
    private static final int KEY_INFO_AVAILABLE = 0x1;

    /**
     * Code 0 means unavailable and 1 means available. Any other code, for example 2, falls through
     * to "Unknown" instead of raising an error.
     */
    public static String describe(int type) {
        switch (type) {
            case KEY_INFO_UNAVAILABLE:
                return "Public key information unavailable";
            case KEY_INFO_AVAILABLE:
                return "Public key information available";
            default:
                return "Unknown";
        }
    }
}
