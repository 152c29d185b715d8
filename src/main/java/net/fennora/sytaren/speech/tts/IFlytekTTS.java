package net.fennora.sytaren.speech.tts;

import android.media.AudioTrack;

/**
 * Audio helpers of the speech output.
 */
public class IFlytekTTS {

    /**
     * Waits until the track has played everything written to it, checking every intervalMs, or
     * until stop (when given) is set. Gives up after 5 s without progress.
     */
    public static void blockUntilCompletion(AudioTrack track, int intervalMs, java.util.concurrent.atomic.AtomicBoolean stop) {
        if (track == null) {
            return;
        }
        int last = -1;
        long since = System.currentTimeMillis();
        while (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING && (stop == null || !stop.get())) {
            int head = track.getPlaybackHeadPosition();
            if (head != last) {
                last = head;
                since = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - since > 5000) {
                return;
            }
            try {
                Thread.sleep(Math.max(1, intervalMs));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
