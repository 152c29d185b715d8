/*
 * Reads a file's bytes and returns them Base64 encoded, or null when any exception occurs.
 */
package com.velritra.run.intelligence.model.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtilsNew {

    public static String imageToBase64(File f) {
        String s = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(f);

            // The buffer is sized from available() and filled by one read call.
            byte[] bytes = new byte[in.available()];
            in.read(bytes);

            // NO_WRAP leaves out line breaks, so every 3 input bytes become 4 characters on a
            // single line.
            s = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {

                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 将图片流以字符串形式存储下来
        return s;
    }
}
