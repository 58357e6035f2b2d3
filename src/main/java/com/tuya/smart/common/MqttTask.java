/*
 * Base for MQTT tasks: the constructor takes topic, data, client id, QoS, retry count, timeout,
 * sequence, priority and flags from a RequestTopicBuilder, and each subclass supplies handle to
 * act on a handler.
 */
package com.tuya.smart.common;

public abstract class MqttTask {

    /**
     * 主题
     */
    protected String topic;

    /**
     * 消息的业务数据
     */
    protected Object data;

    /**
     * clientId
     */
    protected String clientId;

    /**
     * 服务等级
     */
    protected String qos;

    /**
     * 重试次数
     */
    protected int retryCount;

    /**
     * 超时时间
     */
    protected int timeout;

    /**
     * 序号
     */
    protected long sequence;

    protected int priority;

    protected int flags;


    /**
     * Values are read once here, so changing the builder afterwards leaves the task unchanged,
     * except for state inside the shared data object.
     */
    public MqttTask(RequestTopicBuilder requestTopicBuilder) {
        topic = requestTopicBuilder.getTopic();
        data = requestTopicBuilder.getData();
        clientId = requestTopicBuilder.getClientId();
        qos = requestTopicBuilder.getQos();
        retryCount = requestTopicBuilder.getRetryCount();
        timeout = requestTopicBuilder.getTimeout();
        sequence = requestTopicBuilder.getSequence();
        priority = requestTopicBuilder.getPriority();
        flags = requestTopicBuilder.getFlags();
    }
    public abstract void handle(MqttTaskHandler handler);

}
