/*
 * Sets a light's mode like the dp 201 variant, but with work-mode dp 202, command type 2000,
 * mode-set dp 205 and a one-byte mode payload.
 */
package com.tuya.smart.common;

public class LightModeSetAction202 extends MeshCommandRequest2 {

    private final static int COMMAND_TYPE = 0x7D0; // 2000
    private final static int WORK_MODE_DP = 0xCA; // 202
    private final static int MODE_SET_DP = 0xcd; // 205

    private final static String ACTION_NAME = "LightModeSetAction";

    private int mode;

    /**
     * 设置灯的模式
     */
    public LightModeSetAction202(int mode) {
        // The cast keeps only the low 8 bits of mode, so 257 is sent as 1.
        super(131072004,
                COMMAND_TYPE, WORK_MODE_DP, MODE_SET_DP, new byte[]{(byte) mode});
        this.mode = mode;
    }

}
