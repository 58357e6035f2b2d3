/*
 * Pairs a local id with a node id, both final and readable through getters.
 */
package com.tuya.smart.common;

public class LocalNodeEvent {

    private final String nodeId;

    private final String localId;

    /**
     * Arguments come local id first, node id second, the reverse of the field order.
     */
    public LocalNodeEvent( String localId,String nodeId) {
        this.nodeId = nodeId;
        this.localId = localId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getLocalId() {
        return localId;
    }
}
