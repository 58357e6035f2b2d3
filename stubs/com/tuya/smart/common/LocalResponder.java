// Stand-in for the Tuya SDK's LocalResponder (not served by any registry).
package com.tuya.smart.common;

/** Parses a local frame: [lpv][header][payload]; subclasses handle the payload of their protocol version. */
public abstract class LocalResponder {
    protected final ParseCommand command;

    public LocalResponder(ParseCommand command) {
        this.command = command;
    }

    public void respond(ResponseCallback callback) {
        byte[] payload = parse();
        callback.onResponse(new DeviceResponse(0, command.getDevId(), payload != null, payload));
    }

    protected byte[] body(int headerLength) {
        byte[] data = command.getData();
        int start = Math.min(data.length, (command.getLpv() == null ? 0 : command.getLpv().length()) + headerLength);
        return java.util.Arrays.copyOfRange(data, start, data.length);
    }

    protected abstract byte[] parse();
}
