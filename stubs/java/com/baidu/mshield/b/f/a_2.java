/*
 * Stand-in for internals of the Baidu security SDK (com.baidu.mshield, com.baidu.xclient), an
 * obfuscated vendor library that no registry serves.
 * A fresh random key of the given length in bytes.
 */
package com.baidu.mshield.b.f;

import java.security.SecureRandom;

public class a_2 {

    public static byte[] a(int length) {
        byte[] key = new byte[length];
        new SecureRandom().nextBytes(key);
        return key;
    }
}
