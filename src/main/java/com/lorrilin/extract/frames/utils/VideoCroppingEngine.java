package com.lorrilin.extract.frames.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.google.gson.Gson;
import com.lorrilin.extract.frames.ui.VideoCroppingActivity;

/**
 * Entry point of the frame extraction: collects the options for one video and opens
 * VideoCroppingActivity, which returns the extracted frames as a JSON list in the "data" extra.
 */
public class VideoCroppingEngine {

    public static ActivityBuilder activity(String uri) {
        return new ActivityBuilder(uri);
    }

    public static final class ActivityBuilder {
        private final String videoUri;
        private final VideoCroppingOptions options = new VideoCroppingOptions();

        private ActivityBuilder(String videoUri) {
            this.videoUri = videoUri;
        }

        public ActivityBuilder setTrimType(TrimType trimType) {
            options.trimType = trimType;
            return this;
        }

        /**
         * Shortest and longest range in seconds, used with {@link TrimType#MIN_MAX_DURATION}.
         */
        public ActivityBuilder setMinToMax(long min, long max) {
            options.minToMax = new long[]{min, max};
            return this;
        }

        public ActivityBuilder setFrameCount(int frameCount) {
            options.setFrameCount(frameCount);
            return this;
        }

        /**
         * Pixel size of each extracted frame.
         */
        public ActivityBuilder setCutSize(int width, int height) {
            options.setTargetSize(width, height);
            return this;
        }

        public void start(Activity activity, ActivityResultLauncher<Intent> launcher) {
            Intent intent = new Intent(activity, VideoCroppingActivity.class);
            intent.putExtra("trim_video_uri", videoUri);
            intent.putExtra("trim_video_option", new Gson().toJson(options));
            launcher.launch(intent);
        }
    }
}
