package com.velritra.run.intelligence.model.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 字节转换
 */
public class ByteUtils {

    /**
     * 两位十六进制字符串转一个字节，如 "FE" 为 (byte) 0xFE
     */
    public static byte hexToByte(String hex) {
        return (byte) Integer.parseInt(hex, 16);
    }

    /**
     * 十进制数转两个字节
     */
    public static byte[] decimalTo2ByteArray(int value, ByteOrder order) {
        return ByteBuffer.allocate(2).order(order).putShort((short) value).array();
    }
}
