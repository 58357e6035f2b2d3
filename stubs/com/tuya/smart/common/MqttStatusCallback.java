// Stand-in for the Tuya SDK's MqttStatusCallback (not served by any registry).
package com.tuya.smart.common;

public interface MqttStatusCallback {
}
