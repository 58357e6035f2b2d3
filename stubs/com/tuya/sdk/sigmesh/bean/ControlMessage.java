// Stand-in for the Tuya SDK's ControlMessage (not served by any registry).
package com.tuya.sdk.sigmesh.bean;

public class ControlMessage extends Message {
    public ControlMessage(int opCode, byte[] src, byte[] dst, byte[] parameters) {
        super(opCode, src, dst, parameters);
    }
}
