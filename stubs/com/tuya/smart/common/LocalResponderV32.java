// Stand-in for the Tuya SDK's LocalResponderV32 (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.AESUtil;

/** 3.2 frames carry a 12-byte header (signature, flag, status) and an AES payload (see EncryptedRequest). */
public class LocalResponderV32 extends LocalResponder {
    public LocalResponderV32(ParseCommand command) {
        super(command);
    }

    @Override
    protected byte[] parse() {
        try {
            AESUtil aes = new AESUtil();
            aes.setKeyValue(command.getLocalKey().getBytes());
            return aes.decryptWithBytes(body(12));
        } catch (Exception e) {
            return null;
        }
    }
}
