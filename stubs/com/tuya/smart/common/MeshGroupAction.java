// Stand-in for the Tuya SDK's MeshGroupAction (not served by any registry).
package com.tuya.smart.common;

/** Config Model Subscription Delete for one element, group address and model. */
public class MeshGroupAction extends BaseMeshAction {
    private final byte[] elementAddress;
    private final byte[] groupAddress;
    private final int modelId;

    public MeshGroupAction(byte[] elementAddress, byte[] groupAddress, int modelId) {
        this.elementAddress = elementAddress;
        this.groupAddress = groupAddress;
        this.modelId = modelId;
    }

    @Override
    public byte[] buildParams() {
        return MeshBytesUtil.subscriptionParams(elementAddress, groupAddress, modelId);
    }

    @Override
    public int getOpcode() {
        return 0x801C;
    }

    @Override
    public int getResponseOpcode() {
        return 0x801F;
    }
}
