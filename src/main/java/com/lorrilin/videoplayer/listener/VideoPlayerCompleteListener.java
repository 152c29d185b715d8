package com.lorrilin.videoplayer.listener;

/**
 * 播放完成
 */
public interface VideoPlayerCompleteListener {
    void onPlayCompleteListener();
}
