package com.lorrilin.flexiblescreen.util;

import java.nio.charset.Charset;

/**
 * 文字编码
 */
public class EncodeUtil {

    /**
     * The text's GB2312 bytes as upper-case hex, two digits a byte, for example "示例" gives
     * "CABEC0FD" and "A1" gives "4131". A character GB2312 lacks is sent as '?' (3F).
     */
    public static String encodeGB2312(String text) {
        byte[] bytes = text.getBytes(Charset.forName("GB2312"));
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }
}
