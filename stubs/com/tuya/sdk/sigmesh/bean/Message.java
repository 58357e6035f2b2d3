// Stand-in for the Tuya SDK's Message (not served by any registry).
package com.tuya.sdk.sigmesh.bean;

public class Message {
    private final int opCode;
    private final byte[] src;
    private final byte[] dst;
    private final byte[] parameters;

    public Message(int opCode, byte[] src, byte[] dst, byte[] parameters) {
        this.opCode = opCode;
        this.src = src;
        this.dst = dst;
        this.parameters = parameters;
    }

    public int getOpCode() { return opCode; }
    public byte[] getSrc() { return src; }
    public byte[] getDst() { return dst; }
    public byte[] getParameters() { return parameters; }
}
