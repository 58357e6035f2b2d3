// Stand-in for the Tuya SDK's DefaultMqttRequest (not served by any registry).
package com.tuya.smart.common;

public class DefaultMqttRequest implements MqttRequest {
    private final MqttRequestBuilder builder;

    public DefaultMqttRequest(MqttRequestBuilder builder) {
        this.builder = builder;
    }
}
