/*
 * Carries the MAC address, mesh address, vendor id, session key and a reset callback, and build
 * creates a ResetSender from this builder. Setters return this for chaining; the session key is
 * copied both when it is set and when it is read.
 */
package com.tuya.smart.common;

public class ResetCommand {

    private String macAddress;

    private byte[] sessionKey;

    private int vendorId;

    private int meshAddress;

    /**
     * The callback type is nested in ResetSender, the same class build creates, and is held by
     * reference.
     */
    private ResetSender.ResetAction resetAction;

    public String getMacAddress() {
        return macAddress;
    }

    public ResetCommand setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        return this;
    }

    public byte[] getSessionKey() {
        return sessionKey != null ? sessionKey.clone() : null;
    }

    /**
     * A null argument clears the key rather than throwing.
     */
    public ResetCommand setSessionKey(byte[] sessionKey) {
        if (sessionKey != null) {
            this.sessionKey = sessionKey.clone();
        } else {
            this.sessionKey = null;
        }
        return this;
    }

    public ResetCommand setResetAction(ResetSender.ResetAction resetAction) {
        this.resetAction = resetAction;
        return this;
    }

    public int getMeshAddress() {
        return meshAddress;
    }

    public ResetCommand setMeshAddress(int meshAddress) {
        this.meshAddress = meshAddress;
        return this;
    }

    public ResetSender build() {
        return new ResetSender(this);
    }

    public int getVendorId() {
        return vendorId;
    }

    public ResetCommand setVendorId(int vendorId) {
        this.vendorId = vendorId;
        return this;
    }

    public ResetSender.ResetAction getResetAction() {
        return this.resetAction;
    }

}
