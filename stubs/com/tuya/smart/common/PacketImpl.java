// Stand-in for the Tuya SDK's PacketImpl (not served by any registry).
package com.tuya.smart.common;

public class PacketImpl implements Packet {
    private final ResponseBuilder builder;

    public PacketImpl(ResponseBuilder builder) {
        this.builder = builder;
    }
}
