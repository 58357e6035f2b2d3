// Stand-in for the Tuya SDK's MD5Util (not served by any registry).
package com.tuya.smart.android.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

public class MD5Util {
    public static byte[] md5(String s) {
        try {
            return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5AsBase64(String s) {
        return Base64.getEncoder().encodeToString(md5(s));
    }
}
