// Stand-in for the Tuya SDK's SearchDeviceBean (not served by any registry).
package com.tuya.smart.android.blemesh.bean;

public class SearchDeviceBean {
    private int vendorId;
    private String macAdress;
    private byte[] sessionKey;
    private int status;
    private String meshName;
    private int meshAddress;

    public int getVendorId() { return vendorId; }
    public String getMacAdress() { return macAdress; }
    public void setMacAdress(String macAdress) { this.macAdress = macAdress; }
    public byte[] getSessionKey() { return sessionKey; }
    public int getStatus() { return status; }
    public String getMeshName() { return meshName; }
    public void setMeshName(String meshName) { this.meshName = meshName; }
    public void setMeshAddress(int meshAddress) { this.meshAddress = meshAddress; }
}
