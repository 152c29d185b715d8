/*
 * Serializable record of one video: its name, duration and length. VideoInfoAdapter reads the
 * duration as seconds and the length as bytes. Since equals is not overridden, two instances with
 * equal fields still count as different.
 */
package com.renmelor.tailingdvrsdk.bean;

import java.io.Serializable;

public class VideoInfo implements Serializable {
    private String videoName;
    private int videoDuration;
    private long videoLength;


    public int getVideoDuration() {
        return videoDuration;
    }

    public long getVideoLength() {
        return videoLength;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoLength(long videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
