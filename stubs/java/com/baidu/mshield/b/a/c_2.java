/*
 * Stand-in for internals of the Baidu security SDK (com.baidu.mshield, com.baidu.xclient), an
 * obfuscated vendor library that no registry serves.
 * A 16-byte AES key made from a key text's bytes (their MD5 digest).
 */
package com.baidu.mshield.b.a;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class c_2 {

    public static byte[] a(byte[] key) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5").digest(key);
    }
}
