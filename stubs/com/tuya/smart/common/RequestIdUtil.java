// Stand-in for the Tuya SDK's RequestIdUtil (not served by any registry).
package com.tuya.smart.common;

import java.util.UUID;

public class RequestIdUtil {
    public static String generateRequestId() {
        return UUID.randomUUID().toString();
    }
}
