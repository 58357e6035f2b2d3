/*
 * Wraps a list of DpCommandBean entries into a base action sent under opcode 0xCA, and getOpcode
 * reports that same opcode.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.DpCommandBean;

import java.util.List;

public class DpCommandAction extends DpCommandBaseAction {
    protected static int OPCODE_DP_COMMAND = 0xCA;

    /**
     * construct with operator information
     */
    public DpCommandAction(List<DpCommandBean> commandBeans) {
        super(commandBeans, OPCODE_DP_COMMAND);
    }

    @Override
    protected int getOpcode() {
        return OPCODE_DP_COMMAND;
    }
}
