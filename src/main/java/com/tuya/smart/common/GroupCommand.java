/*
 * Gathers a MAC address, mesh address, vendor id, group id, session key and response flag, then
 * build passes the builder to a new GroupRequest. Each setter returns this; unset ints stay zero,
 * noResponse stays false and the key stays null.
 */
package com.tuya.smart.common;

public class GroupCommand {

    private String macAddress;

    private byte[] sessionKey;

    private boolean noResponse;

    private int meshAddress;

    private int vendorId;

    private int groupId;

    public String getMacAddress() {
        return macAddress;
    }

    public GroupCommand setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        return this;
    }

    /**
     * Returns a fresh copy on each call, so a caller cannot change the stored key through the
     * result; an unset key comes back as null.
     */
    public byte[] getSessionKey() {
        return sessionKey != null ? sessionKey.clone() : null;
    }

    /**
     * Copies the input, so later edits to the caller's array do not reach this builder; null
     * clears the key instead of throwing.
     */
    public GroupCommand setSessionKey(byte[] sessionKey) {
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

    public GroupCommand setNoResponse(boolean noResponse) {
        this.noResponse = noResponse;
        return this;
    }

    public int getMeshAddress() {
        return meshAddress;
    }

    public GroupCommand setMeshAddress(int meshAddress) {
        this.meshAddress = meshAddress;
        return this;
    }

    public GroupRequest build() {
        return new GroupRequest(this);
    }

    public int getVendorId() {
        return vendorId;
    }

    public GroupCommand setVendorId(int vendorId) {
        this.vendorId = vendorId;
        return this;
    }

    public int getGroupId() {
        return groupId;
    }

    public GroupCommand setGroupId(int groupId) {
        this.groupId = groupId;
        return this;
    }

}
