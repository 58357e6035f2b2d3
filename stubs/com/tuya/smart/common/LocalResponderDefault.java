// Stand-in for the Tuya SDK's LocalResponderDefault (not served by any registry).
package com.tuya.smart.common;

public class LocalResponderDefault extends LocalResponder {
    public LocalResponderDefault(ParseCommand command) {
        super(command);
    }

    @Override
    protected byte[] parse() {
        return command.getData();
    }
}
