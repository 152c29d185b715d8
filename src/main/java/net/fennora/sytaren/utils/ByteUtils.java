package net.fennora.sytaren.utils;

/**
 * Little-endian numbers in the byte order of the car protocol's frames.
 */
public class ByteUtils {

    /**
     * value into the first four bytes of buffer; returns buffer.
     */
    public static byte[] getIntBytes(byte[] buffer, int value) {
        buffer[0] = (byte) value;
        buffer[1] = (byte) (value >> 8);
        buffer[2] = (byte) (value >> 16);
        buffer[3] = (byte) (value >> 24);
        return buffer;
    }

    /**
     * The little-endian number in the first four bytes of buffer (missing bytes read as 0).
     */
    public static int getInt(byte[] buffer) {
        int value = 0;
        for (int i = 0; i < 4 && buffer != null && i < buffer.length; i++) {
            value |= (buffer[i] & 0xFF) << (8 * i);
        }
        return value;
    }

    /**
     * The low two bytes of value into the first two bytes of buffer; returns buffer.
     */
    public static byte[] getIntBytes_2(byte[] buffer, int value) {
        buffer[0] = (byte) value;
        buffer[1] = (byte) (value >> 8);
        return buffer;
    }

    /**
     * The bytes as unsigned numbers between separator, e.g. "1,255".
     */
    public static String join(String separator, byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(bytes[i] & 0xFF);
        }
        return sb.toString();
    }
}
