// Stand-in for the Tuya SDK's MeshMessageSender (not served by any registry).
package com.tuya.smart.common;

public abstract class MeshMessageSender extends DeviceAction {
    protected String macAddress;
    protected byte[] encryptedPdu;

    protected void transmit() {
        address = macAddress;
        message = encryptedPdu;
        sendMessage();
    }
}
