/*
 * Sends MQTT trace output to the shared L logger: debug traces at info level, errors and
 * exceptions at error level.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.mqtt.MqttTraceHandler;

public class MqttLogTraceHandler implements MqttTraceHandler {
    @Override
    public void traceDebug(String suffix, String msg) {
        L.i(suffix, msg);
    }

    @Override
    public void traceError(String suffix, String msg) {
        L.e(suffix, msg);
    }

    @Override
    public void traceException(String suffix, String methodName, Exception e) {
        // Logs only the method name and the exception message, with no stack trace; a null message
        // shows as "null".
        L.e(suffix, methodName + ": " + e.getMessage());
    }
}
