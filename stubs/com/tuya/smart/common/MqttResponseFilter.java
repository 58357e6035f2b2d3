// Stand-in for the Tuya SDK's MqttResponseFilter (not served by any registry).
package com.tuya.smart.common;

public interface MqttResponseFilter {
}
