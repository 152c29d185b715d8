package com.lorrilin.extract.frames.reader;

import android.media.MediaMetadataRetriever;

/**
 * Wraps MediaMetadataRetriever to read thumbnails at a fixed interval on a thread of its own.
 */
public class MediaMetadataRetrieverWrapper {

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private boolean forceFallBack;

    /**
     * With true, frames are read at full size and scaled afterwards instead of being read scaled.
     */
    public void forceFallBack(boolean forceFallBack) {
        this.forceFallBack = forceFallBack;
    }

    public void setDataSource(String path) {
        retriever.setDataSource(path);
    }

    /**
     * Starts reading one frame every intervalMs milliseconds, each divided in size by scale.
     */
    public void getFramesInterval(long intervalMs, int scale, RetrieverProcessThread.BitmapCallBack callBack) {
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long durationMs = duration == null ? 0 : Long.parseLong(duration);
        new RetrieverProcessThread(retriever, durationMs, intervalMs, scale, forceFallBack, callBack).start();
    }
}
