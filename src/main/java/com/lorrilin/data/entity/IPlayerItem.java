package com.lorrilin.data.entity;

import java.io.Serializable;

/**
 * 可播放的视频条目, handed to the player screen as a Serializable extra
 */
public interface IPlayerItem extends Serializable {
    int getVideoDuration();

    String getVideoTitle();

    String getVideoUrl();

    boolean isVertical();
}
