// Stand-in for the Tuya SDK's MqttTaskHandler (not served by any registry).
package com.tuya.smart.common;

public interface MqttTaskHandler {
}
