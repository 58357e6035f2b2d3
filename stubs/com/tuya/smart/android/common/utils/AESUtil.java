// Stand-in for the Tuya SDK's AESUtil (not served by any registry).
package com.tuya.smart.android.common.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    private String algo = "AES";
    private byte[] keyValue;

    public void setALGO(String algo) {
        this.algo = algo;
    }

    public void setKeyValue(byte[] keyValue) {
        this.keyValue = keyValue;
    }

    public byte[] encryptWithBytes(String data) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] decryptWithBytes(byte[] data) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, data);
    }

    private byte[] cipher(int mode, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance(algo + "/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(keyValue, algo));
        return c.doFinal(data);
    }
}
