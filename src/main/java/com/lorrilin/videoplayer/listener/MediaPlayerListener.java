package com.lorrilin.videoplayer.listener;

/**
 * Controls of the media player manager.
 */
public interface MediaPlayerListener {
    void setLoop(boolean loop);

    int getVideoPlayerState();

    int getVideoWidth();

    int getVideoHeight();

    void setVideoDisplayType(int type);

    boolean isBackPressed();

    boolean isBackPressed(boolean isReset);

    void play();

    void playOrPause();

    void pause();

    void onResume();

    void onStop();

    void onDestroy();

    void onReset();

    void onStop(boolean reset);

    boolean isPlaying();

    boolean isWorking();

    long getDuration();

    long getCurrentDuration();

    void seekTo(long position);

    void onVideoMode(int width, int height);
}
