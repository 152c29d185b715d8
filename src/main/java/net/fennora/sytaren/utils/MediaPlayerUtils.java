package net.fennora.sytaren.utils;

import android.media.MediaPlayer;

/**
 * Plays the module's short prompt sounds, one at a time.
 */
public class MediaPlayerUtils {
    private static final String TAG = "MediaPlayerUtils";
    private static final MediaPlayerUtils sInstance = new MediaPlayerUtils();

    private MediaPlayer mPlayer;

    public static MediaPlayerUtils getInstance() {
        return sInstance;
    }

    /**
     * Stops and frees the prompt that plays, if any.
     */
    public synchronized void stopPlay() {
        if (mPlayer != null) {
            try {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
            } catch (IllegalStateException e) {
                L.e(TAG, e);
            }
            mPlayer.release();
            mPlayer = null;
        }
    }
}
