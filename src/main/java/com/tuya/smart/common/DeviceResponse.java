/*
 * Holds the result of one device operation: a numeric type, the device id, a success flag and an
 * optional byte payload. Every field is public and mutable, with getters and setters for
 * everything except success.
 */
package com.tuya.smart.common;

public class DeviceResponse {

    public int type;

    public String devId;

    /**
     * 返回数据内容
     */
    public byte[] data;

    /**
     * 发起是否成功
     */
    public boolean success;

    /**
     * Delegates with a null payload, so getData returns null for responses built this way.
     */
    public DeviceResponse(int type, String devId, boolean success) {
        this(type, devId, success, null);
    }

    public DeviceResponse(int type, String devId, boolean success, byte[] data) {
        this.type = type;
        this.devId = devId;
        this.data = data;
        this.success = success;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
