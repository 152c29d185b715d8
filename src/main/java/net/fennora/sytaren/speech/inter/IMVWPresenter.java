package net.fennora.sytaren.speech.inter;

/**
 * The wake-up words listened for everywhere (global MVW).
 */
public interface IMVWPresenter {

    /** What paused the global wake-up words. */
    enum PauseType {
        PAUSE_TYPE_BROADCAST_IM,
        PAUSE_TYPE_GAME
    }

    void pauseGlobalMVW(PauseType type);

    void resumeGlobalMVW(PauseType type);
}
