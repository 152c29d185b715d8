/*
 * Computes a two-byte XOR checksum over byte pairs, using writeShort to lay out a 16-bit value
 * high byte first and reverseBytes to flip a byte array in place.
 */
package unnamed;

public class BccChecksumUtils {
    private BccChecksumUtils() {}

    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static byte[] shortToBytes(short s) {
        byte[] buffer = new byte[2];
        writeShort(s, buffer, 0);
        return buffer;
    }

    /**
     * 十六进制向byte[]数组存储（大端模式）
     *
     * val 要写入的数字
     * buf 要写入到数组
     * offset 开始写入位置
     */
    public static void writeShort(int val, byte[] buf, int offset) {
        if (buf == null) {
            return;
        }
        // Nothing is written when fewer than two bytes remain from offset. Otherwise the high byte
        // comes first, so 0x1234 gives 0x12 then 0x34.
        if (buf.length - offset < 2)
            return;
        else
            for (int i = 0; i < 2; i++) {
                int offset1 = i * 8;
                buf[offset + 1 - i] = (byte) ((val >> offset1) & 0xff);
            }
    }

    /**
     * 翻转byte[]数组(123--321)
     *
     * byte[] 要翻转的数组
     */
    public static void reverseBytes(byte[] bytes) {
        byte temp = 0;
        int old_len = bytes.length;
        for (int i = 0; i < old_len / 2; i++) {
            temp = bytes[i];
            bytes[i] = bytes[old_len - i - 1];
            bytes[old_len - i - 1] = temp;
        }
    }


    /**
     * 计算BCC校验 IC加密设备验证计算
     */
    public static byte[] computeChecksum(byte[] data, int length) {
        // An odd length returns two zero bytes instead of a checksum.
        if (length % 2 != 0) {
            return shortToBytes((short) 0);
        }
        int stm32 = 0;
        int b;
        for (b = 0; b < length / 2; b++) {
            // Each pair is read with the first byte low. The second byte is not masked, so its
            // sign bits land above bit 15, where the masks below drop them.
            stm32 ^= ((data[b * 2] & 0xFF) ^ (data[b * 2 + 1] << 8));
        }
        // Swaps the bytes, writes them high first and reverses the array, so the result is stm32
        // high byte first. For example, data {0x01, 0x02} gives stm32 0x0201 and returns {0x02,
        // 0x01}.
        byte[] checksumByte = shortToBytes((short) ((stm32 & 0xFF) << 8 | (stm32 & 0xFF00) >>> 8));
        reverseBytes(checksumByte);
        return checksumByte;
    }

}
