/*
 * Collects the inputs for an OtaAction: MAC and mesh address, session key, opcode, params, vendor
 * id, device key, pid and an OtaCallback. build hands the builder to a new OtaAction, and every
 * setter returns this for chaining.
 */
package com.tuya.smart.common;

public class SendCommand {

    private String macAddress;

    private byte[] sessionKey;

    private byte opcode;

    private boolean noResponse;

    private int meshAddress;

    private byte[] params;

    private int vendorId;

    private String deviceKey;

    /**
     * Stored by reference only; nothing in this builder invokes it.
     */
    private OtaAction.OtaCallback action;

    private String pid;

    public String getDeviceKey(){
        return deviceKey;
    }

    public SendCommand setDeviceKey(String deviceKey){
        this.deviceKey = deviceKey;
        return this;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public SendCommand setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        return this;
    }

    public OtaAction.OtaCallback getAction() {
        return action;
    }

    public SendCommand setAction(OtaAction.OtaCallback action) {
        this.action = action;
        return this;
    }

    /**
     * Null when no key was set; otherwise a new copy on each call.
     */
    public byte[] getSessionKey() {
        return sessionKey != null ? sessionKey.clone() : null;
    }

    public SendCommand setSessionKey(byte[] sessionKey) {
        if (sessionKey != null) {
            this.sessionKey = sessionKey.clone();
        } else {
            this.sessionKey = null;
        }
        return this;
    }

    public boolean isNoResponse() {
        return noResponse;
    }

    public SendCommand setNoResponse(boolean noResponse) {
        this.noResponse = noResponse;
        return this;
    }

    public byte getOpcode() {
        return opcode;
    }

    public SendCommand setOpcode(byte opcode) {
        this.opcode = opcode;
        return this;
    }

    public int getMeshAddress() {
        return meshAddress;
    }

    public SendCommand setMeshAddress(int meshAddress) {
        this.meshAddress = meshAddress;
        return this;
    }

    /**
     * Requires a non-null array, because data.clone() on null throws NullPointerException, whereas
     * setSessionKey accepts null. Because of the copy, a 20-byte caller array edited later leaves
     * the stored params as they were.
     */
    public SendCommand setParams(byte[] data) {
        this.params = data.clone();
        return this;
    }

    public OtaAction build() {
        return new OtaAction(this);
    }

    /**
     * Returns a new copy on each call; params must be set first, since cloning a null field throws
     * NullPointerException.
     */
    public byte[] getParams() {
        return this.params.clone();
    }

    public String getPid() {
        return pid;
    }

    public SendCommand setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public int getVendorId() {
        return vendorId;
    }

    public SendCommand setVendorId(int vendorId) {
        this.vendorId = vendorId;
        return this;
    }
}
