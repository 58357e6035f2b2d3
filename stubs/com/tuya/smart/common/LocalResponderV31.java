// Stand-in for the Tuya SDK's LocalResponderV31 (not served by any registry).
package com.tuya.smart.common;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** 3.1 frames carry a 16-character signature before the payload (see SignatureRequest). */
public class LocalResponderV31 extends LocalResponder {
    public LocalResponderV31(ParseCommand command) {
        super(command);
    }

    @Override
    protected byte[] parse() {
        byte[] rest = body(0);
        if (rest.length < 16) return null;
        String signature = new String(Arrays.copyOf(rest, 16), StandardCharsets.UTF_8);
        byte[] payload = Arrays.copyOfRange(rest, 16, rest.length);
        String prefix = command.getLpv() == null ? "" : command.getLpv();
        return signature.equals(RequestFactory.sign(prefix, new String(payload, StandardCharsets.UTF_8), command.getLocalKey())) ? payload : null;
    }
}
