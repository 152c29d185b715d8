package com.renlatec.ble_new.util;

/**
 * 十六进制字符串与字节数组互转
 */
public class HexUtil {

    /**
     * 十进制数转两位十六进制字符串，如 11 -> "0B"
     */
    public static String convertStringToHex2(int value) {
        return String.format("%02X", value & 0xff);
    }

    /**
     * 十进制数字字符串转两位十六进制字符串，如 "1" -> "01"
     */
    public static String convertStringToHex2(String value) {
        return convertStringToHex2(Integer.parseInt(value.trim()));
    }

    /**
     * 十六进制字符串转字节数组，如 "0A1B" -> {0x0A, 0x1B}
     */
    public static byte[] parseHexStr2Byte(String hexStr) {
        if (hexStr.length() < 1) {
            return null;
        }
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < hexStr.length() / 2; i++) {
            result[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    /**
     * 字节数组转十六进制字符串（大写）
     */
    public static String parseByte2HexStr(byte[] buf) {
        StringBuilder sb = new StringBuilder();
        for (byte b : buf) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }
}
