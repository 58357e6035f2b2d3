// Stand-in for the Tuya SDK's DeviceAction (not served by any registry).
package com.tuya.smart.common;

/** A mesh message sent as a proxy PDU to the connected node; it becomes the manager's current action. */
public class DeviceAction extends SegmentedPduWriter {
    protected String address;
    protected ActionCallback.SendCallback callback;
    protected MeshTransport meshTransport;
    protected byte[] message;

    public DeviceAction() {
    }

    public DeviceAction(String address, ActionCallback.SendCallback callback, MeshTransport meshTransport) {
        this.address = address;
        this.callback = callback;
        this.meshTransport = meshTransport;
    }

    protected void sendMessage() {
        MeshConfigManager.getInstance().setCurrentAction(this);
        sendSegmented(createSecondaryCommand(address, message, com.tuya.sdk.tuyamesh.bean.CommandBean.CommandType.WRITE_NO_RESPONSE),
                MeshConfigManager.getInstance().getMtuSize(), callback);
    }
}
