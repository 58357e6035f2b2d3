/*
 * Gathers a frame type, device id and payload bytes and passes them to a new PacketImpl in build,
 * returned as a Packet.
 */
package com.tuya.smart.common;

public class ResponseBuilder {

    private int frameType;

    private String devId;

    private byte[] data;

    public int getFrameType() {
        return frameType;
    }

    public ResponseBuilder setFrameType(int frameType) {
        this.frameType = frameType;
        return this;
    }

    public String getDevId() {
        return devId;
    }

    public ResponseBuilder setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Keeps the caller's array itself, not a copy.
     */
    public ResponseBuilder setData(byte[] data) {
        this.data = data;
        return this;
    }

    public Packet build() {
        return new PacketImpl(this);
    }

}
