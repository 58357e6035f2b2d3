// Stand-in for the Tuya SDK's DpCommandBaseAction (not served by any registry).
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.DpCommandBean;

import java.util.List;

public abstract class DpCommandBaseAction extends DeviceAction {
    protected final List<DpCommandBean> commandBeans;
    protected final int opcode;

    public DpCommandBaseAction(List<DpCommandBean> commandBeans, int opcode) {
        this.commandBeans = commandBeans;
        this.opcode = opcode;
    }

    protected abstract int getOpcode();
}
