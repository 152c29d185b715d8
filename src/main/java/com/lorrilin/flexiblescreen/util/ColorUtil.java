/*
 * Converts packed ARGB color ints to and from the text and byte forms used elsewhere: a six-digit
 * RRGGBB string, a server string with alpha moved last, and an R, G, B, A byte array. parseColor
 * reverses the server form back into an int.
 */
package com.lorrilin.flexiblescreen.util;

import android.graphics.Color;

import com.pelnorex.thinkride.util.LogWrapper;

public class ColorUtil {

    public static String convertLedString(int color) {
        // Alpha is dropped; %02X on a Byte prints it unsigned, so 0xFF80FF00 gives "80FF00".
        return String.format("%02X%02X%02X", (byte) (color >> 16 & 255),
                (byte) (color >> 8 & 255), (byte) (color & 255));
    }

    public static String convertServerColorString(int color) {
        // Alpha goes last, e.g. 0x80FF0000 gives "#FF000080", the form parseColor reads back.
        return String.format("#%02X%02X%02X%02X", (byte) (color >> 16 & 255),
                (byte) (color >> 8 & 255), (byte) (color & 255), (byte) (color >> 24 & 255));
    }

    // Accepts RRGGBB or RRGGBBAA and converts it to the #AARRGGBB form
    public static int parseColor(String origin) {
        // Every '#' is removed first; lengths other than 6 or 8 pass through unchanged and usually
        // make Color.parseColor fail.
        String color = origin.replace("#", "");
        if (color.length() == 6) {
            color = "#" + color;
        } else if (color.length() == 8) {
            String rgb = color.substring(0, 6);
            String alpha = color.substring(6, 8);
            // Example: "FF000080" becomes "#80FF0000".
            color = "#" + alpha + rgb;
        }
        try {
            LogWrapper.e("ColorUtil", "颜色值::" + color + " - origin::" + origin);
            return Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            // Failure returns 0, the same int as fully transparent black.
            return 0;
        }
    }

    public static byte[] convertArray(int color) {
        byte red = (byte) (color >> 16 & 255);
        byte green = (byte) (color >> 8 & 255);
        byte blue = (byte) (color & 255);
        byte alpha = (byte) (color >> 24 & 255);
        // Byte order is red, green, blue, alpha, matching convertServerColorString rather than the
        // int's ARGB layout.
        return new byte[]{
           red,
           green,
           blue,
           alpha
        };
    }

}
