package com.ixvera.blesdk.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class Utils {
    public static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static boolean isMorAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isOorAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isSorAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Upper-case hex, two digits a byte, no separators.
     */
    public static String byteToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * Reads two hex digits a byte; an odd last digit is dropped.
     */
    public static byte[] hexToByte(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static long hexToLong(String hex) {
        return Long.parseLong(hex, 16);
    }

    /**
     * Full saturation and brightness for a hue in degrees.
     */
    public static int hue2Color(int hue) {
        return Color.HSVToColor(new float[]{hue, 1f, 1f});
    }

    public static int intCeil(int value, int divisor) {
        return (value + divisor - 1) / divisor;
    }

    /**
     * UTF-8 bytes of the text, cut to at most max bytes.
     */
    public static byte[] string2BytesTrim(String text, int max) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return bytes.length > max ? Arrays.copyOf(bytes, max) : bytes;
    }

    /**
     * Each byte as eight binary digits, most significant first.
     */
    public static String byteToBinary(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 8);
        for (byte b : bytes) {
            for (int i = 7; i >= 0; i--) {
                builder.append((b >> i) & 1);
            }
        }
        return builder.toString();
    }

    /**
     * CRC-16/MODBUS: reflected polynomial 0xA001, initial value 0xFFFF.
     */
    public static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }

    public static byte[] md5(byte[] data) {
        return digest("MD5", data);
    }

    public static byte[] sha256(byte[] data) {
        return digest("SHA-256", data);
    }

    public static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
