// Stand-in for the Tuya SDK's ResetSender (not served by any registry).
package com.tuya.smart.common;

public class ResetSender {
    public interface ResetAction {
    }

    private final ResetCommand command;

    public ResetSender(ResetCommand command) {
        this.command = command;
    }
}
