package net.fennora.sytaren.utils;

import java.io.File;

import net.fennora.sytaren.common.base.MainApplication;

/**
 * Folders of the speech files under the app's files folder, made on first use: tts (synthesised
 * speech), record (the car's microphone) and asr (recognition input).
 */
public class FileStorageManager {

    private static File dir(String name) {
        File dir = new File(MainApplication.getInstance().getFilesDir(), name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            L.w("FileStorageManager", "cannot make " + dir);
        }
        return dir;
    }

    public static File getTtsDir() {
        return dir("tts");
    }

    public static File getRecordDir() {
        return dir("record");
    }

    public static File getAsrDir() {
        return dir("asr");
    }
}
