/*
 * Stand-in for internals of the Baidu security SDK (com.baidu.mshield, com.baidu.xclient), an
 * obfuscated vendor library that no registry serves.
 * The signature of a text: its MD5 digest in lower-case hex.
 */
package com.baidu.mshield.b.f;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class e_2 {

    public static String a(String text) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
