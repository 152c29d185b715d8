/*
 * Stateless helpers for DVR media. They read a video's duration, collect files by name suffix,
 * turn seconds into clock text and build file or thumbnail URLs from UrlBuilder bases. A base
 * scroll listener requests more data when scrolling stops. The thumbnail and file-path builders
 * share one rule: photos use the photo base, and videos use the lock base when locked and the
 * order base otherwise.
 */
package com.cytefen.thinkride.ft.dvr.util;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.Video;

import java.io.File;
import java.util.Formatter;
import java.util.Locale;
import java.util.Vector;

import unnamed.UrlBuilder;

public class DvrUtils {

    /**
     * Returns whole seconds, with milliseconds truncated ("61500" gives 61), or 0 when any step
     * throws, including a missing duration that fails to parse.
     */
    public static int getDurationSeconds(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String durationTemp = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int duration = Integer.parseInt(durationTemp) / 1000;
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Released in finally, so the retriever is freed whether or not extraction
                // succeeded.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Walks subdirectories depth-first and matches the suffix case-sensitively; a missing path or
     * an unreadable directory yields an empty vector.
     */
    public static Vector<File> listVideoFiles(String filePath, String type) {
        Vector<File> videoFiles = new Vector<>();
        File file = new File(filePath);
        if (!file.exists()) {
            return videoFiles;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return videoFiles;
        }
        Vector<File> vector = new Vector<>();
        for (File temp : files) {
            if (temp.isFile() && temp.getName().endsWith(type)) {
                vector.add(temp);
            } else if (temp.isDirectory()) {
                vector.addAll(listVideoFiles(temp.getAbsolutePath(), type));
            }
        }
        return vector;
    }

    public static String formatDuration(int duration) {
        // Values of zero or less, and values of 24 hours or more, show as "00:00". For example,
        // 3725 gives 1 hour, 2 minutes and 5 seconds, formatted "1:02:05", while 75 gives "01:15".
        if (duration <= 0 || duration >= 24 * 3600) {
            return "00:00";
        }
        int seconds = duration % 60;
        int minutes = (duration / 60) % 60;
        int hours = duration / 3600;
        StringBuilder time = new StringBuilder();
        Formatter formatter = new Formatter(time, Locale.getDefault());
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    public static String getThumbnailPath(Video video) {
        if (video==null) {
            return "";
        }
        StringBuffer path = new StringBuffer();
        if (video.getType() == 2) {
            path.append(UrlBuilder.photoUrl());
        } else {
            if (video.getLockStatus() == 0) {
                path.append(UrlBuilder.orderUrl());
            } else {
                path.append(UrlBuilder.lockUrl());
            }
        }
        path.append(video.getName());
        // Replaces the last dot and the three characters after it. A type-2 name "a.jpg" becomes
        // "a_thumbnail.png", and a video "v.mp4" becomes "v.png".
        int pos = path.lastIndexOf(".");
        if (video.getType() == 2) {
            path.replace(pos, pos + 4, "_thumbnail.png");
        } else {
            path.replace(pos, pos + 4, ".png");
        }
        return path.toString();
    }

    /**
     * Picks the same bases as getThumbnailPath but from flags instead of a Video; a null or empty
     * name gives "".
     */
    public static String getFilePath(String name, boolean locked, boolean isVideo) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuffer path = new StringBuffer();
        if (!isVideo) {
            path.append(UrlBuilder.photoUrl());
        } else {
            if (!locked) {
                path.append(UrlBuilder.orderUrl());
            } else {
                path.append(UrlBuilder.lockUrl());
            }
        }
        path.append(name);
        return path.toString();
    }

    /**
     * layoutManager must be assigned before the first idle state is reached; loadedPosition is
     * passed through unchanged for the subclass to maintain.
     */
    public abstract static class MyLoadMoreLisenter extends RecyclerView.OnScrollListener {
        public int loadedPosition;
        public LinearLayoutManager layoutManager;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Fires only when scrolling comes to rest, passing the last visible index as the
            // current position.
            if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                onLoadMore(layoutManager, loadedPosition, layoutManager.findLastVisibleItemPosition());
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        public abstract void onLoadMore(LinearLayoutManager layoutManager, int
                lastPosition, int currentPosition);
    }

}
