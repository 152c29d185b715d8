package com.lorrilin.extract.frames.utils;

/**
 * Options handed to VideoCroppingActivity as JSON in the "trim_video_option" extra. Durations are
 * milliseconds, minToMax holds seconds.
 */
public class VideoCroppingOptions {
    public TrimType trimType = TrimType.DEFAULT;
    public long fixedDuration;
    public long minDuration;
    public long[] minToMax;
    private int frameCount;
    private int targetWidth;
    private int targetHeight;

    public int getFrameCount() {
        return frameCount;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    public void setTargetSize(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }
}
