package net.fennora.sytaren.system.utils;

import java.util.Locale;

/**
 * Numbers as the settings pages show them.
 */
public class GlobTool {

    /** A size in bytes as megabytes with two decimals, e.g. 12897485 as "12.30M". */
    public static String saveTwoDigitsAfterDecimalPoint(long bytes) {
        return String.format(Locale.US, "%.2fM", bytes / 1024f / 1024f);
    }
}
