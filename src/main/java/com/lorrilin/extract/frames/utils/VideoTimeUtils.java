package com.lorrilin.extract.frames.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.Locale;

public class VideoTimeUtils {

    /**
     * Length of the video in milliseconds, 0 when the file gives none.
     */
    public static long getDuration(Context context, Uri videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, videoPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                LogMessage.e(e.toString());
            }
        }
    }

    /**
     * 0 free range, 1 fixed length, 2 minimum length, 3 minimum and maximum length.
     */
    public static int getTrimType(TrimType trimType) {
        if (trimType == null) {
            return 0;
        }
        switch (trimType) {
            case FIXED_DURATION:
                return 1;
            case MIN_DURATION:
                return 2;
            case MIN_MAX_DURATION:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Milliseconds as mm:ss, or hh:mm:ss from one hour up.
     */
    public static String formatSecondsByMilliseconds(long milliseconds) {
        long seconds = milliseconds / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
