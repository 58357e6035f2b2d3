/*
 * Base for messages whose subclasses supply a payload and a type; execute stores the target,
 * transport and callback, then encodes the payload through the transport.
 */
package com.tuya.smart.common;

public abstract class MeshPduSender extends MeshMessageSender {
    public void execute(String mac, MeshTransport meshTransport,
            byte[] src, byte[] dst, ActionCallback.SendCallback action) {
        macAddress = mac;
        this.meshTransport = meshTransport;
        callback = action;
        // Payload is built and encoded before transmit runs, so encryptedPdu is already set.
        byte[] param = buildPdu();
        encryptedPdu = this.meshTransport.encode(src, dst, getType(), param);
        transmit();
    }

    /**
     * Sub-classes implement this to generate their PDU payload.
     *
     * @return Generated PDU payload
     */
    public abstract byte[] buildPdu();

    public abstract int getType();

}
