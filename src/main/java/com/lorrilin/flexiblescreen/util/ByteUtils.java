/*
 * Packs and unpacks primitive values to and from big-endian byte arrays, formats bytes as hex and
 * unsigned text, builds a two-byte additive checksum, and reads text or exact byte counts from
 * streams. The read-side converters return 0 and the write-side converters do nothing when the
 * array is null or too short, rather than throwing. Float and double conversions reuse the int and
 * long routines through their raw bit patterns. The stream helpers rethrow any exception unchecked
 * through sneakyThrow.
 */
package com.lorrilin.flexiblescreen.util;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;

public class ByteUtils {

    /**
     * Upper-case digits indexed by a nibble value 0 to 15, shared by byteToHexString and
     * md5ToByteArray.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private ByteUtils() {
    }

    // Appends the checksum, overwriting the last byte of the input
    public static byte[] byteCat(byte[] data) {
        // The checksum is computed over the whole input, including the last byte that the copy
        // below then replaces.
        byte[] crc = getCRCCode(data);
        byte[] result = new byte[(data.length + crc.length)];
        System.arraycopy(data, 0, result, 0, data.length);
        // The result is data.length + 2 long but the checksum starts at index data.length - 1, so
        // its final element stays 0; empty data makes that index -1 and arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(crc, 0, result, data.length - 1, crc.length);
        return result;
    }

    public static byte[] byteCat1(byte[] data) {
        byte[] crc = getCRCCode(data);
        byte[] result = new byte[(data.length + crc.length)];
        System.arraycopy(data, 0, result, 0, data.length);
        // Appends the checksum after all of data, e.g. {0x12, 0x34} sums to 0x46 and becomes
        // {0x12, 0x34, 0x84, 0x86}.
        System.arraycopy(crc, 0, result, data.length, crc.length);
        return result;
    }

    public static String byteToHexString(byte b) {
        char[] digits = HEX_DIGITS;
        // Masking with 240 before the unsigned shift drops the sign extension of negative bytes,
        // so (byte) 0xAB gives "0xAB".
        return "0x" + digits[(b & 240) >>> 4] + digits[b & 15];
    }

    public static double bytes2Double(byte[] data) {
        return bytes2Double(data, 0);
    }

    public static double bytes2Double(byte[] data, int offset) {
        // Reads 8 big-endian bytes as a long and reinterprets its bits; a null or short array
        // gives 0L, which decodes to 0.0.
        return Double.longBitsToDouble(bytes2Long(data, offset));
    }

    public static float bytes2Float(byte[] data) {
        return bytes2Float(data, 0);
    }

    public static float bytes2Float(byte[] data, int offset) {
        return Float.intBitsToFloat(bytes2Int(data, offset));
    }

    /**
     * Accepts only an array of exactly 4 bytes; anything else, null included, yields 0, which
     * cannot be told apart from a real 0.
     */
    public static int bytes2Int(byte[] data) {
        if (data == null) {
            return 0;
        }
        if (data.length != 4) {
            return 0;
        }
        return bytes2Int(data, 0);
    }

    public static int bytes2Int(byte[] data, int offset) {
        if (data == null) {
            return 0;
        }
        // At least 4 bytes must remain after offset, otherwise 0 is returned.
        if (data.length - offset < 4) {
            return 0;
        }
        int result = 0;
        for (int index = 0; index < 4; index++) {
            // Big-endian: data[offset + 3] fills the lowest byte and data[offset] the highest, so
            // {0x00, 0x00, 0x01, 0x02} gives 258; & 255 keeps negative bytes from sign-extending
            // over the higher bits.
            result |= (data[(offset + 3) - index] & 255) << (index * 8);
        }
        return result;
    }

    public static long bytes2Long(byte[] data) {
        if (data == null) {
            return 0;
        }
        if (data.length != 8) {
            return 0;
        }
        return bytes2Long(data, 0);
    }

