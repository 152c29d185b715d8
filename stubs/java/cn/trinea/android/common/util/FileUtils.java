/*
 * Stand-in for trinea android-common's FileUtils (cn.trinea.android.common.util), which no
 * registry serves: a file size in bytes as text for people ("512 B", "1.5 KB", "2.25 MB").
 */
package cn.trinea.android.common.util;

import java.text.DecimalFormat;

public class FileUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileUtils() {
    }

    public static String readableFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        int group = Math.min(UNITS.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, group)) + " " + UNITS[group];
    }
}
