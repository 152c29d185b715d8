package com.lorrilin.extract.frames.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Name of the copy made in the cache folder when the picked video has no readable path;
     * VideoCroppingActivity deletes it when it closes.
     */
    private static final String TEMP_VIDEO_FILE = "temp_video_file";

    /**
     * The file path behind a file or media uri, or null when it has none.
     */
    public static String getActualFileUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                LogMessage.e(e.toString());
            }
        }
        return null;
    }

    /**
     * A path that can be read: the file behind the uri, else a copy of its content in the cache
     * folder. Returns null when neither can be had.
     */
    public static String getValidatedFileUri(Context context, Uri uri) {
        String path = getActualFileUri(context, uri);
        if (path != null && new File(path).canRead()) {
            return path;
        }
        File copy = new File(context.getCacheDir(), TEMP_VIDEO_FILE);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            LogMessage.e(e.toString());
            return null;
        }
    }

    /**
     * The last path segment of a url or path, e.g. "clip.mp4" for "/sdcard/DCIM/clip.mp4".
     */
    public static String getFilenameFromUrl(String url) {
        if (url == null) {
            return null;
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
