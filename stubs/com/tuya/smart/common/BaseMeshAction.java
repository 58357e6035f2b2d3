// Stand-in for the Tuya SDK's BaseMeshAction (not served by any registry).
package com.tuya.smart.common;

public abstract class BaseMeshAction extends DeviceAction {
    protected int ttl = 5;

    public BaseMeshAction() {
    }

    public BaseMeshAction(String address, ActionCallback.SendCallback callback, MeshTransport meshTransport) {
        super(address, callback, meshTransport);
    }

    public void send(String mac, MeshTransport transport, byte[] src, byte[] dst, byte[] appKey, ActionCallback.SendCallback callback) {
        this.address = mac;
        this.meshTransport = transport;
        this.callback = callback;
        message = transport.buildMessage(src, dst, appKey, ttl, 0, 0, getOpcode(), buildParams());
        sendMessage();
    }

    public abstract byte[] buildParams();

    public abstract int getOpcode();

    public abstract int getResponseOpcode();
}
