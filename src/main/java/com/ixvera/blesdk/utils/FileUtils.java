/*
 * Static helpers to copy, delete, read and name local files.
 */
package com.ixvera.blesdk.utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public class FileUtils {

    public static void copyFile(@NonNull File src, @NonNull File dst) throws IOException {
        if (!dst.exists()) {
            dst.createNewFile();
        }
        FileChannel inChannel  = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            // Copies from position 0 up to the source size, and opening the output stream
            // truncates dst, so no stale trailing bytes remain. Both channels are closed in
            // finally, even when the copy throws.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Returns false both for a missing file and for a failed delete.
     */
    public static boolean deleteFile(@NonNull File file) {
        if (!file.exists())
            return false;
        return file.delete();
    }

    public static String nameWithoutExtension(@NonNull File file){
        String name = file.getName();
        // Cuts at the last dot, so archive.tar.gz gives archive.tar, a name with no dot is
        // returned whole, and .profile gives an empty string.
        int i = name.lastIndexOf(".");
        if(i<0) return name;
        return name.substring(0,i);
    }

    public static byte[] readFile(@NonNull File file){
        try {
            InputStream in = new FileInputStream(file);
            // The buffer is sized from the stream's available() count, and any IOException makes
            // the method return null instead of throwing.
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            in.close();
            return buffer;
        } catch (IOException ignored) {
        }

        return null;
    }
}
