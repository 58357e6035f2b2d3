/*
 * Builds a mesh request that asks for a list of data-point ids. It is sent with opcode 0xCC, is
 * answered with opcode 0xCD, and times out after 2000 ms.
 */
package com.tuya.smart.common;

import java.nio.ByteBuffer;
import java.util.List;

public class DpListAction extends MeshCommandRequest2 {
    protected static int OPCODE_DP_LIST = 0xCC;
    protected static int OPCODE_DP_QUERY_RESPONSE = 0xCD;
    private static final int TIMEOUT_MS = 2000;


    List<String> dpIds;

    /**
     * construct with operator information
     */
    public DpListAction(List<String> dpList) {
        super(131072004, TIMEOUT_MS, OPCODE_DP_LIST, OPCODE_DP_QUERY_RESPONSE, null);
        this.dpIds = dpList;
    }

    @Override
    public byte[] buildParams() {
        opcodeBytes = MeshBytesUtil.opcodeToBytes(opcode);
        // The payload is two header bytes plus one byte per id. For ids "1" and "20" it is 01 02
        // 01 14. Each id is parsed as decimal and cut to its low byte, and a count above 255 wraps
        // in the second byte.
        ByteBuffer buffer = ByteBuffer.allocate(dpIds.size() + 2);
        //dp length
        buffer.put((byte) 0x01);
        //dp list lenght
        buffer.put(new byte[]{(byte) (dpIds.size() & 0xFF)});
        //dp list
        for (String dp : dpIds) {
            buffer.put((byte) (Integer.parseInt(dp) & 0xFF));
        }
        return buffer.array();
    }

    @Override
    public int getResponseOpcode() {
        return OPCODE_DP_QUERY_RESPONSE;
    }

}
