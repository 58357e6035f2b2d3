// Stand-in for the Tuya SDK's BlueMeshNode (not served by any registry).
package com.tuya.smart.common;

public class BlueMeshNode {
    private int vendorId;
    private String macAddress;
    private byte[] sessionKey;
    private int status;

    public void setVendorId(int vendorId) { this.vendorId = vendorId; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }
    public void setSessionKey(byte[] sessionKey) { this.sessionKey = sessionKey; }
    public void setStatus(int status) { this.status = status; }
}
