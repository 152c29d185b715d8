/*
 * Byte-level helpers for framing: a two-byte nibble checksum, big-endian int packing and
 * unpacking, bit and short extraction, hex formatting and fixed-length string encoding. Range
 * checks are soft: readIntAt, writeIntAt and formatHexBytes return 0, do nothing or return null
 * instead of throwing when there is too little room.
 */
package unnamed;

import android.text.TextUtils;

public class FrameByteUtils {
    public static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    private FrameByteUtils() {

    }

    /**
     * 计算校验
     */
    public static byte[] computeChecksum(byte[] bytes) {
        // The sum wraps at 8 bits, then each nibble is marked with bit 7, e.g. 0xF0 plus 0x20
        // wraps to 0x10 and gives 0x81 0x80.
        byte sum = 0;
        for (byte b : bytes)
            sum += b;
        int a = (sum & 0xf0) >> 4;
        int b = sum & 0xf;
        a = a | 0x80;
        b = b | 0x80;
        return new byte[]{(byte) a, (byte) b};
    }

    public static byte[] appendChecksum(byte[] bytes) {
        byte[] checksum = computeChecksum(bytes);
        byte[] out = new byte[bytes.length + checksum.length];
        System.arraycopy(bytes, 0, out, 0, bytes.length);
        System.arraycopy(checksum, 0, out, bytes.length, checksum.length);
        return out;
    }

    /**
     * 计算校验
     */
    public static byte[] appendChecksumOffset(byte[] bytes) {
        byte[] checksum = computeChecksum(bytes);
        byte[] out = new byte[bytes.length + checksum.length];
        System.arraycopy(bytes, 0, out, 0, bytes.length);
        // Starting one byte early makes the checksum replace the last input byte, and the final
        // output byte stays 0.
        System.arraycopy(checksum, 0, out, bytes.length - 1, checksum.length);
        return out;
    }

    public static int getBit(int one, int offset){
        // Out-of-range offsets are clamped to 0 or 31 rather than rejected.
        if(offset < 0)
            offset = 0;
        if(offset > 31)
            offset = 31;
        return (one >> offset) & 1;
    }

    public static short combineToShort(byte high, byte low) {
        // Low is masked so its sign does not spread, e.g. 0x12 and 0x34 give 0x1234, while 0xFF
        // and 0x01 give -255.
        return (short) (high << 8 | low & 0xFF);
    }

    /**
     * 将四个字节转成一个整形
     */
    public static int readIntAt(byte[] bytes, int offset) {
        if (bytes == null) return 0;
        // Too few bytes after offset returns 0, which callers cannot tell from a stored 0.
        if (bytes.length - offset < 4) return 0;
        int value = 0;
        for (int i = 0; i < 4; ++i) {
            // Big-endian: the byte at offset is the most significant.
            value |= (bytes[offset + 4 - 1 - i] & 0xFF) << 8 * i;
        }
        return value;
    }

    public static boolean isRangeValid(byte[] bytes, int offset, int length) {
        return bytes != null && offset >= 0 && length >= 0 && length <= bytes.length - offset;
    }

    /**
     * 将4个字节的byte数组转成一个int数值
     *
     * @param bytes 要转换的字节数组
     * @return 转换后的int数值
     */
    public static int bytesToInt(byte[] bytes) {
        if (bytes == null) return 0;
        // Only an array of exactly four bytes is read.
        if (bytes.length != 4) return 0;
        return readIntAt(bytes, 0);
    }

    /**
     * 将一个字节数组转成字符串
     */
    public static String bytesToHexString(byte[] bytes) {
        // A null array returns null, because the range check rejects it.
        return formatHexBytes(bytes, 0, bytes == null ? 0 : bytes.length);
    }

    /**
     * 将写、读四个字节的int值转换成byte数组，高位在前。
     */
    public static byte[] intToBytes(int i) {
        byte[] buf = new byte[4];
        // Big-endian, e.g. 0x01020304 becomes 01 02 03 04.
        writeIntAt(i, buf, 0);
        return buf;
    }

    public static void writeIntAt(int value, byte[] data, int offset) {
        if (data == null) return;
        if (data.length - offset < 4) return;
        for (int i = 0; i < 4; ++i) {
            data[offset + 4 - 1 - i] = (byte) ((value >> i * 8) & 0xFF);
        }
    }

    /**
     * 将数组中的内容转成字符串以便观察
     *
     * @param bytes 需要转换的数组
     * @param pos   转换的起始位置
     * @param count 转换的字节数
     * @return 转换后的字符串，格式：0x03 0x36 0x45
     */
    public static String formatHexBytes(byte[] bytes, int pos, int count) {
        // Each byte is followed by a space, the last included; a count of 0 gives an empty string.
        if (!isRangeValid(bytes, pos, count)) return null;
        StringBuffer buffer = new StringBuffer();
        for (int i = pos; i < pos + count; i++)
            buffer.append(byteToHex(bytes[i])).append(" ");
        return buffer.toString();
    }

    /**
     * 单个字节转16进制
     */
    public static String byteToHex(byte b) {
        return "0x" + hexDigits[(b & 0xf0) >>> 4] + hexDigits[b & 0x0f];
    }

    /**
     * 将字符串转成byte[]，指定转换后的数组长度。
     *
     * @param s           要转换的String。
     * @return 转换后的byte[]
     */
    public static byte[] stringToBytes(String s, int maxByteSize) {
        // Always returns maxByteSize bytes, zero-padded or truncated; getBytes uses the platform
        // default charset, so truncation can split a multi-byte character.
        if (TextUtils.isEmpty(s)) return new byte[maxByteSize];
        byte[] buf = s.getBytes();
        int t = Math.min(maxByteSize, buf.length);
        byte[] out = new byte[maxByteSize];
        System.arraycopy(buf, 0, out, 0, t);
        return out;
    }
}
