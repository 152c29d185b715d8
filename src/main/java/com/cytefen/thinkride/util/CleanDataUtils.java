/*
 * Clears and measures the app's internal and external cache directories, and removes upgrade
 * files: the OTA directory and the file paths stored in PreferencesManager. Deletion and size
 * measuring both recurse through directory trees. getTotalCacheSize feeds the summed byte count
 * into getFormatSize for display.
 */
package com.cytefen.thinkride.util;

import android.content.Context;
import android.os.Environment;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;

import java.io.File;
import java.math.BigDecimal;
import java.util.Objects;

import unnamed.UpgradeFileUtils;

public class CleanDataUtils {
    /**
     * 清除本应用内部和外部缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 递归删除文件或目录
     */
    public static boolean deleteDir(File dir) {
        // Deletes depth-first because File.delete only removes empty directories. The first child
        // that fails stops the walk and returns false, leaving the remaining entries in place. If
        // list() returns null, requireNonNull throws NullPointerException.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < Objects.requireNonNull(children).length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * 删除升级文件和下载镜像引用的路径
     */
    public static void deleteOtaAndSysCacheRefer(Context context) {
        // The stored paths are read before clearOtaAndSysCacheRefer runs. Delete results are
        // ignored, so the references are cleared even when a file could not be removed.
        deleteDir(new File(UpgradeFileUtils.getOtaDirectory(context)));
        String otaFilePath = PreferencesManager.getUpgradeOtaFilePath();
        if (otaFilePath != null) {
            deleteDir(new File(otaFilePath));
        }
        String sysFilePath = PreferencesManager.getUpgradeSysFilePath();
        if (sysFilePath != null) {
            deleteDir(new File(sysFilePath));
        }
        PreferencesManager.clearOtaAndSysCacheRefer();
    }

    public static long getFolderSize(File file) {
        long size = 0;
        if (file != null) {
            // listFiles returns null for a plain file or an unreadable directory, so passing a
            // single file yields 0 rather than its length.
            File[] fileList = file.listFiles();
            if (fileList != null && fileList.length > 0) {
                for (int i = 0; i < fileList.length; i++) {
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            }
        }
        return size;
    }

    /**
     * Format byte size
     */
    public static String getFormatSize(Context context, double size) {
        // Anything under 1 GB is shown in MB, rounded half-up to two places. For example, 512000
        // bytes is 0.48828 MB and shows as 0.49, while 1610612736 bytes is 1.5 GB and shows as
        // 1.50.
        double megaByte = size / 1024 / 1024;
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return context.getString(R.string.size_unit_m,
                    new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toPlainString());
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return context.getString(R.string.size_unit_g,
                    new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toPlainString());
        }

        return context.getString(R.string.size_unit_t,
                BigDecimal.valueOf(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString());
    }

    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        if (cacheSize > 0) {
            return getFormatSize(context, cacheSize);
        } else {
            // An empty or unreadable cache shows a bare "0" instead of the "0.00" that
            // getFormatSize would produce.
            return context.getString(R.string.size_unit_m, "0");
        }
    }
}
