/*
 * Collects the fields of a device request through chained setters and hands the filled builder to
 * a new DeviceRequestImpl in build. Every setter assigns one field and returns this, so calls can
 * come in any order; fields never set keep Java defaults of zero or null.
 */
package com.tuya.smart.common;

public class DeviceCommand {

    private int frameType;

    private String devId;

    /**
     * Typed only as Object with no check on what is passed; the reference is stored as given, not
     * copied.
     */
    private Object data;

    private String lpv;

    private String localKey;

    private int flag;

    private int status;

    public int getFrameType() {
        return frameType;
    }

    public DeviceCommand setFrameType(int frameType) {
        this.frameType = frameType;
        return this;
    }

    public String getDevId() {
        return devId;
    }

    public DeviceCommand setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public Object getData() {
        return data;
    }

    public DeviceCommand setData(Object data) {
        this.data = data;
        return this;
    }

    public String getLpv() {
        return lpv;
    }

    public DeviceCommand setLpv(String lpv) {
        this.lpv = lpv;
        return this;
    }

    public String getLocalKey() {
        return localKey;
    }

    public DeviceCommand setLocalKey(String localKey) {
        this.localKey = localKey;
        return this;
    }

    public int getFlag() {
        return flag;
    }

    public DeviceCommand setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public DeviceCommand setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * Passes this builder itself to the request's constructor, so every value should be set before
     * this call.
     */
    public Request build() {
        return new DeviceRequestImpl(this);
    }

}
