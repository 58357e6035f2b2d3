/*
 * Turns a static OOB action type code into a readable label.
 */
package com.tuya.smart.common;

public class StaticOobDescriptions {
    private static final int OOB_ACTIONS_UNAVAILABLE = 0x0;
    private static final int OOB_ACTIONS_AVAILABLE = 0x1;

    /**
     * Only 0 and 1 are recognised. Any other value, such as -1, returns "Unknown", so callers
     * never receive null.
     */
    public static String describe(int type) {
        switch (type) {
            case OOB_ACTIONS_UNAVAILABLE:
                return "Static OOB Actions unavailable";
            case OOB_ACTIONS_AVAILABLE:
                return "Static OOB Actions available";
            default:
                return "Unknown";
        }
    }
}
