/*
 * Reads light CTL state by sending opcode 0x825D with no parameters and expecting a 0x8260 reply,
 * using the inherited MeshGetAction.send path.
 */
package com.tuya.smart.common;

public class LightCtlGetAction extends MeshGetAction {
    private static final String ACTION_NAME = "LightCtlGetAction";

    private static final int OPCODE = 0x825D;

    public LightCtlGetAction() throws IllegalArgumentException {
        super();
    }

    @Override
    public int getOpcode() {
        return OPCODE;
    }

    @Override
    public int getResponseOpcode() {
        return 0x8260;
    }

    @Override
    public byte[] buildParams() {
        // Sets relayFlag as a side effect, before send reads it.
        relayFlag = MeshBytesUtil.deriveFlag(appKey);
        return null;
    }
}
