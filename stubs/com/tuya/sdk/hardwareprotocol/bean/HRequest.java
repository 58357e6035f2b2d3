// Stand-in for the Tuya SDK's HRequest (not served by any registry).
package com.tuya.sdk.hardwareprotocol.bean;

public class HRequest {
    private String devId;
    private int type;
    private byte[] data;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
}
