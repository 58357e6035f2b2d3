// Stand-in for the Tuya SDK's RequestTopicBuilder (not served by any registry).
package com.tuya.smart.common;

public class RequestTopicBuilder {
    private String topic;
    private Object data;
    private String clientId;
    private String qos;
    private int retryCount;
    private int timeout;
    private long sequence;
    private int priority;
    private int flags;

    public String getTopic() { return topic; }
    public Object getData() { return data; }
    public String getClientId() { return clientId; }
    public String getQos() { return qos; }
    public int getRetryCount() { return retryCount; }
    public int getTimeout() { return timeout; }
    public long getSequence() { return sequence; }
    public int getPriority() { return priority; }
    public int getFlags() { return flags; }
}
