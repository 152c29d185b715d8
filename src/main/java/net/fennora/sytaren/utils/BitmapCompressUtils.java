package net.fennora.sytaren.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.fennora.sytaren.common.base.MainApplication;

public class BitmapCompressUtils {
    private static final String TAG = "BitmapCompressUtils";

    /**
     * The bitmap scaled by scale in both directions.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as <name>.jpg in the cache folder; null when it can't be written.
     */
    public static File convertJpg(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(MainApplication.getInstance().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            L.e(TAG, e);
            return null;
        }
    }
}
