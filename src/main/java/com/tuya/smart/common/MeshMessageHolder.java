/*
 * Mutable wrapper that holds a single MeshMessage reference, which can be read or replaced after
 * construction.
 */
package com.tuya.smart.common;

public class MeshMessageHolder {
    private MeshMessage meshMessage;

    public MeshMessageHolder(MeshMessage meshMessage) {
        this.meshMessage = meshMessage;
    }

    public MeshMessage getMeshMessage() {
        return meshMessage;
    }

    public void setMeshMessage(MeshMessage meshMessage) {
        this.meshMessage = meshMessage;
    }
}
