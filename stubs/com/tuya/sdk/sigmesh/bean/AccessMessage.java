// Stand-in for the Tuya SDK's AccessMessage (not served by any registry).
package com.tuya.sdk.sigmesh.bean;

public class AccessMessage extends Message {
    public AccessMessage(int opCode, byte[] src, byte[] dst, byte[] parameters) {
        super(opCode, src, dst, parameters);
    }
}
