/*
 * Queries a node's on/off state by sending opcode 0x8201 with no parameters and matching replies
 * with opcode 0x8204, through the MeshGetAction.send flow.
 */
package com.tuya.smart.common;

public class GenericOnOffGetAction extends MeshGetAction {

    private static final String ACTION_NAME = "GenericOnOffGetAction";

    private static final int OPCODE = 0x8201;

    public GenericOnOffGetAction() throws IllegalArgumentException {
        super();
    }

    @Override
    public int getOpcode() {
        return OPCODE;
    }

    @Override
    public int getResponseOpcode() {
        return 0x8204;
    }

    @Override
    public byte[] buildParams() {
        // Setting relayFlag here matters because send passes it to buildMessage right after
        // calling buildParams.
        relayFlag = MeshBytesUtil.deriveFlag(appKey);
        return null;
    }
}
