package net.fennora.sytaren.music.player;

/**
 * What a player reports while it plays one audio: positions and lengths in milliseconds,
 * percent 0-100.
 */
public interface PlayerEvents {
    void onStart(long duration);

    void onPlay();

    void onResume();

    void onPause(String type);

    void onStop();

    void onCompletion(long currentms, long totalms);

    void onError(int errorCode);

    void onLoading(boolean isLoading);

    void onBuffering(int percent);

    void onPlayUpdate(String path, int percent, long currentms, long totalms);
}
