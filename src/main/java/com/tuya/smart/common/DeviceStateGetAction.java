/*
 * Defines a device state query: the request carries a fixed two-byte parameter block and waits for
 * a reply under a separate response opcode, with a two-second timeout passed to the parent
 * constructor.
 */
package com.tuya.smart.common;

import java.nio.ByteBuffer;

/**
 * 设备查询
 */
public class DeviceStateGetAction extends MeshCommandRequest2 {
    /**
     * Time out in ms
     */
    private static final int TIMEOUT_MS = 2*1000;

    protected static int OPCODE = 0xCA;
    protected static int RESPONSE_OPCODE = 0xCD;

    public DeviceStateGetAction() {
        super(131072004, TIMEOUT_MS, OPCODE, RESPONSE_OPCODE, null);
    }

    @Override
    public byte[] buildParams() {
        // The relay flag is recomputed from appKey on every build, so it follows whichever key is
        // current.
        relayFlag = MeshBytesUtil.deriveFlag(appKey);
        // The buffer is exactly two bytes, so array() returns just the two bytes written below.
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.put((byte) 0x82);
        buffer.put((byte) 0);
        return buffer.array();
    }

    @Override
    public int getResponseOpcode() {
        return RESPONSE_OPCODE;
    }
}
