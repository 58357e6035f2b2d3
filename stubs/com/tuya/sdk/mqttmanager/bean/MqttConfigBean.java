// Stand-in for the Tuya SDK's MqttConfigBean (not served by any registry).
package com.tuya.sdk.mqttmanager.bean;

public class MqttConfigBean {
}
