package com.lorrilin.extract.frames.reader;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import com.lorrilin.extract.frames.utils.LogMessage;

import java.io.IOException;

/**
 * Reads one frame every interval from the start of the video to its end and hands each one,
 * shrunk by the scale divisor, to the callback. The last frame comes with end set.
 */
public class RetrieverProcessThread extends Thread {

    public interface BitmapCallBack {
        void onComplete(Bitmap bitmap, boolean end);
    }

    private final MediaMetadataRetriever retriever;
    private final long durationMs;
    private final long intervalMs;
    private final int scale;
    private final boolean forceFallBack;
    private final BitmapCallBack callBack;

    public RetrieverProcessThread(MediaMetadataRetriever retriever, long durationMs, long intervalMs, int scale,
                                  boolean forceFallBack, BitmapCallBack callBack) {
        this.retriever = retriever;
        this.durationMs = durationMs;
        // An interval of 0 would never advance: take the whole video as one step.
        this.intervalMs = intervalMs > 0 ? intervalMs : Math.max(durationMs, 1);
        this.scale = Math.max(scale, 1);
        this.forceFallBack = forceFallBack;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        try {
            for (long time = 0; time < durationMs; time += intervalMs) {
                Bitmap frame = getFrame(time * 1000);
                if (frame == null) {
                    continue;
                }
                boolean end = time + intervalMs >= durationMs;
                if (callBack != null) {
                    callBack.onComplete(frame, end);
                }
            }
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                LogMessage.e(e.toString());
            }
        }
    }

    private Bitmap getFrame(long timeUs) {
        if (!forceFallBack && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (width != null && height != null) {
                return retriever.getScaledFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                        Integer.parseInt(width) / scale, Integer.parseInt(height) / scale);
            }
        }
        Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        if (frame == null || scale == 1) {
            return frame;
        }
        int w = Math.max(frame.getWidth() / scale, 1);
        int h = Math.max(frame.getHeight() / scale, 1);
        return Bitmap.createScaledBitmap(frame, w, h, false);
    }
}
