/*
 * A mesh action that sends opcode 0x8049 with no parameter bytes and expects a reply with opcode
 * 0x804A. Address, callback and transport go to the parent through the three-argument constructor.
 */
package com.tuya.smart.common;

public class GenericMeshAction extends BaseMeshAction {

    private static final int OPCODE = 0x8049;
    private static final int RESPONSE_OPCODE = 0x804A;

    public GenericMeshAction(String address, ActionCallback.SendCallback action, MeshTransport meshTransport) {
        super(address, action, meshTransport);
    }

    public GenericMeshAction() {
    }

    @Override
    public byte[] buildParams() {
        return null;
    }

    @Override
    public int getOpcode() {
        return OPCODE;
    }

    @Override
    public int getResponseOpcode() {
        return RESPONSE_OPCODE;
    }
}
