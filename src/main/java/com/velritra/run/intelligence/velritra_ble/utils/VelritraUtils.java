/*
 * Static helpers shared by the BLE code. An Application holder is filled by init and read by
 * getApplication and getContext. The rest cover reflection from a Type to its raw Class,
 * conversions between hex strings, bytes and numbers, SHA-256 hashing, zero padding and API-level
 * checks.
 */
package com.velritra.run.intelligence.velritra_ble.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.security.MessageDigest;
import java.util.Scanner;

public class VelritraUtils {

    /**
     * This stays null until init runs, and until then getApplication and getContext throw.
     */
    private static Application mApplication;

    private VelritraUtils() {
        // Throwing here also stops reflective construction.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Init utils.
     * <p>Init it in the class of Application.</p>
     *
     */
    public static void init(Application application) {
        VelritraUtils.mApplication = application;
    }

    /**
     * Returns the application passed to {@link #init(Application)}.
     */

    public static Application getApplication() {
        if (mApplication != null) return mApplication;
        throw new NullPointerException("should be initialized in application");
    }

    public static Context getContext() {
        return getApplication();
    }

    /**
     * Resolves a Type to the class it erases to. List<String> gives List.class, ? extends Number
     * gives Number.class, and a type variable gives Object.class whatever its bound.
     */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else {
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) type;
                return (Class<?>) parameterizedType.getRawType();
            } else if (type instanceof GenericArrayType) {
                GenericArrayType genericArrayType = (GenericArrayType) type;
                Type componentType = genericArrayType.getGenericComponentType();
                Object component = getRawType(componentType);
                // For List<String>[], the component resolves to List, and a zero-length List array
                // is made only to get List[].class.
                return Array.newInstance(((Class<?>) component), 0).getClass();
            } else if (type instanceof TypeVariable) {
                return Object.class;
            } else if (type instanceof WildcardType) {
                Type[] wildcardType = ((WildcardType) type).getUpperBounds();
                // A wildcard with no explicit upper bound reports Object, so index 0 always
                // exists.
                return getRawType(wildcardType[0]);
            } else {
                String className = type == null ? "null" : type.getClass().getName();
                throw new IllegalArgumentException("Expected a class，ParameterizedType，orGenericArrayType, but <" + type + "> is of type " + className);
            }
        }
    }

    public static int intCeil(int dividend, int divisor) {
        // This rounds up for positive operands: intCeil(7, 3) = 9 / 3 = 3. divisor must not be
        // zero.
        return (dividend + divisor - 1) / divisor;
    }


    /**
     * 长度不超过16位的Hex String转换为long
     * "0x"开头或不开头都支持
     * @param hexStr
     * @return
     * @throws NumberFormatException
     */
    public static long hexToLong(String hexStr) throws NumberFormatException {
        if (hexStr == null)
            throw new NumberFormatException("null");
        // Lowercasing first lets one 0x check and the a-f range accept both cases: 0xFF becomes
        // ff, which gives 255.
        hexStr = hexStr.toLowerCase();
        if(hexStr.startsWith("0x")) {
            hexStr = hexStr.substring(2);
        }
        long result = 0;
        // The length check runs after the prefix is stripped, so 16 digits can set the sign bit:
        // ffffffffffffffff returns -1. An empty string returns 0.
        if (hexStr.length() > 16) {
            throw new NumberFormatException("input string " + hexStr + "too long");
        }
        byte[] byteArray = hexStr.getBytes();
        for (byte time : byteArray) {
            result <<= 4;
            // 48-57 are the ASCII codes of 0-9 and 97-102 those of a-f; subtracting 87 maps a (97)
            // to 10.
            if (time >= 48 && time <= 57) {
                result += (time - 48);
            } else if (time >= 97 && time <= 102) {
                result += (time - 87);
            } else {
                throw new NumberFormatException("input string " + hexStr + " format error");
            }
        }
        return result;
    }


	/**byte to Hex*/
    public static String byteToHex(byte b) {
        // Masking with 0xFF stops sign extension, so (byte) -1 gives FF; a single digit such as a
        // is padded to 0A.
        String hex = Integer.toHexString(b & 0xFF);
        if (hex.length() < 2) {
            hex = 0 + hex;
        }
        return hex.toUpperCase();
    }

	/**bytes to Hex*/
    public static String bytesToHex(byte[] bytes) {
        StringBuffer str = new StringBuffer();
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                str.append(byteToHex(bytes[i]));
            }
        }
        return str.toString();
    }


	/**hex to byte*/
    public static byte hexToByte(String hex) {
        // The value is parsed as an int and only the low 8 bits are kept, so FF gives 255 and then
        // -1.
        return (byte) Integer.parseInt(hex, 16);
    }

	/**Hex to bytes*/
    public static byte[] hexToBytes(String hex) {
        int len = hex.length();
        // For example, ABC becomes 0ABC and gives {0x0A, (byte) 0xBC}.
        if (len % 2 == 1) {
            ++len;
            hex = "0" + hex;
        }
        byte[] result = new byte[len / 2];
        int j = 0;
        for (int i = 0; i < len; i += 2, j++) {
            result[j] = hexToByte(hex.substring(i, i + 2));
        }
        return result;
    }

    /**获取sha256 的byte数组*/
    public static byte[] sha256(byte[] paramBArray) {
        try {
            String algorithm = "SHA-256";
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(paramBArray);
            return messageDigest.digest();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception is printed and null is returned, so callers must check for null before
        // using the 32-byte digest.
        return null;

    }

    public static Integer HexToD(String hexString){
        Scanner scan = new Scanner(hexString);
        // Only the first line is parsed, and an empty string has no line and gives 0.
        if(scan.hasNextLine()){
            hexString = scan.nextLine();
            // Only a lowercase 0x prefix is stripped, so 0X1A throws NumberFormatException.
            if(hexString.startsWith("0x")){
                return Integer.parseInt(hexString.substring(2),16);
            }else {
                return Integer.parseInt(hexString,16);
            }
        }
        return 0;
    }


    public static String zeroPad(String content, int numZeros)
    {
        // zeroPad("7", 3) gives 007; content that is already numZeros long or longer makes the
        // count zero or negative, and it is returned unchanged.
        int length = numZeros - String.valueOf(content).length();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append("0");
        }
        builder.append(content);
        return builder.toString();
    }

    public static boolean isMorAbove()
    {
        return true;
    }

    public static boolean isOorAbove()
    {
        // Unlike isMorAbove, this does read Build.VERSION.SDK_INT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        }
        return false;
    }
}
