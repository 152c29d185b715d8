package com.lorrilin.videoplayer.listener;

/**
 * 用户点击封面开始播放
 */
public interface OnStartListener {
    void onStartPlay();
}
