/*
 * Builds a mesh get request for light lightness, sent with opcode 0x824b and answered with opcode
 * 0x824E, whose parameter building only sets relayFlag from the app key.
 */
package com.tuya.smart.common;

public class LightLightnessGetAction extends MeshGetAction {

    private final static int COMMAND_ID = 0x824b; //33355

    private final static String ACTION_NAME = "LightLightnessGetAction";


    /**
     * 获取灯的状态
     */

    public LightLightnessGetAction() throws IllegalArgumentException {

    }

    @Override
    public int getOpcode() {
        return COMMAND_ID;
    }

    @Override
    public int getResponseOpcode() {
        return 0x824E; //33358
    }

    @Override
    public byte[] buildParams() {
        relayFlag = MeshBytesUtil.encode(this.appKey);
        // Null means the request carries no parameter bytes.
        return null;
    }

}
