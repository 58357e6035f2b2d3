/*
 * Maps a numeric curve type code to a display name and a one-byte flag.
 */
package com.tuya.smart.common;

public class CurveNames {
    private static final int FIPS_P256_TYPE = 1;

    public static String getCurveName(int type) {
        switch (type) {
            case FIPS_P256_TYPE:
                return "FIPS P-256 ELLIPTIC CURVE";
            default:
                return "NONE";
        }
    }

    /**
     * Only type 1 gives flag 0x0; any other value, such as 0 or 2, gives 0x1.
     */
    public static byte getCurveFlag(int type) {
        switch (type) {
            case FIPS_P256_TYPE:
                return 0x0;
            default:
                return 0x1;
        }
    }
}
