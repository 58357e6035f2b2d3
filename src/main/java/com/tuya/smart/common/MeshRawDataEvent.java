/*
 * Pairs a mesh id with a raw byte array; getRaw returns that same array, not a copy.
 */
package com.tuya.smart.common;

public class MeshRawDataEvent {
    private final String meshId;
    private final byte[] raw;

    public MeshRawDataEvent(String meshId, byte[] raw) {
        this.meshId = meshId;
        this.raw = raw;
    }

    public byte[] getRaw() {
        return raw;
    }

    public String getMeshId() {
        return meshId;
    }
}
