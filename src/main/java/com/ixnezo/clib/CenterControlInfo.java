package com.ixnezo.clib;

/** Central air conditioner remote: state of each indoor unit by devId, and the brand code. */
public class CenterControlInfo {
    public boolean[] onoff = new boolean[256];
    public byte[] mode = new byte[256];
    public byte[] temp = new byte[256];
    public byte[] wind = new byte[256];
    public byte[] policy = new byte[256];
    public byte brand_code;
}
