/*
 * Collects the parts of a mesh message: target MAC and mesh address, session key, a one-byte
 * opcode, parameter bytes, a vendor id and a send callback. build then gives the builder to a new
 * MeshRequest. Setters chain by returning this, and both byte arrays are copied on the way in and
 * on the way out, so no caller shares an array with the builder.
 */
package com.tuya.smart.common;

public class MeshCommand2 {

    private String macAddress;

    private byte[] sessionKey;

    private byte opcode;

    private boolean noResponse;

    private int meshAddress;

    private byte[] params;

    private int vendorId;

    /**
     * Held by reference and never invoked here; the builder only carries it to the request.
     */
    private ActionCallback.SendCallback commandAction;

    public String getMacAddress() {
        return macAddress;
    }

    public MeshCommand2 setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        return this;
    }

    public byte[] getSessionKey() {
        return sessionKey != null ? sessionKey.clone() : null;
    }

    public MeshCommand2 setSessionKey(byte[] sessionKey) {
        if (sessionKey != null) {
            this.sessionKey = sessionKey.clone();
        } else {
            this.sessionKey = null;
        }
        return this;
    }

    public ActionCallback.SendCallback getCommandAction() {
        return commandAction;
    }

    public MeshCommand2 setCommandAction(ActionCallback.SendCallback commandAction) {
        this.commandAction = commandAction;
        return this;
    }

    public boolean isNoResponse() {
        return noResponse;
    }

    public MeshCommand2 setNoResponse(boolean noResponse) {
        this.noResponse = noResponse;
        return this;
    }

    public byte getOpcode() {
        return opcode;
    }

    public MeshCommand2 setOpcode(byte opcode) {
        this.opcode = opcode;
        return this;
    }

    public int getMeshAddress() {
        return meshAddress;
    }

    public MeshCommand2 setMeshAddress(int meshAddress) {
        this.meshAddress = meshAddress;
        return this;
    }

    /**
     * Copies on every call; when params were never set this returns null, not an empty array.
     */
    public byte[] getParams() {
        return params != null ? params.clone() : null;
    }

    /**
     * Copies the array as setSessionKey does, so changing byte 0 of the caller's array after this
     * call leaves the stored params unchanged; null clears them.
     */
    public MeshCommand2 setParams(byte[] params) {
        if (params != null) {
            this.params = params.clone();
        } else {
            this.params = null;
        }
        return this;
    }

    public MeshRequest build() {
        return new MeshRequest(this);
    }

    public int getVendorId() {
        return vendorId;
    }

    public MeshCommand2 setVendorId(int vendorId) {
        this.vendorId = vendorId;
        return this;
    }

}
