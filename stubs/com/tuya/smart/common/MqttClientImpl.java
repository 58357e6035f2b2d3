// Stand-in for the Tuya SDK's MqttClientImpl (not served by any registry).
package com.tuya.smart.common;

/** The broker link is a device; the client keeps its configuration only. */
public class MqttClientImpl implements MqttClient {
    private final MqttClientBuilder builder;

    public MqttClientImpl(MqttClientBuilder builder) {
        this.builder = builder;
    }
}
