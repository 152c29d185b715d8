package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Folders for downloaded device logs: the cache folder holds the downloads, its "carlog" folder
 * the compressed logs waiting for upload.
 */
public class CacheDirUtil {

    /**
     * External cache when there is one, else the internal cache.
     */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    public static File getLogDir(Context context) {
        File dir = new File(getCacheDir(context), "carlog");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static List<File> getLogFiles(Context context) {
        List<File> list = new ArrayList<>();
        File[] files = getLogDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    /**
     * Removes the empty files left by a failed compression; finished logs stay for upload.
     */
    public static void clearLogDir(Context context) {
        for (File file : getLogFiles(context)) {
            if (file.length() == 0) {
                file.delete();
            }
        }
    }

    /**
     * Deletes a folder with everything in it.
     */
    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDir(file);
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
    }

    public static void delete(File file) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            deleteDir(file);
        } else {
            file.delete();
        }
    }
}
