/*
 * Provides AES key generation plus ECB encryption and decryption with no padding, with keys passed
 * around as hex strings through HexUtil. Because NoPadding is used, every input to encode or
 * decode must be a whole number of 16-byte blocks. For example, 32 hex characters of content give
 * 16 bytes in and 16 bytes out. The hex key must decode to 16, 24 or 32 bytes for SecretKeySpec to
 * work as an AES key.
 */
package com.renlatec.ble_new.util;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密算法
 *
 */
public class AESUtils {


    /**
     * 获取加密钥匙（16进制）
     */
    public static String getAESKey(int keySize) throws Exception {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        // keySize is in bits, for example 128, and gives a 32-character hex string from the return
        // below.
        keyGenerator.init(keySize);
        SecretKey secretKey = keyGenerator.generateKey();
        byte[] encoded = secretKey.getEncoded();
        return HexUtil.parseByte2HexStr(encoded);
    }


    /**
     * 加密
     */
    public static byte[] getAESEncode(String secretKeyStr, String content) throws Exception {
        byte[] secretKeyStrByte = HexUtil.parseHexStr2Byte(secretKeyStr);
        // The plaintext arrives as hex, not as text, so callers must hex-encode it first. After
        // decoding, its byte length must be a multiple of 16, or doFinal throws.
        byte[] contentByte = HexUtil.parseHexStr2Byte(content);
        SecretKey loadKey = new SecretKeySpec(secretKeyStrByte, "AES");
        // ECB with NoPadding encrypts each 16-byte block on its own and adds no bytes, so the
        // output is the same length as the input.
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, loadKey);//加密
        byte[] result = cipher.doFinal(contentByte);
        return result;
    }



    /**
     * 解密
     */
    public static byte[] getAESDecode(String secretKeyStr, byte[] resultByte) throws Exception {
        byte[] secretKeyStrByte = HexUtil.parseHexStr2Byte(secretKeyStr);
        SecretKey loadKey = new SecretKeySpec(secretKeyStrByte, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, loadKey);//解密
        // Returns the raw decrypted blocks; unlike encode, the input here is raw bytes rather than
        // hex.
        byte[] result = cipher.doFinal(resultByte);
        return result;
    }


}
