/*
 * Builds a mesh get request for light HSL state, sent with opcode 0x826d and answered with opcode
 * 0x8278, whose parameter building only sets relayFlag from the app key.
 */
package com.tuya.smart.common;

public class LightHslGetAction extends MeshGetAction{

    private final static int COMMAND_ID = 0x826d; //33389

    private final static String ACTION_NAME = "LightHslGetAction";


    /**
     * 获取灯的状态
     */

    public LightHslGetAction() throws IllegalArgumentException {

    }

    @Override
    public int getOpcode() {
        return COMMAND_ID;
    }

    @Override
    public int getResponseOpcode() {
        return 0x8278; // 33400
    }

    @Override
    public byte[] buildParams() {
        relayFlag = MeshBytesUtil.encode(this.appKey);
        // Null means the request carries no parameter bytes.
        return null;
    }

}
