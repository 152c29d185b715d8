/*
 * Stand-in for internals of the Baidu security SDK (com.baidu.mshield, com.baidu.xclient), an
 * obfuscated vendor library that no registry serves.
 * AES (ECB, PKCS#5 padding): a(key, data) encrypts, b(data, key) decrypts.
 */
package com.baidu.mshield.b.f;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class d_2 {

    public static byte[] a(byte[] key, byte[] data) {
        return run(Cipher.ENCRYPT_MODE, key, data);
    }

    public static byte[] b(byte[] data, byte[] key) {
        return run(Cipher.DECRYPT_MODE, key, data);
    }

    private static byte[] run(int mode, byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
