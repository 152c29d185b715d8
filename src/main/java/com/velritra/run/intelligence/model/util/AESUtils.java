/*
 * Converts between byte arrays, hexadecimal strings, binary-digit strings and text, and wraps AES
 * in ECB mode with no padding. Keys travel as hex strings: getAESKey produces one from a fresh
 * KeyGenerator, and getAESEncode and getAESDecode parse it back with parseHexStr2Byte before
 * building a SecretKeySpec. getAESEncode takes its plaintext as hex, while getAESDecode takes and
 * returns raw bytes, so callers convert with the hex helpers. With no padding, cipher input must
 * be a multiple of the 16-byte AES block or doFinal throws.
 */
package com.velritra.run.intelligence.model.util;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    /**
     *  字节数据转字符串专用集合
     */
    private static final char[] HEX_CHAR = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Masking with 0xFF turns a signed byte into 0 to 255 so negatives print as two digits, e.g.
     * (byte)-1 gives "ff" then "FF"; a single digit gets a leading zero so every byte yields
     * exactly two characters.
     */
    public static String parseByte2HexStr(byte buf[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Produces space-separated pairs, e.g. {0x0A, (byte)0xFF} gives "0A FF"; null or empty input
     * returns "". Because of the spaces parseHexStr2Byte would not accept this output.
     */
    public static String byteArrayToHex(byte[] byteArray) {
        if (byteArray == null || byteArray.length == 0) {
            return  "";
        }
        StringBuilder stringBuilder = new StringBuilder( byteArray.length);
        //遍历字节数组，字节之间以空格分隔
        for (int i = 0; i < byteArray.length; i++) {
            stringBuilder.append(String.format("%02X", byteArray[i]));
            if (i<byteArray.length-1){
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 将十六进制字符串转换成字节数组
     *
     * @param hexStr
     * @return
     */
    public static byte[] parseHexStr2Byte(String hexStr) {
        // An empty string returns null, not an empty array; the byte count is length/2, so "ABC"
        // gives one byte 0xAB. high*16+low reaches 255 at most, which the byte cast stores as -1.
        if(hexStr.length() < 1)
            return null;
        byte[] result = new byte[hexStr.length()/2];
        for (int i = 0;i< hexStr.length()/2; i++) {
            int high = Integer.parseInt(hexStr.substring(i*2, i*2+1), 16);
            int low = Integer.parseInt(hexStr.substring(i*2+1, i*2+2), 16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

    // @param keySize 加密长度，可选128，192或256
    public static String getAESKey(int keySize) throws Exception {
        //构造一个密钥生成器，指定为AES算法,不区分大小写
        KeyGenerator kg = KeyGenerator.getInstance("AES");
        //按指定长度初始化密钥生成器
        kg.init(keySize);
        //产生原始对称密钥
        SecretKey sk = kg.generateKey();
        //获得原始对称密钥的字节数组
        byte[] b = sk.getEncoded();
        //返回十六进制形式的密钥
        return parseByte2HexStr(b);
    }

    /**
     * Key and data both arrive as hex; the key must decode to 16, 24 or 32 bytes for AES, and data
     * to whole 16-byte blocks, e.g. 32 hex digits for one block. The ciphertext has the same
     * length as the input.
     */
    public static byte[] getAESEncode(String skeyAES, String data) throws Exception {
        //密钥
        byte[] raw = parseHexStr2Byte(skeyAES);
        byte[] content = parseHexStr2Byte(data);
        //还原密钥
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        //创建加密器
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        // 初始化cipher
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        //执行加密操作
        return cipher.doFinal(content);
    }

    /**
     * Same as getAESEncode except data is already raw bytes; with no padding to strip, the output
     * is as long as the input.
     */
    public static byte[] getAESDecode(String skeyAES, byte[] data) throws Exception {
        byte[] raw = parseHexStr2Byte(skeyAES);
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        //创建密码器
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        //初始化
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        // 执行解密操作
        return cipher.doFinal(data);
    }
    /**
     * 字符串转十六进制字符串
     * @param str
     * @return
     */
    public static String str2HexStr(String str)
    {
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = str.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++)
        {
            // Masking with 0x0f0 and shifting by 4 takes the high nibble, the next mask the low
            // one, e.g. 'A' (0x41) appends "4" then "1"; getBytes uses the platform default
            // charset.
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString().trim();
    }
    /*
     * 字节数组转十六进制字符串
     */
    public static String  byteArrayToHexStr(byte[] byteArray) {
        // Null gives null and empty gives ""; same digits as parseByte2HexStr, built by nibble
        // lookup instead of string padding.
        if (byteArray == null){
            return null;
        }
        char[] hexArray = HEX_CHAR;
        char[] hexChars = new char[byteArray.length * 2];
        for (int j = 0; j < byteArray.length; j++) {
            int v = byteArray[j] & 0xff;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0f];
        }
        return new String(hexChars);
    }

    /**
     * 十六进制字符串转字节数组
     *
     * @param hexString
     * @return
     */
    public static byte[] hexStrToByteArray(String hexString) {
        // Unlike parseHexStr2Byte, empty input yields an empty array; pairs parse to 0 to 255 and
        // wrap on the cast, e.g. "FF" becomes -1.
        if (hexString == null) return null;
        if (hexString.length() == 0) {
            return new byte[0];
        }
        byte[] byteArray = new byte[hexString.length() / 2];
        for (int i=0; i< byteArray.length; i++) {
            String subStr = hexString.substring(2*i, 2*i+2);
            byteArray[i] = ((byte)Integer.parseInt(subStr, 16));
        }
        return byteArray;
    }

    /**
     * 十六进制转换成ASCII字符串的方法
     *
     * @param hex
     * @return
     */
    public static String hexToAscii(String hex) {
        // Each digit pair becomes one char code, e.g. "4142" gives "AB"; an odd length makes the
        // last substring throw.
        StringBuilder output = new StringBuilder("");
        for (int i = 0; i < hex.length(); i += 2) {
            String str = hex.substring(i, i + 2);
            output.append((char) Integer.parseInt(str, 16));
        }
        return output.toString();
    }

    /**
     * 十六进制转二进制
     *
     * @param hexString
     * @return
     */
    public static String hexString2binaryString(String hexString) {
        // Pads on the left to at least 8 digits, e.g. "A" gives "00001010"; longer results are
        // kept whole, "1FF" giving nine ones.
        String bString = Integer.toBinaryString(Integer.parseInt(hexString,
                16));
        int needAddZore = 8 - bString.length();
        if (needAddZore > 0) {
            for (int i = 0; i < needAddZore; i++) {
                bString = "0" + bString;
            }
        }
        return bString;
    }

    /**
     * 二进制转十六进制
     *
     * @param bString
     * @return
     */
    public static String hexBinaryString2String(String bString) {
        // No leading zeros are kept, e.g. "00001010" gives "A".
        int strValue = Integer.parseInt(bString, 2);
        return Integer.toHexString(strValue).toUpperCase();
    }

    /**
     * 二进制字符串转成十六进制字节码
     * @param binaryStr
     * @return
     */
    public static String parseByteStr2HexStr(String binaryStr) {
        // Length must be a multiple of 8 or the last substring throws; each char minus '0' is
        // added as a bit, e.g. "0000101011111111" gives "0AFF".
        String str = binaryStr;
        int len = str.length();
        byte b[] = new byte[len/8];//8位转一个字节 /8 即字节数组
        int tmp = 0;
        int s,e = 0;
        for(s=0 ; s < len ; s = e){
            e = s + 8;
            String substring = str.substring(s, e);
            tmp = 0;
            for (int i = 0; i < 8; i++) {
                tmp = tmp<<1;
                tmp += (substring.charAt(i) - '0');
            }
            b[s/8] = (byte)tmp;//最终转换的字节数组
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xff);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }
}
