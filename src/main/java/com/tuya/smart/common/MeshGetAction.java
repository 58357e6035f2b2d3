/*
 * Base for mesh get requests. send stores the target, app key, transport and callback, asks the
 * subclass for parameters and an opcode, builds the message through the transport, then sends it.
 * Subclasses set relayFlag inside buildParams, so that call has to come before the message is
 * built.
 */
package com.tuya.smart.common;

public abstract class MeshGetAction extends DeviceAction {


    protected int relayFlag = 0;
    /**
     * TTL 1 and zero retries go to buildMessage unchanged unless a subclass alters them.
     */
    protected int ttl = 1;
    protected int retryCount = 0;
    protected int elementIndex = 0;

    protected byte[] appKey;

    public MeshGetAction() {
    }

    public MeshGetAction(String address, String appKey, ActionCallback.SendCallback action, MeshTransport meshTransport) {
        super(address, action, meshTransport);
        this.appKey = AppKeyHelper.toBytes(appKey);
    }

    public int getElementIndex() {
        return elementIndex;
    }

    public void setElementIndex(int elementIndex) {
        this.elementIndex = elementIndex;
    }

    public final int getTtl() {
        return ttl;
    }

    public final int getRelayFlag() {
        return relayFlag;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public void send(String address, String appKey, MeshTransport transport, byte[] sourceAddr, byte[] destinationAddress, ActionCallback.SendCallback callback) {
        this.address = address;
        // This overwrites any key set by the constructor, and subclasses derive relayFlag from
        // these bytes.
        this.appKey = AppKeyHelper.toBytes(appKey);
        this.meshTransport = transport;
        this.callback = callback;
        // This must run before buildMessage because it updates relayFlag, which is passed below.
        byte[] params = buildParams();
        message = meshTransport.buildMessage(sourceAddr,
                destinationAddress,
                this.appKey,
                ttl,
                relayFlag,
                retryCount,
                getOpcode(),
                params);
        sendMessage();
    }

    public abstract byte[] buildParams();

    public abstract int getOpcode();

    public abstract int getResponseOpcode();

}
