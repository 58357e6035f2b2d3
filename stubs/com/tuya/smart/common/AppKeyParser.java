// Stand-in for the Tuya SDK's AppKeyParser (not served by any registry).
package com.tuya.smart.common;

public class AppKeyParser {
    public static byte[] parse(String appKey) {
        return HexUtil.hexStringToBytes(appKey);
    }
}
