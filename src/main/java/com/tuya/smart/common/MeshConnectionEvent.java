/*
 * Carries one flag telling whether a mesh connection is up, fixed at construction.
 */
package com.tuya.smart.common;

public class MeshConnectionEvent {

    private boolean connected;


    public MeshConnectionEvent(boolean isConnect) {
        this.connected = isConnect;
    }

    public boolean isConnected() {
        return connected;
    }
}
