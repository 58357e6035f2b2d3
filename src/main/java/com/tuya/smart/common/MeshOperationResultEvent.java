/*
 * Reports the outcome of an operation on one node: a success flag, a message and an error code.
 */
package com.tuya.smart.common;

public class MeshOperationResultEvent {
    private final String nodeId;
    private final boolean isSuccess;
    private final String msg;
    private final String errorCode;


    /**
     * All four values are stored as given, so msg and errorCode may be null if the caller passes
     * null.
     */
    public MeshOperationResultEvent(String nodeId, boolean isSuccess, String msg, String errorCode) {
        this.nodeId = nodeId;
        this.msg = msg;
        this.isSuccess = isSuccess;
        this.errorCode = errorCode;
    }

    public String getNodeId() {
        return nodeId;
    }

    public boolean isSuccess() {
        return isSuccess;
    }


    public String getMsg() {
        return msg;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