    public static long bytes2Long(byte[] data, int offset) {
        if (data == null) {
            return 0;
        }
        if (data.length - offset < 8) {
            return 0;
        }
        long result = 0;
        for (int index = 0; index < 8; index++) {
            // The cast to long must come before the shift: an int shift by 32 or more wraps its
            // distance modulo 32 and would lose the upper four bytes.
            result |= ((long) (data[(offset + 7) - index] & 255)) << (index * 8);
        }
        return result;
    }

    public static String bytesToHexString(byte[] data) {
        // Null data gets length 0, and the range check then returns null.
        return bytesToHexString(data, 0, data == null ? 0 : data.length);
    }

    public static String bytesToHexString(byte[] data, int offset, int length) {
        if (!checkBytesWithOffsetsAndLength(data, offset, length)) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int index = offset; index < offset + length; index++) {
            // Each byte becomes "0xAB " with a trailing space, so {1, -1} gives "0x01 0xFF " and
            // an empty range gives an empty string.
            stringBuffer.append(byteToHexString(data[index])).append(" ");
        }
        return stringBuffer.toString();
    }

    public static boolean checkBytesWithOffsetsAndLength(byte[] data, int offset, int length) {
        // (offset | length) is negative if either has its sign bit set, so one test rejects both;
        // comparing length with data.length - offset avoids the overflow that offset + length
        // could cause.
        return data != null && (offset | length) >= 0 && length <= data.length - offset;
    }

    public static void double2Bytes(double d, byte[] data, int offset) {
        // Raw bits keep NaN payloads exactly; long2Bytes writes the 8 bytes big-endian.
        long2Bytes(Double.doubleToRawLongBits(d), data, offset);
    }

    public static byte[] fitStringInBytes(String str, int size) {
        // Null or empty text yields size zero bytes; otherwise the default-charset bytes are
        // truncated or zero-padded to size, e.g. "AB" with size 4 gives {'A', 'B', 0, 0}, and
        // truncation can split a multi-byte character.
        if (TextUtils.isEmpty(str)) {
            return new byte[size];
        }
        byte[] bytes = str.getBytes();
        int min = Math.min(size, bytes.length);
        byte[] result = new byte[size];
        System.arraycopy(bytes, 0, result, 0, min);
        return result;
    }

    public static void float2Bytes(float f, byte[] data, int offset) {
        int2Bytes(Float.floatToRawIntBits(f), data, offset);
    }

    public static byte[] getCRCCode(byte[] data) {
        byte sum = 0;
        for (byte value : data) {
            sum = (byte) (sum + value);
        }
        // Sums every byte modulo 256, then splits the sum into high and low nibbles, each with bit
        // 7 set so both bytes are at least 0x80; a sum of 0xF3 gives {0x8F, 0x83}.
        return new byte[]{(byte) (((sum & 240) >> 4) | 128), (byte) ((sum & 15) | 128)};
    }

    public static byte[] int2Bytes(int value) {
        byte[] result = new byte[4];
        int2Bytes(value, result, 0);
        return result;
    }

    public static void int2Bytes(int value, byte[] data, int offset) {
        // A null or too-short target is left untouched and no error is raised.
        if (data != null) {
            if (data.length - offset >= 4) {
                for (int index = 0; index < 4; index++) {
                    data[(offset + 3) - index] = (byte) ((value >> (index * 8)) & 255);
                }
            }
        }
    }

    public static byte[] int2ByteArray(int value) {
        // Same big-endian layout as int2Bytes, e.g. 0x01020304 gives {1, 2, 3, 4}; each cast keeps
        // only the low 8 bits of its shift.
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static void long2Bytes(long value, byte[] data, int offset) {
        if (data != null) {
            if (data.length - offset >= 8) {
                for (int index = 0; index < 8; index++) {
                    data[(offset + 7) - index] = (byte) ((int) ((value >> (index * 8)) & 255));
                }
            }
        }
    }

    public static byte[] md5ToByteArray(byte[] md5, byte[] out) {
        // Only a 16-byte digest is accepted; anything else returns null.
        if (md5 == null || md5.length != 16) {
            return null;
        }
        // out is reused only when it is exactly 32 bytes long, so callers must use the returned
        // array.
        if (out == null || out.length != 32) {
            out = new byte[32];
        }
        for (int i = 0; i < 16; i++) {
            // Each digest byte becomes two upper-case ASCII hex characters, high nibble first.
            out[i * 2] = (byte) HEX_DIGITS[(md5[i] & 240) >>> 4];
            out[(i * 2) + 1] = (byte) HEX_DIGITS[md5[i] & 15];
        }
        return out;
    }

    public static int mergeBytes(byte b, byte b2, byte b3, byte b4) {
        // Inverse of int2ByteArray; masking with 255 stops negative bytes from sign-extending, so
        // (0x01, 0x02, (byte) 0xFF, 0x00) gives 0x0102FF00.
        return ((b & 255) << 24) | ((b2 & 255) << 16) | ((b3 & 255) << 8) | (b4 & 255);
    }

    public static String parserInputStream(InputStream inputStream) {
        try {
            // Decodes with the platform default charset.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringWriter stringWriter = new StringWriter();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // readLine strips line terminators and none are written back, so "a\nb" comes out
                // as "ab".
                stringWriter.write(readLine);
            }
            // The reader is closed only when reading succeeds, and closing it also closes
            // inputStream.
            bufferedReader.close();
            stringWriter.close();
            return stringWriter.toString();
        } catch (Throwable th) {
            // Any failure, including a checked IOException, is rethrown as it is without being
            // declared.
            throw sneakyThrow(th);
        }
    }

    public static String printByteAsUnsignedByte(byte b) {
        int i = b;
        if (i < 0) {
            // Adding 256 maps the two's-complement value to its unsigned form, e.g. -1 prints as
            // "255".
            i += 256;
        }
        return Integer.toString(i);
    }

    public static String printIntAsUnsignedInt(int i) {
        long j = (long) i;
        if (i < 0) {
            // 2^32 is added in long arithmetic so the result can exceed Integer.MAX_VALUE, e.g. -1
            // prints as "4294967295".
            j += 4294967296L;
        }
        return Long.toString(j);
    }

    public static String printShortAsUnsignedShort(short s) {
        int i = s;
        if (i < 0) {
            // Adding 65536 gives the unsigned value, e.g. -1 prints as "65535".
            i += 65536;
        }
        return Integer.toString(i);
    }

    public static byte[] receive(int length, BufferedInputStream bufferedInputStream) {
        try {
            // A length of 0 returns an empty array at once; a negative length throws
            // NegativeArraySizeException.
            byte[] buffer = new byte[length];
            int received = 0;
            while (received < length) {
                int chunk = length - received;
                // Each read asks for at most 4096 bytes.
                if (chunk > 4096) {
                    chunk = 4096;
                }
                int read = bufferedInputStream.read(buffer, received, chunk);
                // End of stream (-1) or a zero-byte read before length bytes have arrived discards
                // what was read and returns null.
                if (read <= 0) {
                    return null;
                }
                received += read;
            }
            return buffer;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static byte[] short2Bytes(short s) {
        byte[] result = new byte[2];
        short2Bytes(s, result, 0);
        return result;
    }

    public static void short2Bytes(int value, byte[] data, int offset) {
        if (data != null) {
            if (data.length - offset >= 2) {
                for (int index = 0; index < 2; index++) {
                    // Only the low 16 bits of value are stored, big-endian, so 0x1234 gives {0x12,
                    // 0x34}; a null or short target is ignored.
                    data[(offset + 1) - index] = (byte) ((value >> (index * 8)) & 255);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw sneakyThrow(th) so the compiler sees
        // the path end; the method itself never returns.
        throw (T) thrown;
    }
}
