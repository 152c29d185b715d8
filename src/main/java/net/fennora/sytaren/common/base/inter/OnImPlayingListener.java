package net.fennora.sytaren.common.base.inter;

/**
 * Told when a talkie (IM) voice message starts, pauses and ends playing.
 */
public interface OnImPlayingListener {
    void onPlayImStart(String userId);

    void onPlayImPause();

    void onPlayImEnd();
}
