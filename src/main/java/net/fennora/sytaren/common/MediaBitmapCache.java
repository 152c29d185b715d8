package net.fennora.sytaren.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * A small pool of frame bitmaps for the screen capture, so each frame does not allocate a new
 * one. Bitmaps come out by size and go back when the frame is sent.
 */
public final class MediaBitmapCache {
    private static final int MAX_CACHED = 4;
    private static final ArrayDeque<Bitmap> cache = new ArrayDeque<>();

    private MediaBitmapCache() {
    }

    /** A mutable ARGB bitmap of the size, reused from the pool when one fits. */
    public static Bitmap getBitmapFromCache(DisplayMetrics metrics, int width, int height) {
        synchronized (cache) {
            Iterator<Bitmap> it = cache.iterator();
            while (it.hasNext()) {
                Bitmap b = it.next();
                if (b.isRecycled()) {
                    it.remove();
                } else if (b.getWidth() == width && b.getHeight() == height) {
                    it.remove();
                    return b;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (metrics != null) {
            bitmap.setDensity(metrics.densityDpi);
        }
        return bitmap;
    }

    /**
     * The frame without its row padding (paddingPixels columns at the right), scaled to the
     * target size; the source itself when nothing changes.
     */
    public static Bitmap getResizedBitmap(Bitmap source, int targetWidth, int targetHeight, int paddingPixels) {
        int contentWidth = source.getWidth() - Math.max(0, paddingPixels);
        if (paddingPixels <= 0 && source.getWidth() == targetWidth && source.getHeight() == targetHeight) {
            return source;
        }
        int w = targetWidth > 0 ? targetWidth : contentWidth;
        int h = targetHeight > 0 ? targetHeight : source.getHeight();
        Bitmap out = getBitmapFromCache(null, w, h);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(source, new Rect(0, 0, contentWidth, source.getHeight()), new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** Gives the bitmap back for reuse (the pool keeps a few). */
    public static void pushBackBitmaptoCache(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable()) return;
        synchronized (cache) {
            if (cache.size() >= MAX_CACHED) {
                cache.pollFirst();
            }
            cache.addLast(bitmap);
        }
    }
}
