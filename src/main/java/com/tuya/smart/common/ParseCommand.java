/*
 * Holds the inputs for parsing a local response: raw bytes, the lpv string, a local key, a device
 * id and a Transfer. build passes them to a new LocalRespDispatcher, returned as a
 * LocalRespHandler. Every setter chains except setTransfer, which returns void.
 */
package com.tuya.smart.common;

public class ParseCommand {

    private static final String TAG = "TuyaLocalRespParseBuilder";

    private String lpv;

    /**
     * Stored by reference with no copy, unlike the key arrays in the other builders, so later
     * edits to the caller's array show through getData.
     */
    private byte[] data;

    private String localKey;

    private String devId;

    private Transfer transfer;

    public String getLpv() {
        return lpv;
    }

    public byte[] getData() {
        return data;
    }

    public String getLocalKey() {
        return localKey;
    }

    public String getDevId() {
        return devId;
    }

    public ParseCommand setLpv(String lpv) {
        this.lpv = lpv;
        return this;
    }

    public ParseCommand setData(byte[] data) {
        this.data = data;
        return this;
    }

    public ParseCommand setLocalKey(String localKey) {
        this.localKey = localKey;
        return this;
    }

    public ParseCommand setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public ParseCommand withTransfer(Transfer mTransfer) {
        this.transfer = mTransfer;
        return this;
    }

    public void setTransfer(Transfer transfer) {
        this.transfer = transfer;
    }

    public Transfer getTransfer() {
        return transfer;
    }

    public LocalRespHandler build() {
        return new LocalRespDispatcher(this);
    }

}
