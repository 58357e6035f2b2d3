// Stand-in for the Tuya SDK's MqttClient (not served by any registry).
package com.tuya.smart.common;

public interface MqttClient {
}
