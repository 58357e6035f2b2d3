// Stand-in for the Tuya SDK's MqttRequest (not served by any registry).
package com.tuya.smart.common;

public interface MqttRequest {
}
