/*
 * Wraps AES-ECB single-block encryption and decryption and builds CCM-style routines on top of
 * them. ccmEncrypt computes a CBC-MAC over buffer[5..19], writes two MIC bytes to buffer[3..4],
 * then XORs those same 15 bytes with a counter keystream. ccmDecrypt first strips the keystream
 * from buffer[7..19], then recomputes the MAC and checks it against buffer[5..6]. Both routines
 * work in place and depend on encryptSafe, which turns every checked exception into a null result.
 */
package com.tuya.smart.common;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCcmCrypto {

    private static final boolean enabled = true;

    private AesCcmCrypto() {
    }

    /**
     * AES/ECB/NoPadding single block encryption
     *
     * @return cipher text
     */
    public static byte[] encryptBlock(byte[] pKey, byte[] pPlain)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            UnsupportedEncodingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException,
            NoSuchProviderException {
        // Key and plaintext pass through ByteArrayUtils.convert first, unlike decryptBlock, which
        // uses its arguments as given.
        byte[] bkey = ByteArrayUtils.convert(pKey);
        byte[] bPlain = ByteArrayUtils.convert(pPlain);
        SecretKeySpec key = new SecretKeySpec(bkey, "AES");
        // With NoPadding, doFinal throws IllegalBlockSizeException unless the input length is a
        // multiple of 16; the callers here pass 16-byte blocks.
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, key);
        byte[] cipher = aes.doFinal(bPlain);
        return cipher;
    }

    /**
     * AES/ECB/NoPadding single block decryption
     */
    public static byte[] decryptBlock(byte[] pKey, byte[] pCipher)
            throws IllegalBlockSizeException, BadPaddingException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, NoSuchProviderException {
        SecretKeySpec skeySpec = new SecretKeySpec(pKey, "AES");
        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(pCipher);
    }

    /**
     * A null return means encryption failed, and the CCM routines check for it before using the
     * block; a success is passed through ByteTransform.convert.
     */
    public static byte[] encryptSafe(byte[] pKey, byte[] pText) {
        try {
            byte[] cipher = encryptBlock(pKey, pText);
            return ByteTransform.convert(cipher);
        } catch (NoSuchAlgorithmException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (NoSuchPaddingException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (UnsupportedEncodingException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (InvalidKeyException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IllegalBlockSizeException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (BadPaddingException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (NoSuchProviderException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }


    public static byte[] ccmEncrypt(byte[] key, byte[] iv, byte[] buffer) {
        // The MAC's first block is iv bytes 0–7, then 0x0F at byte 8, which equals the 15 bytes
        // the MAC loop covers, with zeros after it.
        byte[] nonce = new byte[16];
        byte[] result = new byte[16];
        System.arraycopy(iv, 0, nonce, 0, 8);
        nonce[8] = 0x0F;
        result = AesCcmCrypto.encryptSafe(key, nonce);
        if (result == null)
            return null;
        int i;
        // Since i never reaches 15, only the i == 14 branch fires, so all 15 bytes are XORed into
        // one block that is then encrypted once more.
        for (i = 0; i < 15; ++i) {
            if (result != null)
                result[i & 0x0F] ^= buffer[5 + i];
            if ((i & 0x0F) == 0x0F || i == 14) {
                result = AesCcmCrypto.encryptSafe(key, result);
                if (result == null)
                    return null;
            }
        }
        // The first two MAC bytes become the MIC in buffer[3] and buffer[4].
        for (i = 0; i < 2; ++i) {
            if (result != null)
                buffer[3 + i] = result[i];
        }
        if (result != null)
            for (i = 0; i < result.length; ++i)
                result[i] = 0;
        // The counter block is byte 0 as the counter, starting at 0, followed by iv in bytes 1–8.
        if (result != null)
            System.arraycopy(iv, 0, result, 1, 8);
        byte[] xor = new byte[16];
        // With 15 bytes, keystream is generated only at i == 0, so the single block E(counter 0)
        // covers all of buffer[5..19].
        for (i = 0; i < 15; ++i) {
            if ((i & 0x0F) == 0) {
                xor = AesCcmCrypto.encryptSafe(key, result);
                if (xor == null)
                    return null;
                if (result != null)
                    ++result[0];
            }
            if (xor != null)
                buffer[5 + i] ^= xor[i & 0x0F];
        }
        // The same array comes back, modified in place, so buffer must be at least 20 bytes long
        // and iv at least 8.
        return buffer;
    }

    public static byte[] ccmDecrypt(byte[] key, byte[] iv, byte[] buffer) {

        byte[] nonce = new byte[16];
        nonce[0] = 0;
        byte[] result = new byte[16];
        System.arraycopy(iv, 0, nonce, 1, 8);
        byte[] xor = new byte[16];
        // The keystream is removed before the MAC is computed, so the MAC is taken over the
        // plaintext, mirroring ccmEncrypt.
        for (int i = 0; i < 13; ++i) {
            if ((i & 0x0F) == 0) {
                xor = AesCcmCrypto.encryptSafe(key, nonce);
                ++nonce[0];
            }
            if (xor != null)
                buffer[7 + i] ^= xor[i & 0x0F];
        }
        for (int i = 0; i < result.length; ++i)
            result[i] = 0;
        System.arraycopy(iv, 0, result, 0, 8);
        // 0x0D equals the 13 bytes the MAC loop below covers, just as 0x0F matches 15 in
        // ccmEncrypt.
        result[8] = 0x0D;
        result = AesCcmCrypto.encryptSafe(key, result);
        for (int i = 0; i < 13; ++i) {
            if (result != null)
                result[i & 0x0F] ^= buffer[7 + i];
            // i only runs to 12, so the i == 12 branch gives the single final encryption.
            if ((i & 0x0F) == 0x0F || i == 12) {
                result = AesCcmCrypto.encryptSafe(key, result);
            }
        }

        // The two MIC bytes must match, otherwise the buffer is rejected
        for (int i = 0; i < 2; ++i) {
            if (result == null || buffer[5 + i] != result[i]) {
                // The caller's array has already been decrypted in place even when null is
                // returned here.
                buffer = null;
                break;
            }
        }
        return buffer;
    }
}
