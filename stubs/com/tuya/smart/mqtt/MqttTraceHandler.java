// Stand-in for the Tuya SDK's MqttTraceHandler (not served by any registry).
package com.tuya.smart.mqtt;

public interface MqttTraceHandler {
    void traceDebug(String suffix, String msg);

    void traceError(String suffix, String msg);

    void traceException(String suffix, String methodName, Exception e);
}
