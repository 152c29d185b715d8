package unnamed;

import android.content.Context;

import java.io.File;

public class StorageUtil {

    /**
     * The app's own folder on external storage, or its internal files folder while no external
     * storage is mounted.
     */
    public static String getRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getRootDir(Context context) {
        return getRootPath(context);
    }
}
