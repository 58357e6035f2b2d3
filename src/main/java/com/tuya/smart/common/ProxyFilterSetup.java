/*
 * Builds a proxy filter setup message, sent with type 0x00 through the inherited execute.
 */
package com.tuya.smart.common;

public class ProxyFilterSetup extends MeshPduSender {
    private static final int DEFAULT_TYPE = 0x00;
    public static final int TYPE_WHITE_LIST = 0x00;
    public static final int TYPE_BLACK_LIST = 0x01;
    private int filterType;

    public ProxyFilterSetup(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public byte[] buildPdu() {
        // Only the low byte of filterType is kept, e.g. TYPE_BLACK_LIST gives {0x01}.
        return new byte[]{(byte) filterType};
    }

    @Override
    public int getType() {
        return DEFAULT_TYPE;
    }
}
