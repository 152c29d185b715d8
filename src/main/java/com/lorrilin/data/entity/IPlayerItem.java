package com.lorrilin.data.entity;

/**
 * 可播放的视频条目
 */
public interface IPlayerItem {
    int getVideoDuration();

    String getVideoTitle();

    String getVideoUrl();

    boolean isVertical();
}
