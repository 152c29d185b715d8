package com.renmelor.tailingdvrsdk.bean;

/**
 * A locally stored video: its name, path and size.
 */
public class LocalVideo {
    private String videoName;
    private String videoPath;
    private long videoLength;

    public long getVideoLength() {
        return videoLength;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoLength(long videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
