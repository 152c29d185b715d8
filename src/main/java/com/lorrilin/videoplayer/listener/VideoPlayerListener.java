package com.lorrilin.videoplayer.listener;

/**
 * Player events sent by the media player manager to each registered view.
 * States: -1 invalid, 2 preparing, 3 playing, 4 paused, 5 stopped, 6 completed, 7 error,
 * 999 buffering.
 */
public interface VideoPlayerListener {
    void onVideoPlayerState(int playerState, String message);

    void onVideoPathInvalid();

    void onVideoMode(int width, int height);

    void currentPosition(long totalDuration, long currentDuration, int bufferPercent);

    void onTaskRuntime(long totalDuration, long currentDuration, int bufferPercent);
}
