/*
 * Plays short raw-resource sounds through one lazily created MediaPlayer that is kept and reused
 * between plays. When a sound completes, the player is reset and kept. On an error it is released
 * and the field is cleared, so the next play builds a new player. A listener given to
 * setOnCompletionListener fires for the next completion only and is then cleared.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

public class SoundPlayer {

    public MediaPlayer.OnCompletionListener completionListener;
    public MediaPlayer player;

    public final MediaPlayer createPlayer(){
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        // Clearing the listener makes it fire once. The reset puts the player back in the idle
        // state, which setDataSource needs on the next play.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (completionListener != null){
                completionListener.onCompletion(mp);
            }
            completionListener = null;
            resetPlayer(mp);
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            releasePlayer(mp);
            // The field is cleared only if it still points at the player that failed.
            if (player == mp) {
                player = null;
            }
            return true;
        });
        return mediaPlayer;
    }

    public final void resetPlayer(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void ensurePlayer() {
        if (player == null) {
            player = createPlayer();
        }
    }

    public void playRawResource(Context context, int soundRes){
        ensurePlayer();
        setOnCompletionListener(completionListener);
        AssetFileDescriptor afd = null;
        try {
            afd = context.getResources().openRawResourceFd(soundRes);
            // If a sound is still playing, the player is not idle and this call throws; the outer
            // catch prints the exception and the current sound keeps playing.
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Plays at one tenth of full volume on both channels.
            player.setVolume(0.1f, 0.1f);
            player.setLooping(false);
            try {
                player.prepare();
            } catch (Exception e) {
                // Resetting after a failed prepare returns the player to idle so a later play can
                // set a new source. The rethrow sends the error to the outer catch, so start is
                // skipped.
                resetPlayer(player);
                throw e;
            }
            player.start();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The descriptor is closed after both success and failure, once setDataSource has used
            // it.
            try {
                if (afd != null) {
                    afd.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * stop can throw when the player was never started. It is caught on its own so that reset and
     * release still run.
     */
    public final void releasePlayer(MediaPlayer mediaPlayer) {
        try {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        this.completionListener = l;
    }
}
