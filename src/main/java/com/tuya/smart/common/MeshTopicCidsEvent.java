/*
 * Pairs a topic id with a cids string, both set in the constructor and read by getters.
 */
package com.tuya.smart.common;

public class MeshTopicCidsEvent {
    private final String topicId;
    private final String cids;

    public MeshTopicCidsEvent(String topicId, String cids) {
        this.topicId = topicId;
        this.cids = cids;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getCids() {
        return cids;
    }
}
