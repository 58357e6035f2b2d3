/*
 * Collects the settings of an MQTT request through chained setters, then build hands the builder
 * itself to DefaultMqttRequest.
 */
package com.tuya.smart.common;

/**
 * 基于mqtt协议的请求建造者
 */
public class MqttRequestBuilder {

    /**
     * Unlike the other fields, name is public and has no setter, so callers assign it directly.
     */
    public String name;
    private String protocolVersion;
    private String topicId;
    private String[] topicSuffix;
    private byte[] payload;
    private MqttResponseFilter responseFilter;


    private LocalKeyProxy localKeyProxy;

    public String getTopicId() {
        return topicId;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public MqttResponseFilter getResponseFilter() {
        return responseFilter;
    }

    /**
     * Each setter stores its value and returns this, so calls can be chained before build.
     */
    public MqttRequestBuilder setResponseFilter(MqttResponseFilter responseFilter) {
        this.responseFilter = responseFilter;
        return this;
    }

    public MqttRequestBuilder setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
        return this;
    }

    public MqttRequestBuilder setTopicId(String topicId) {
        this.topicId = topicId;
        return this;
    }

    /**
     * The array is stored as given, not copied, so later changes by the caller show through
     * getPayload.
     */
    public MqttRequestBuilder setPayload(byte[] payload) {
        this.payload = payload;
        return this;
    }

    public LocalKeyProxy getLocalKeyProxy() {
        return localKeyProxy;
    }

    public MqttRequestBuilder setLocalKeyProxy(LocalKeyProxy localKeyProxy) {
        this.localKeyProxy = localKeyProxy;
        return this;
    }

    public String[] getTopicSuffix() {
        return topicSuffix;
    }

    public MqttRequestBuilder setTopicSuffix(String[] topicSuffix) {
        this.topicSuffix = topicSuffix;
        return this;
    }

    /**
     * Each call makes a new DefaultMqttRequest from this builder, so set every field before
     * calling it.
     */
    public MqttRequest build() {
        return new DefaultMqttRequest(this);
    }
}
